/*
 * One static NextLiveData carrying ProfileVisibilityChangeEvent values, shared by all callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

public final class FeedLiveDataHolder {

    public static final NextLiveData<ProfileVisibilityChangeEvent> liveData = new NextLiveData();
}
