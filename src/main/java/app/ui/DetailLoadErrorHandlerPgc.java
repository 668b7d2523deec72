/*
 * Reacts to a failed detail load. It hides the loading view, shows the error, sets the overlay
 * controller's visibility from the post's editing flag, and resets the list view model's state.
 * For two specific server error codes it also navigates back. Every step goes through the assem
 * passed to the constructor.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailLoadErrorHandlerPgc extends Lambda implements Function1 {
    public final SubSpaceDetailListAssem assem;

    public DetailLoadErrorHandlerPgc(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(1);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public Object invoke(Object o) {
        Throwable it = (Throwable) o;
        this.assem.hideLoadingView();
        Context context = this.assem.getAssemContext();
        // With no assem context, null is passed to the toaster rather than an unwrapped activity.
        ErrorToaster.showError(context != null ? ViewUtils5.unwrapActivity(context) : null, it);
        StatefulOverlayController controller = (StatefulOverlayController) this.assem.viewHelperLazy.getValue();
        PostInfo postInfo = this.assem.getPostInfo();
        // The overlay stays visible unless the post info says editing; a missing post info hands a
        // null Boolean to isNotTrue.
        controller.setVisible(LiveUtilsKt.isNotTrue(postInfo != null ? Boolean.valueOf(postInfo.editing) : null));
        // Sets the list state to a copy holding a new OneShot(true); see ResetPollOptionState.
        this.assem.getListVM().setState(new ResetPollOptionState());
        if (it instanceof ApiServerException) {
            ApiException4 apiException4 = (ApiException4) it;
            // These server error codes close the current page
            if (apiException4.getErrorCode() == 4025044 || apiException4.getErrorCode() == 4025045) {
                // Only a SubSpaceBaseFragment host is told to navigate back; any other or absent
                // fragment is ignored.
                Fragment fragment = FragmentUtils2.findFragment(this.assem);
                if (fragment instanceof SubSpaceBaseFragment) {
                    ((SubSpaceBaseFragment) fragment).navigateBack();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
