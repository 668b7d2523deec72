/*
 * Handles the button clicks of link-mic guest permission dialogs. The constructor fixes an action
 * code and a request type, and onClick sends each click to one handler chosen by that code. Every
 * handler closes the dialog (dismiss, or cancel in the disconnect case) and logs the click with
 * the request type. The appeal handler also builds a page address from a setting, tags it with an
 * entry source and hands it to the action handler service for the current context.
 */
package Y;

import app.ui.BizType5;
import app.ui.DialogListener;
import app.ui.EventLogBuilder;
import app.ui.GuestInviteTracker;
import app.ui.LinkMicALogger;
import app.ui.LiveEventFactory;
import app.ui.LiveInteractServices;
import app.ui.PkTrackingUtil;
import app.ui.ServiceLocator26;
import app.ui.StringBuilderUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveSdkAppealWebviewSetting;
import com.bytedance.mt.protector.impl.UriProtector;

public class AppealDialogListener implements DialogListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * Passed to every tracking call; the appeal popup handler maps 0 to the apply page and any
     * other value to the accept page.
     */
    public int requestType;

    public AppealDialogListener(int requestType, int kind) {
        this.kind = kind;
        this.requestType = requestType;
    }

    // Opens the appeal page, falling back to the default page when the setting is empty.
    private final void onAppealClick(LiveDialog liveDialog) {
        // The dialog is dismissed before tracking and before the appeal page is opened.
        liveDialog.dismiss();
        GuestInviteTracker.trackClick(this.requestType, "appeal");
        String value = LiveSdkAppealWebviewSetting.INSTANCE.getValue();
        if (TextUtils.isEmpty(value)) {
            value = "sslocal://webcast_webview?url=https://live.example/falcon/webcast_mt/page/proactive_appeal_redirect/index.html?web_bg_color=#ffffffff&type=fullscreen&title=&hide_more=0&hide_nav_bar=1&hide_status_bar=0";
        }
        // After the fallback above this check holds for any setting value.
        if (!TextUtils.isEmpty(value)) {
            try {
                // If parsing or building throws, the error is logged and value keeps the
                // unmodified address, so navigation still happens without the enter_from
                // parameter.
                Uri.Builder buildUpon = UriProtector.parse(value).buildUpon();
                // For example, an address ending in ?a=1 becomes ?a=1&enter_from=linkmic_appeal.
                buildUpon.appendQueryParameter("enter_from", "linkmic_appeal");
                value = buildUpon.build().toString();
            } catch (Exception e) {
                LinkMicALogger.e(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(BizType5.BIZ.getValue())
                        .append("_MultiGuestPermissionDialogHelper_").append(179)), e.toString(), null, null);
            }
        }
        // Navigation is skipped without error when either the context or the action handler
        // service is unavailable.
        Context context = LiveInteractServices.getServices().context();
        if (context != null) {
            IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);
            if (service != null) {
                service.handle(context, value);
            }
        }
    }

    private final void onOkClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        GuestInviteTracker.trackClick(this.requestType, "ok");
    }

    private final void onDisconnectCancel(LiveDialog liveDialog) {
        // Logs before cancelling, passing false as the second argument; this is the only handler
        // here that calls cancel rather than dismiss.
        PkTrackingUtil.instance.logDisconnectClick(this.requestType, false);
        liveDialog.cancel();
    }

    private final void onAcknowledgeClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        GuestInviteTracker.trackClick(this.requestType, "ok");
    }

    private final void onAppealPopupOkClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_appeal_popup_window_click");
        // request_page is multi_live_apply when requestType is 0 and multi_live_accept for any
        // other value.
        eventLogBuilder.putValue(this.requestType == 0 ? "multi_live_apply" : "multi_live_accept", "request_page");
        eventLogBuilder.putValue("ok", "click_type");
        eventLogBuilder.setChannelGlobals();
        eventLogBuilder.send();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Codes outside 0 to 4 leave the dialog open and log nothing.
        switch (kind) {
            case 0:
                onAppealClick(liveDialog);
                return;
            case 1:
                onOkClick(liveDialog);
                return;
            case 2:
                onDisconnectCancel(liveDialog);
                return;
            case 3:
                onAcknowledgeClick(liveDialog);
                return;
            case 4:
                onAppealPopupOkClick(liveDialog);
                return;
            default:
                return;
        }
    }
}
