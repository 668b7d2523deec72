/*
 * Handles a failed load on the detail list. It hides the loading indicator, shows the error, sets
 * the banner panel's visibility from the source's editing flag, and pushes a state reset into the
 * list view model. For two server error codes it also steps back out of the page. All steps act on
 * the assem given to the constructor.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailLoadErrorHandler extends Lambda implements Function1 {
    public final SubSpaceDetailListAssem assem;

    public DetailLoadErrorHandler(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(1);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public Object invoke(Object o) {
        Throwable it = (Throwable) o;
        this.assem.hideLoading();
        Context context = this.assem.getAssemContext();
        // When the assem has no context, the toaster receives null instead of an unwrapped
        // activity.
        ErrorToaster.showError(context != null ? ViewUtils5.unwrapActivity(context) : null, it);
        SpaceBannerPanel panel = (SpaceBannerPanel) this.assem.lazyViewHelper.getValue();
        DefaultSource defaultSource = this.assem.getDefaultSource();
        // The panel is visible unless the source reports editing; with no source, a null Boolean
        // goes to isNotTrue.
        panel.setVisible(LiveUtilsKt.isNotTrue(defaultSource != null ? Boolean.valueOf(defaultSource.editing) : null));
        // Replaces the list state with a copy carrying a new OneShot(true); see
        // ResetPollMemberState.
        this.assem.getListVM().setState(new ResetPollMemberState());
        if (it instanceof ApiServerException) {
            ApiException4 apiException4 = (ApiException4) it;
            // These server error codes close the current page
            if (apiException4.getErrorCode() == 4025044 || apiException4.getErrorCode() == 4025045) {
                // Back navigation only happens when the enclosing fragment is a
                // SubSpaceBaseFragment; any other fragment or none is left alone.
                Fragment fragment = FragmentUtils2.findFragment(this.assem);
                if (fragment instanceof SubSpaceBaseFragment) {
                    ((SubSpaceBaseFragment) fragment).navigateBack();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
