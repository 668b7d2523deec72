/*
 * Dismiss listener that runs a short sequence of calls over up to three untyped targets, picked by
 * a type fixed at construction. onDismiss switches on type and calls a static helper. That helper
 * casts arg0, arg1 and arg2 to the classes its type needs, so callers must supply matching objects
 * or the dismiss throws ClassCastException. Type 1 may also record an analytics event before it
 * finishes a permission task and forwards the dismiss.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public class DismissChain implements DialogInterface.OnDismissListener {
    public final int type;
    public Object arg0;
    public Object arg1;
    public Object arg2;

    /**
     * Parameters arrive in reverse order: the first argument becomes arg2 and the third becomes
     * arg0, so call sites must pass them that way round.
     */
    public DismissChain(Object arg2, Object arg1, Object arg0, int type) {
        this.type = type;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Tells the fragment handler in arg0 about the fragment in arg1 first, then lets arg2 handle
     * the dialog. Type 2 follows the same order with a StoryPublishPresenter.
     */
    public static final void dismissWithHandler(DismissChain chain, DialogInterface dialogInterface) {
        ((DismissFragmentHandler) chain.arg0).onFragmentDismissed((Fragment) chain.arg1);
        ((DismissHandler2) chain.arg2).handleDismiss(dialogInterface);
    }

    public static final void reportVisibilityNotice(DismissChain chain, DialogInterface dialogInterface) {
        // The event is sent only while the BooleanHolder in arg0 is false. When it is true, the
        // method goes straight to finishing the task.
        if (!((BooleanHolder) chain.arg0).element) {
            EventParams7 eventParams7 = new EventParams7();
            eventParams7.putString("action", "cancel");
            BaseShortVideoContext videoPublishEditModel = ((PermissionCheckTask) chain.arg1).publishContext.getVideoPublishEditModel();
            Integer num = videoPublishEditModel != null ? videoPublishEditModel.isPrivate : null;
            // Label defaults to Everyone. For example, isPrivate 1 gives Only you and 2 gives
            // Friend. Any other value, or a missing edit model, gives Follower only when a
            // child-mode settings object exists and PrivacyAccountChecker reports a private
            // account.
            String str = "Everyone";
            if (num != null) {
                if (num.intValue() == 1) {
                    str = "Only you";
                } else if (num.intValue() == 2) {
                    str = "Friend";
                } else {
                    PrivacyUserSettingsV2 childModeService = ComplianceServiceProvider.getPrivacyService().getChildModeService();
                    if (childModeService != null && PrivacyAccountChecker.isPrivateAccount(childModeService)) {
                        str = "Follower";
                    }
                }
            } else {
                PrivacyUserSettingsV2 childModeService2 = ComplianceServiceProvider.getPrivacyService().getChildModeService();
                if (childModeService2 != null && PrivacyAccountChecker.isPrivateAccount(childModeService2)) {
                    str = "Follower";
                }
            }
            eventParams7.putString("final_status", str);
            EventTracker43.trackEventAll("click_visibility_notice", eventParams7.params);
        }
        ((PublishPanelController) chain.arg2).finishTask((PermissionCheckTask) chain.arg1);
        DialogInterface.OnDismissListener onDismissListener = ((PermissionCheckTask) chain.arg1).dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }

    public static final void dismissStoryPublish(DismissChain chain, DialogInterface dialogInterface) {
        ((DismissFragmentHandler) chain.arg0).onFragmentDismissed((Fragment) chain.arg1);
        ((StoryPublishPresenter) chain.arg2).onSheetDismiss(dialogInterface);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                dismissWithHandler(this, dialogInterface);
                return;
            case 1:
                reportVisibilityNotice(this, dialogInterface);
                return;
            case 2:
                dismissStoryPublish(this, dialogInterface);
                return;
            default:
                return;
        }
    }
}
