/*
 * Runs one of three deferred UI actions, chosen by kind, and the three untyped fields hold that
 * action's inputs in a fixed order. Kind 0 hides a guest-apply countdown banner and updates the
 * apply status. Kind 1 shows a share tooltip on the toolbar. Kind 2 ends an overlay-permission
 * check by logging an event and resuming a suspended caller with the outcome. Each handler casts
 * the fields to the types it expects, so the creator must fill them in that order.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.message.GuestApplyInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class ActionTask4 implements Task5 {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public ActionTask4(Object p1, Object p2, Object p3, int kind) {
        this.kind = kind;
        first = p1;
        second = p2;
        third = p3;
    }
	@Override
	public final void run() {
        switch(kind) {
            case 0:
                ActionTask4.hideCountdownBanner(this);
                break;
            case 1:
                ActionTask4.showShareToStoryGuide(this);
                break;
            case 2:
                ActionTask4.resumeOverlayPermission(this);
                break;
            default:
                break;
        }
    }
    
    /**
     * first must be a Function1 and is invoked with null before anything else; second must be the
     * FeedItem and third the controller.
     */
    public static final void hideCountdownBanner(ActionTask4 this$0) {
        ((Function1) this$0.first).invoke(null);
        GuestApplyInfo skylightMultiGuestApplyInfo = ((FeedItem)this$0.second).skylightMultiGuestApplyInfo;
        if (skylightMultiGuestApplyInfo != null) {
            SkylightMultiGuestApplyController ctl = (SkylightMultiGuestApplyController)this$0.third;
            // The status is set on the copy returned by copyApplyInfo, not on the feed item's own
            // object, and that copy is pushed with the flag true.
            GuestApplyInfo obj = SkylightMultiGuestApplyController.copyApplyInfo(skylightMultiGuestApplyInfo);
            obj.applyStatus = 2;
            ctl.updateApplyStatus(obj, true);
        }
        
        ((SkylightMultiGuestApplyController)this$0.third).bannerInfo.setValue(new MultiGuestBannerShowInfo(false, null, null, null, 30));
        // Logged after the banner value is set to hidden; the controller's countdownDisposable is
        // then cleared to null.
        Logger26.info("SkylightMultiGuestApplyController", "tryStartCountdownBanner: hide banner at countdown complete");
        ((SkylightMultiGuestApplyController)this$0.third).countdownDisposable = null;
    }
    
    public static final void showShareToStoryGuide(ActionTask4 this$0) {
        ShareToolbarButton btnView = (ShareToolbarButton)this$0.first;
        ToolbarView toolbarView = (ToolbarView)this$0.second;
        DataChannel dataChannel = (DataChannel)this$0.third;
        // The tooltip also needs a themed context, and with none it is skipped.
        ContextThemeWrapper themedContext = btnView.themedContext;
        // only shown in portrait orientation
        if (themedContext != null && themedContext.getResources().getConfiguration().orientation == 1)
        {
            // The tooltip is anchored to the toolbar's content view, shown for 5000 ms and
            // dismissed automatically; its dismiss listener gets the button and kind 4.
            TooltipBuilder builder = new TooltipBuilder(toolbarView.getContentView());
            builder.showDuration = 5000L;
            builder.autoDismiss = true;
            builder.setText(R.string.ufz);
            builder.callbacks = new TooltipCallbacks();
            builder.dismissListener = new TooltipDismissListener(btnView, 4);
            GuideConfig2 guideConfig = new GuideConfig2(builder);
            GuideManager.INSTANCE.show(guideConfig, GuideType4.LIVE_SHARE_TO_STORY, dataChannel);
        }

    }
    
    public static final void resumeOverlayPermission(ActionTask4 this$0) {
        RxDisposable disposable = (RxDisposable)this$0.first;
        // Disposes the pending subscription, if any, before the permission state is read.
        if (disposable != null) {
            disposable.dispose();
        }
        // The value is 1 when the fragment's activity has overlay permission, else 0. For example,
        // 1 logs action_type setting_success with is_success 1, and 0 logs cancel_setting with 0.
        int isSuccess = PermissionChecker5.hasOverlayPermission(((OverlayPermissionPresenter)this$0.second).fragment.getActivity()) ? 1 : 0;
        OverlayPermissionPresenter presenter = (OverlayPermissionPresenter)this$0.second;
        String actionType = isSuccess != 0 ? "setting_success" : "cancel_setting";
        Event event = LiveEventFactory.createEvent("livesdk_overlay_permission_banner_left");
        event.putValue(presenter.anchorId.getValue(), "anchor_id");
        event.putValue(presenter.enterFrom, "enter_from");
        event.putValue(actionType, "action_type");
        event.putValue(isSuccess, "is_success");
        event.putValue("in_live", "scene_type");
        event.send();
        Boolean result = isSuccess != 0;
        SuspendContinuation continuation = (SuspendContinuation)this$0.third;
        Result2.constructor_impl(result);
        // The suspended caller resumes with the same true/false value that was logged.
        continuation.resumeWith(result);
    }

}
