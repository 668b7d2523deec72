/*
 * Routes one dialog dismissal to one of 36 handlers, chosen by the kind fixed at construction.
 * Each handler casts target to the type it expects and acts on it. Many handlers drop a reference
 * the target kept to a dialog, popup or helper by setting it to null, or restore a panel's showing
 * flag and visibility. Others forward the dismissal to another listener, post a gift event on a
 * DataChannel, detach a lifecycle observer or open a music sheet. Kinds 3, 5 and 6 also reset
 * static LiveEventLogger state shared beyond this listener. A target of the wrong type for its
 * kind throws ClassCastException at dismissal.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.FastGiftVisibleChannel;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.score.CountDownForAllV2ScoreDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.audience.LiveShowAudienceWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.BaseLiveShowWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.guest.LiveShowGuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.moderator.LiveShowModeratorWidget;
import com.bytedance.android.livesdk.game.broadcast.fragment.DualDeviceRtcSourceFragment;
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceSourceFragmentV2;
import com.bytedance.android.livesdk.grouplive.memberselection.UserSelectionAssem;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment;

import java.util.ArrayList;
import java.util.List;

/** Dismiss listener whose behaviour is selected by {@code kind}; {@code target} holds the object the handler acts on. */
public class MultiDismissListener4 implements DialogInterface.OnDismissListener {
    /**
     * Kinds 12, 23, 29 and 30 check this for null. Every other kind dereferences it and throws
     * NullPointerException when it is null.
     */
    public Object target;
    /**
     * Fixed at construction, so one instance always runs the same handler.
     */
    public final int kind;

    /**
     * Signals the target's onDismissed callback with TRUE.
     */
    public static final void clearSelection(MultiDismissListener4 listener, DialogInterface dialog) {
        ((DialogCallbackHolder) listener.target).onDismissed.invoke(Boolean.TRUE);
    }

