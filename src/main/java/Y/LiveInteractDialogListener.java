/*
 * Sends a click on one of six live-interaction dialog buttons to a static handler picked by
 * caseIndex, and each handler casts the shared owner to the type it expects. The handlers cover
 * leaving a multi-guest session, cancelling a layout change, declining a guest invitation, and
 * three confirmations of a co-host invite prompt that stop observing a setting. Every handler
 * closes the dialog and sends at least one report, and the isAnchor flag either adds steps or is
 * forwarded into a report. A non-null owner whose type does not match the chosen case makes the
 * cast throw on click.
 */
package Y;

import android.widget.CompoundButton;

import app.ui.AppSettings2;
import app.ui.CapsuleAgreeEvent;
import app.ui.ClickTracker3;
import app.ui.CohostInviteDuringMultiGuest;
import app.ui.CohostInviteDuringMultiGuestOnce;
import app.ui.CohostReportUtil;
import app.ui.ConnectionReporter;
import app.ui.DialogAction4;
import app.ui.LayoutStatusController;
import app.ui.LayoutWindowEventReporter;
import app.ui.MultiGuestManager;
import app.ui.MultiGuestMicHangupHelper;
import app.ui.Observable4;
import app.ui.RefreshCallback2;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.guest.MultiGuestV3GuestBeInvitedDialog;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveInteractDialogListener implements DialogAction4 {
    /**
     * Values 0 to 5 pick the handlers in switch order, and any other value makes a click do
     * nothing.
     */
    public final int caseIndex;
    // Captured owner; its type depends on caseIndex.
    public Object owner;
    /**
     * Forwarded to the layout and co-host reports, and it also gates extra steps in the leave and
     * decline handlers.
     */
    public boolean isAnchor;

    public LiveInteractDialogListener(Object owner, boolean z, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.isAnchor = z;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                onQuitLeavePopup(this, liveDialog);
                return;
            case 1:
                onCancelLayoutSetting(this, liveDialog);
                return;
            case 2:
                onDeclineInvitation(this, liveDialog);
                return;
            case 3:
                onConfirmLive(this, liveDialog);
                return;
            case 4:
                onConfirmMultiGuest(this, liveDialog);
                return;
            case 5:
                onConfirmDefault(this, liveDialog);
                return;
            default:
                return;
        }
    }

    public static final void onQuitLeavePopup(LiveInteractDialogListener liveInteractDialogListener, LiveDialog liveDialog) {
        liveDialog.dismiss();
        // Only a non-anchor sets the skip flag, so the hang-up helper will not show its prompt the
        // next time.
        if (!liveInteractDialogListener.isAnchor) {
            MultiGuestMicHangupHelper.skipNextPrompt = true;
        }
        // The owner may be null here; then no refresh happens, but the leave event is still sent.
        RefreshCallback2 refreshCallback = (RefreshCallback2) liveInteractDialogListener.owner;
        if (refreshCallback != null) {
            refreshCallback.refresh();
        }
        new CapsuleAgreeEvent("leavePopupV", "quitBtn").send();
    }

    public static final void onCancelLayoutSetting(LiveInteractDialogListener liveInteractDialogListener, LiveDialog liveDialog) {
        MultiLiveAnchorPanelSettings settings;
        String layoutTypeName = ((LayoutSettingContract) liveInteractDialogListener.owner).getLayoutTypeName();
        Function0<MultiLiveAnchorPanelSettings> function0 = ((LayoutSettingContract) liveInteractDialogListener.owner).anchorPanelSettingsTemp;
        // The fourth argument is true only when a temp-settings supplier exists, returns settings,
        // and those settings have fixMicNumAction 0; a missing supplier, a null result or a
        // fixMicNumAction of 1 all give false.
        LayoutWindowEventReporter.reportLayoutCancel(layoutTypeName, "cancel", ((LayoutSettingContract) liveInteractDialogListener.owner).enterFrom, (function0 == null || (settings = function0.invoke()) == null || settings.fixMicNumAction != 0) ? false : true, liveInteractDialogListener.isAnchor);
        // The rollback is requested after the cancel is reported and before the dialog closes;
        // when no rollback callback is set, the dialog still closes.
        Function0<Unit> function02 = ((LayoutSettingContract) liveInteractDialogListener.owner).requestRollbackSettingLayout;
        if (function02 != null) {
            function02.invoke();
        }
        liveDialog.dismiss();
    }

    public static final void onDeclineInvitation(LiveInteractDialogListener liveInteractDialogListener, LiveDialog liveDialog) {
        // Unticks the dialog's turn-off-invitation checkbox whenever it exists, whatever the flag
        // is.
        CompoundButton compoundButton = ((MultiGuestV3GuestBeInvitedDialog) liveInteractDialogListener.owner).deClineDialogCbTurnOffInvitation;
        if (compoundButton != null) {
            compoundButton.setChecked(false);
        }
        // When the flag is set, the decline turn-off setting is stored as true and two extra
        // events go out before the common cancel report.
        if (liveInteractDialogListener.isAnchor) {
            AppSettings2.declineTurnOff.setValue(Boolean.TRUE);
            ClickTracker3.trackClick("click", "status_setting");
            ((MultiGuestV3GuestBeInvitedDialog) liveInteractDialogListener.owner).reportDeclinePopup("decline_popup");
        }
        MultiGuestManager.getInstance();
        // Reported with the current layout type and the dialog's own source.
        ConnectionReporter.reportClick("click", "cancel", LayoutStatusController.getCurrentLayoutType(), ((MultiGuestV3GuestBeInvitedDialog) liveInteractDialogListener.owner).getSource());
        liveDialog.dismiss();
    }

    public static final void onConfirmLive(LiveInteractDialogListener liveInteractDialogListener, LiveDialog liveDialog) {
        // Observing the once setting with false returns a subscription, which is disposed at once
        // if present; onConfirmDefault does the same, and only its report label differs.
        Observable4 observable9 = ((MultiCoHostBeInvitedFragment) liveInteractDialogListener.owner).inviteHolder.observe(CohostInviteDuringMultiGuestOnce.ONCE_SETTING, false);
        if (observable9 != null) {
            observable9.dispose();
        }
        liveDialog.dismiss();
        CohostReportUtil.reportDisablePopupClick("live_confirm", liveInteractDialogListener.isAnchor);
    }

    public static final void onConfirmMultiGuest(LiveInteractDialogListener liveInteractDialogListener, LiveDialog liveDialog) {
        // Uses the non-once multi-guest setting and the mg_confirm label, unlike the other two
        // confirm handlers.
        Observable4 observable9 = ((MultiCoHostBeInvitedFragment) liveInteractDialogListener.owner).inviteHolder.observe(CohostInviteDuringMultiGuest.SETTING, false);
        if (observable9 != null) {
            observable9.dispose();
        }
        liveDialog.dismiss();
        CohostReportUtil.reportDisablePopupClick("mg_confirm", liveInteractDialogListener.isAnchor);
    }

    public static final void onConfirmDefault(LiveInteractDialogListener liveInteractDialogListener, LiveDialog liveDialog) {
        Observable4 observable9 = ((MultiCoHostBeInvitedFragment) liveInteractDialogListener.owner).inviteHolder.observe(CohostInviteDuringMultiGuestOnce.ONCE_SETTING, false);
        if (observable9 != null) {
            observable9.dispose();
        }
        liveDialog.dismiss();
        CohostReportUtil.reportDisablePopupClick("confirm", liveInteractDialogListener.isAnchor);
    }
}
