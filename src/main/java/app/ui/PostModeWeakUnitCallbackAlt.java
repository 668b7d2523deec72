/*
 * Behaves identically to PostModeWeakUnitCallback. On each data change it reads the weakly held
 * profile wrapper fragment and, if the fragment and its page view model still exist, sets Unit on
 * refreshEvent to trigger a refresh. The weak reference lets the fragment be collected while this
 * listener stays registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.fragment.PostModeProfileWrapperFragment;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class PostModeWeakUnitCallbackAlt implements DataListener2 {
    public final WeakReference<PostModeProfileWrapperFragment> fragmentRef;

    public PostModeWeakUnitCallbackAlt(WeakReference<PostModeProfileWrapperFragment> weakRef) {
        this.fragmentRef = weakRef;
    }

    @Override
    public final void onDataChanged() {
        PostModeProfileWrapperFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            PostModePageViewModel viewModel = (PostModePageViewModel) fragment.viewModel.getValue();

            if (viewModel != null) {
                viewModel.refreshEvent.setValue(Unit.INSTANCE);
            }
        }
    }
}