    /**
     * Posts a SendGiftEvent carrying the selected users; nothing is posted when the selection
     * holds no DataChannel.
     */
    public static final void sendGiftsOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        GiftReceiverSelection selection = (GiftReceiverSelection) listener.target;
        List<User> users = selection.selectedUsers;
        DataChannel dataChannel = selection.dataChannel;
        if (dataChannel != null) {
            GiftPanelState state = new GiftPanelState(users);
            Long roomId = selection.roomId;
            // A null room id is sent as 0 instead of being unboxed, which would throw
            // NullPointerException.
            state.roomId = roomId != null ? roomId.longValue() : 0;
            dataChannel.post(SendGiftEvent.class, state);
        }
    }

    /**
     * Releases the moderator widget's pending dialog reference once the dialog has closed.
     */
    public static final void clearModeratorDialogPending(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowModeratorWidget) listener.target).pendingDialog = null;
    }

    /**
     * Marks the anchor panel as not showing, then makes its presenter's controller visible again.
     */
    public static final void restoreAnchorState(MultiDismissListener4 listener, DialogInterface dialog) {
        AnchorStatePanel panel = (AnchorStatePanel) listener.target;
        panel.isShowing = false;
        panel.presenter.getController().setVisible(true);
    }

    /**
     * Passes the dismissal, with the same dialog, on to the wrapped listener; a null target makes
     * this a no-op. Kinds 29 and 30 do the same.
     */
    public static final void forwardDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        DialogInterface.OnDismissListener delegate = (DialogInterface.OnDismissListener) listener.target;
        if (delegate != null) {
            delegate.onDismiss(dialog);
        }
    }

    /**
     * Makes the stream-push presenter's controller visible again after the dialog closes; kind 14
     * does the same.
     */
    public static final void restoreStreamPushState(MultiDismissListener4 listener, DialogInterface dialog) {
        ((StreamPushPanel) listener.target).presenter.getController().setVisible(true);
    }

    public static final void restoreStreamPushStateAgain(MultiDismissListener4 listener, DialogInterface dialog) {
        ((StreamPushPanel) listener.target).presenter.getController().setVisible(true);
    }

    /**
     * Kinds 15, 16 and 17 each null the dialog field of their own target type: score dialog,
     * source fragment and RTC source fragment.
     */
    public static final void clearScoreDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        ((CountDownForAllV2ScoreDialog) listener.target).dialog = null;
    }

    public static final void clearSourceDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        ((GameDualDeviceSourceFragmentV2) listener.target).sourceDialog = null;
    }

    public static final void clearRtcDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        ((DualDeviceRtcSourceFragment) listener.target).rtcDialog = null;
    }

    /**
     * Same flag-then-visibility reset as restoreAnchorState, applied to a ModeratorStatePanel.
     */
    public static final void restoreModeratorFlags(MultiDismissListener4 listener, DialogInterface dialog) {
        ModeratorStatePanel panel = (ModeratorStatePanel) listener.target;
        panel.isShowing = false;
        panel.presenter.getController().setVisible(true);
    }

    /**
     * Kinds 19 to 22 each clear one field of the same EventDialogHolder type: listener, callback,
     * observer or handler.
     */
    public static final void clearEventListener(MultiDismissListener4 listener, DialogInterface dialog) {
        ((EventDialogHolder) listener.target).listener = null;
    }

    public static final void stopGuideOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        boolean flag = DebugFlags24.flag;
        // Flushes analytics before touching the guide controller.
        AnalyticsManager.getInstance().flush();
        GuideController guideController = (GuideController) listener.target;
        LiveDialogObserver observer = guideController.observer;
        // The observer is removed from the lifecycle owner only when one was stored, which avoids
        // passing null to removeObserver.
        if (observer != null) {
            guideController.lifecycleOwner.getLifecycle().removeObserver(observer);
        }
        // Both fields are reset even when observer was already null, so after this call the
        // controller reads as unregistered.
        guideController.observer = null;
        guideController.isRegistered = false;
    }

    public static final void clearEventCallback(MultiDismissListener4 listener, DialogInterface dialog) {
        ((EventDialogHolder) listener.target).callback = null;
    }

    public static final void clearEventHandler(MultiDismissListener4 listener, DialogInterface dialog) {
        ((EventDialogHolder) listener.target).handler = null;
    }

    public static final void clearEventObserver(MultiDismissListener4 listener, DialogInterface dialog) {
        ((EventDialogHolder) listener.target).observer = null;
    }

    /**
     * Writes FALSE into FastGiftVisibleChannel on the given DataChannel; skipped when no channel
     * was given.
     */
    public static final void hideFastGiftChannel(MultiDismissListener4 listener, DialogInterface dialog) {
        DataChannel dataChannel = (DataChannel) listener.target;
        if (dataChannel != null) {
            dataChannel.put(FastGiftVisibleChannel.class, Boolean.FALSE);
        }
    }

    /**
     * Sets the interrupt view model visible again; kind 25 does the same.
     */
    public static final void refreshPresenterOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        ((InterruptPanel) listener.target).getInterruptViewModel().setVisible(true);
    }

    public static final void refreshPresenterOnDismissAgain(MultiDismissListener4 listener, DialogInterface dialog) {
        ((InterruptPanel) listener.target).getInterruptViewModel().setVisible(true);
    }

    /**
     * Builds the gift state with no user, copies the room id and extra id from the assem's channel
     * state, and posts SendGiftEvent only when that state holds a DataChannel.
     */
    public static final void sendGiftFromSelection(MultiDismissListener4 listener, DialogInterface dialog) {
        UserSelectionAssem assem = (UserSelectionAssem) listener.target;
        GiftPanelState state = new GiftPanelState((User) null);
        Long roomId = assem.getChannelState().roomId;
        // A null room id becomes 0; for example, null gives state.roomId 0, while 42L gives 42.
        state.roomId = roomId != null ? roomId.longValue() : 0;
        state.extraId = assem.getChannelState().extraId;
        DataChannel dataChannel = assem.getChannelState().dataChannel;
        if (dataChannel != null) {
            dataChannel.post(SendGiftEvent.class, state);
        }
    }

    /**
     * Same flag-then-visibility reset as restoreAnchorState, but here presenter() is a method call
     * that returns the object to make visible.
     */
    public static final void restoreSelectionState(MultiDismissListener4 listener, DialogInterface dialog) {
        SelectionStatePanel panel = (SelectionStatePanel) listener.target;
        panel.isShowing = false;
        panel.presenter().setVisible(true);
    }

    public static final void clearAnchorDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowAnchorWidget) listener.target).anchorPopup = null;
    }

    public static final void forwardDismissToPanel(MultiDismissListener4 listener, DialogInterface dialog) {
        DialogInterface.OnDismissListener delegate = (DialogInterface.OnDismissListener) listener.target;
        if (delegate != null) {
            delegate.onDismiss(dialog);
        }
    }

    /**
     * Drops the anchor dialog, clears the shared LiveEventLogger report state, and then switches
     * the widget to mode 1.
     */
    public static final void resetAnchorOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowAnchorWidget) listener.target).anchorDialog = null;
        LiveEventLogger.currentReport = null;
        // A fresh list replaces the old one instead of clearing it, so code still holding the old
        // list keeps its entries.
        LiveEventLogger.pendingReports = new ArrayList<>();
        ((LiveShowAnchorWidget) listener.target).switchMode(1);
    }

    /**
     * Same forwarding as forwardDismiss: a null target is skipped, and otherwise the same dialog
     * is passed on.
     */
    public static final void forwardDismissToDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        DialogInterface.OnDismissListener delegate = (DialogInterface.OnDismissListener) listener.target;
        if (delegate != null) {
            delegate.onDismiss(dialog);
        }
    }

    /**
     * Releases the palette view; kind 32 does the same.
     */
    public static final void clearPaletteView(MultiDismissListener4 listener, DialogInterface dialog) {
        ((PalettePanel) listener.target).paletteView = null;
    }

    public static final void clearPaletteViewAgain(MultiDismissListener4 listener, DialogInterface dialog) {
        ((PalettePanel) listener.target).paletteView = null;
    }

    /**
     * Drops the audience widget's guest panel controller.
     */
    public static final void clearGuestPanel(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowAudienceWidget) listener.target).guestPanelController = null;
    }

    /**
     * The receiver is reset to null before onMemberClick fires, so the callback runs with no
     * receiver set.
     */
    public static final void clearReceiverMember(MultiDismissListener4 listener, DialogInterface dialog) {
        ((ReceiverMemberPanel) listener.target).updateReceiver(null);
        ((ReceiverMemberPanel) listener.target).onMemberClick.invoke();
    }

    /**
     * The field is declared on BaseLiveShowWidget, so any subclass instance passed as target works
     * here.
     */
    public static final void clearLiveDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        ((BaseLiveShowWidget) listener.target).liveDialog = null;
    }

    public static final void resetAnchorPlaybookOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        LiveShowAnchorWidget widget = (LiveShowAnchorWidget) listener.target;
        widget.anchorPanel = null;
        // The widget switches to mode 1 only when a playbook entity is found for its data channel
        // and that entity's url is non-null and passes isPlaybookUrl. Otherwise the widget only
        // loses its anchorPanel.
        PlaybookEntity playbook = widget.findPlaybookEntity(widget.dataChannel);
        if (playbook != null) {
            String str = playbook.url;
            if (str != null && EffectJsonUtils.isPlaybookUrl(str)) {
                ((LiveShowAnchorWidget) listener.target).switchMode(1);
            }
        }
    }

    public static final void resetGuestOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowGuestWidget) listener.target).guestPanelController = null;
        // Clears a static flag, so the change reaches every reader of LiveEventLogger.isEnabled,
        // not only this widget.
        LiveEventLogger.isEnabled = false;
    }

    /**
     * Same logger reset as resetAnchorOnDismiss, but without a mode switch.
     */
    public static final void resetModeratorOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowModeratorWidget) listener.target).moderatorDialog = null;
        LiveEventLogger.currentReport = null;
        LiveEventLogger.pendingReports = new ArrayList<>();
    }

    /**
     * Resets isPickedRequestSent to false when the dialog closes.
     */
    public static final void clearPickedRequest(MultiDismissListener4 listener, DialogInterface dialog) {
        ((PickedRequestPanel) listener.target).isPickedRequestSent = false;
    }

    /**
     * Opens the choose-music sheet with the fragment's own args, fragment manager and sheet map,
     * so closing this dialog leads straight into that sheet.
     */
    public static final void showChooseMusicSheetOnDismiss(MultiDismissListener4 listener, DialogInterface dialog) {
        HighlightChooseMusicDialogFragment fragment = (HighlightChooseMusicDialogFragment) listener.target;
        MusicSheetLauncher.showChooseMusicSheet(fragment.args, fragment.fragmentManager, fragment.sheetMap);
    }

    /**
     * Clears the dialog field, which is separate from moderatorDialog (cleared by kind 6) and
     * pendingDialog (cleared by kind 10).
     */
    public static final void clearModeratorDialog(MultiDismissListener4 listener, DialogInterface dialog) {
        ((LiveShowModeratorWidget) listener.target).dialog = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The case numbers do not follow the order in which the handlers are declared above. Kinds
        // outside 0 to 35 fall to default, and the dismissal is ignored.
        switch (kind) {
            case 0: clearSelection((MultiDismissListener4) this, dialogInterface); break;
            case 1: sendGiftsOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 2: stopGuideOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 3: resetAnchorOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 4: resetAnchorPlaybookOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 5: resetGuestOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 6: resetModeratorOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 7: clearPickedRequest((MultiDismissListener4) this, dialogInterface); break;
            case 8: showChooseMusicSheetOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 9: clearModeratorDialog((MultiDismissListener4) this, dialogInterface); break;
            case 10: clearModeratorDialogPending((MultiDismissListener4) this, dialogInterface); break;
            case 11: restoreAnchorState((MultiDismissListener4) this, dialogInterface); break;
            case 12: forwardDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 13: restoreStreamPushState((MultiDismissListener4) this, dialogInterface); break;
            case 14: restoreStreamPushStateAgain((MultiDismissListener4) this, dialogInterface); break;
            case 15: clearScoreDialog((MultiDismissListener4) this, dialogInterface); break;
            case 16: clearSourceDialog((MultiDismissListener4) this, dialogInterface); break;
            case 17: clearRtcDialog((MultiDismissListener4) this, dialogInterface); break;
            case 18: restoreModeratorFlags((MultiDismissListener4) this, dialogInterface); break;
            case 19: clearEventListener((MultiDismissListener4) this, dialogInterface); break;
            case 20: clearEventCallback((MultiDismissListener4) this, dialogInterface); break;
            case 21: clearEventObserver((MultiDismissListener4) this, dialogInterface); break;
            case 22: clearEventHandler((MultiDismissListener4) this, dialogInterface); break;
            case 23: hideFastGiftChannel((MultiDismissListener4) this, dialogInterface); break;
            case 24: refreshPresenterOnDismiss((MultiDismissListener4) this, dialogInterface); break;
            case 25: refreshPresenterOnDismissAgain((MultiDismissListener4) this, dialogInterface); break;
            case 26: sendGiftFromSelection((MultiDismissListener4) this, dialogInterface); break;
            case 27: restoreSelectionState((MultiDismissListener4) this, dialogInterface); break;
            case 28: clearAnchorDialog((MultiDismissListener4) this, dialogInterface); break;
            case 29: forwardDismissToPanel((MultiDismissListener4) this, dialogInterface); break;
            case 30: forwardDismissToDialog((MultiDismissListener4) this, dialogInterface); break;
            case 31: clearPaletteView((MultiDismissListener4) this, dialogInterface); break;
            case 32: clearPaletteViewAgain((MultiDismissListener4) this, dialogInterface); break;
            case 33: clearGuestPanel((MultiDismissListener4) this, dialogInterface); break;
            case 34: clearReceiverMember((MultiDismissListener4) this, dialogInterface); break;
            case 35: clearLiveDialog((MultiDismissListener4) this, dialogInterface); break;
            default: break;
        }
    }

    /**
     * Kind and target are stored as given and never checked against each other, so a mismatch
     * shows up only as a ClassCastException at dismissal.
     */
    public MultiDismissListener4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
