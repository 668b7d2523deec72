/*
 * Circle view model factory that ignores its index and host activity and always returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.ListLiveCircleItemVM;

public final class NoOpLiveCircleFactory implements LiveCircleFactory {
    @Override
    public final ListLiveCircleItemVM createViewModel(int i, HostActivity hostActivity) {
        return null;
    }
}
