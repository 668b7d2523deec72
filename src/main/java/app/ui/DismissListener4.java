/*
 * Runs one of thirty-one dialog-dismiss actions against a single untyped target object, chosen by
 * the integer passed to the constructor. onDismiss switches on that integer and passes itself and
 * the dialog to the static step method with the same number. That step casts target to the type it
 * expects and then clears a stored dialog reference, runs a callback, publishes a DataChannel
 * event or tears down list-dialog state. Only callers keep the pairing of branch and target type
 * correct. A mismatch surfaces as a ClassCastException when the dialog is dismissed, not when the
 * listener is built.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestV3AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.interceptor.FansRequiredInterceptor;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.CheckMicCameraConditionTriggerEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.GuestKickOutConditionTriggerEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.reservation.anchor.MultiGuestV3AnchorReservationWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.model.InviteChatGroupHelper;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestResetIconRedDotNumInReservationEvent;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.ResetRedDotNumEvent;
import com.bytedance.android.live.liveinteract.voicechat.main.anchor.VoiceChatAnchorWidget;
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiLinkManageDialogOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMixModeMatchTipsShowCount;
import com.bytedance.android.livesdk.model.DelaySendCheckMicCameraConditionTriggerChannel;
import com.bytedance.android.livesdk.model.MultiGuestManageGuestOperationEvent;
import com.bytedance.android.livesdk.model.ShowMultiGuestAnchorListChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The class holds no state besides the branch number and its target, so one instance performs one
 * kind of action. Unrelated dialogs reuse the class by passing different branch numbers.
 */
public class DismissListener4 implements DialogInterface.OnDismissListener {
    // Selects which of the dismiss actions below runs.
    public final int branch;
    /**
     * Each step casts this object, so its required runtime type depends on branch: branch 13 needs
     * a MultiGuestV3AnchorWidget and branch 15 a Function1. The field is not final, so it can be
     * replaced after construction, and the next dismiss acts on whatever it holds then.
     */
    public Object target;

    /**
     * Arguments come target first, then branch. Branch stays fixed for the life of the instance;
     * target does not.
     */
    public DismissListener4(Object object, int i) {
        this.branch = i;
        this.target = object;
    }


    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each case delegates to the static method with the same number and returns. A branch
        // outside 0 to 30 falls to default and does nothing, so a wrong number produces no error.
        switch (this.branch) {
            case 0:
                onDismissStep0(this, dialogInterface);
                return;
            case 1:
                onDismissStep1(this, dialogInterface);
                return;
            case 2:
                onDismissStep2(this, dialogInterface);
                return;
            case 3:
                onDismissStep3(this, dialogInterface);
                return;
            case 4:
                onDismissStep4(this, dialogInterface);
                return;
            case 5:
                onDismissStep5(this, dialogInterface);
                return;
            case 6:
                onDismissStep6(this, dialogInterface);
                return;
            case 7:
                onDismissStep7(this, dialogInterface);
                return;
            case 8:
                onDismissStep8(this, dialogInterface);
                return;
            case 9:
                onDismissStep9(this, dialogInterface);
                return;
            case 10:
                onDismissStep10(this, dialogInterface);
                return;
            case 11:
                onDismissStep11(this, dialogInterface);
                return;
            case 12:
                onDismissStep12(this, dialogInterface);
                return;
            case 13:
                onDismissStep13(this, dialogInterface);
                return;
            case 14:
                onDismissStep14(this, dialogInterface);
                return;
            case 15:
                onDismissStep15(this, dialogInterface);
                return;
            case 16:
                onDismissStep16(this, dialogInterface);
                return;
            case 17:
                onDismissStep17(this, dialogInterface);
                return;
            case 18:
                onDismissStep18(this, dialogInterface);
                return;
            case 19:
                onDismissStep19(this, dialogInterface);
                return;
            case 20:
                onDismissStep20(this, dialogInterface);
                return;
            case 21:
                onDismissStep21(this, dialogInterface);
                return;
            case 22:
                onDismissStep22(this, dialogInterface);
                return;
            case 23:
                onDismissStep23(this, dialogInterface);
                return;
            case 24:
                onDismissStep24(this, dialogInterface);
                return;
            case 25:
                onDismissStep25(this, dialogInterface);
                return;
            case 26:
                onDismissStep26(this, dialogInterface);
                return;
            case 27:
                onDismissStep27(this, dialogInterface);
                return;
            case 28:
                onDismissStep28(this, dialogInterface);
                return;
            case 29:
                onDismissStep29(this, dialogInterface);
                return;
            case 30:
                onDismissStep30(this, dialogInterface);
                return;
            default:
                return;
        }
    }

    /**
     * Runs a no-argument callback. Branches 14, 20, 21 and 22 do exactly the same, so those five
     * numbers behave identically.
     */
    public static final void onDismissStep0(DismissListener4 self, DialogInterface dialog) {
        ((Function0) self.target).invoke();
    }

    /**
     * Turns the panel off on dismiss. Branch 6 turns a panel back on through the DialogManager of
     * a FansRequiredInterceptor.
     */
    public static final void onDismissStep1(DismissListener4 self, DialogInterface dialog) {
        ((DialogManager) self.target).setPanelEnabled(false);
    }

    /**
     * Drops the widget's reference to its link dialog, so the widget no longer holds the dismissed
     * dialog.
     */
    public static final void onDismissStep10(DismissListener4 self, DialogInterface dialog) {
        ((VoiceChatAnchorWidget) self.target).linkDialog = null;
    }

    public static final void onDismissStep11(DismissListener4 self, DialogInterface dialog) {
        ((VoiceChatWatchWidget) self.target).goLiveFragment = null;
    }

    /**
     * Reads dismissCallback from the holder at dismiss time, not at construction, so whatever the
     * holder stores then is what runs.
     */
    public static final void onDismissStep12(DismissListener4 self, DialogInterface dialog) {
        ((DismissCallbackHolder) self.target).dismissCallback.invoke();
    }

    /**
     * The manage-dialog reference is cleared only when the manage-dialog option setting is off.
     * With it on, the widget keeps that reference across dismissals.
     */
    public static final void onDismissStep13(DismissListener4 self, DialogInterface dialog) {
        if (!LiveSdkMultiLinkManageDialogOptSetting.isEnabled()) {
            ((MultiGuestV3AnchorWidget) self.target).manageDialog = null;
        }
        MultiGuestV3AnchorWidget multiGuestV3AnchorWidget = (MultiGuestV3AnchorWidget) self.target;
        // panelState may be null. In that case only the pending-dialog cleanup is skipped, and the
        // event below is still published.
        AnchorPanelState panelState = multiGuestV3AnchorWidget.panelState;
        if (panelState != null) {
            panelState.pendingDialog = null;
        }
        DataChannel dataChannel = multiGuestV3AnchorWidget.dataChannel;
        if (dataChannel != null) {
            // Publishes ResetRedDotNumEvent by class, with no payload. Nothing is sent when the
            // widget has no DataChannel.
            dataChannel.publish(ResetRedDotNumEvent.class);
        }
    }

    public static final void onDismissStep14(DismissListener4 self, DialogInterface dialog) {
        ((Function0) self.target).invoke();
    }

    /**
     * Passes the Integer 0 to a one-argument callback. The value is boxed because Function1 takes
     * an Object.
     */
    public static final void onDismissStep15(DismissListener4 self, DialogInterface dialog) {
        ((Function1) self.target).invoke(0);
    }

    public static final void onDismissStep16(DismissListener4 self, DialogInterface dialog) {
        ((MultiGuestAsGuestModeratorsWidget) self.target).moderatorDialog = null;
    }

    /**
     * Same as branch 18, except that the data holder's panelFlag is left untouched.
     */
    public static final void onDismissStep17(DismissListener4 self, DialogInterface dialog) {
        VoiceChatAnchorWidget voiceChatAnchorWidget = (VoiceChatAnchorWidget) self.target;
        voiceChatAnchorWidget.anchorDialog = null;
        DataChannel dataChannel = voiceChatAnchorWidget.dataChannel;
        if (dataChannel != null) {
            dataChannel.publish(ResetRedDotNumEvent.class);
        }
    }

    /**
     * Sets panelFlag to -1 before clearing the dialog reference and publishing the reset event.
     * With no data holder, the flag step is skipped and the rest still runs.
     */
    public static final void onDismissStep18(DismissListener4 self, DialogInterface dialog) {
        VoiceChatAnchorWidget voiceChatAnchorWidget = (VoiceChatAnchorWidget) self.target;
        MultiGuestDataHolder multiGuestDataHolder = voiceChatAnchorWidget.dataHolder;
        if (multiGuestDataHolder == null) {
            multiGuestDataHolder = null;
        }
        if (multiGuestDataHolder != null) {
            multiGuestDataHolder.panelFlag = -1;
        }
        voiceChatAnchorWidget.anchorDialog = null;
        DataChannel dataChannel = voiceChatAnchorWidget.dataChannel;
        if (dataChannel != null) {
            dataChannel.publish(ResetRedDotNumEvent.class);
        }
    }

    public static final void onDismissStep19(DismissListener4 self, DialogInterface dialog) {
        ((GuestPriorityPanel) self.target).panelHelper = null;
    }

    public static final void onDismissStep2(DismissListener4 self, DialogInterface dialog) {
        ((MultiGuestV3AnchorWidget) self.target).inviteDialog = null;
    }

    public static final void onDismissStep20(DismissListener4 self, DialogInterface dialog) {
        ((Function0) self.target).invoke();
    }

    public static final void onDismissStep21(DismissListener4 self, DialogInterface dialog) {
        ((Function0) self.target).invoke();
    }

    public static final void onDismissStep22(DismissListener4 self, DialogInterface dialog) {
        ((Function0) self.target).invoke();
    }

    /**
     * Saves the user IDs of invitees grouped under Boolean.TRUE as one comma-joined string. The
     * coordinator's dismiss callback runs only after that preference write.
     */
    public static final void onDismissStep23(DismissListener4 self, DialogInterface dialog) {
        Logger20.info("PrepareCoordinator", "teamMate dialog dismiss callback");
        TeamMatchInviteCoordinator teamMatchInviteCoordinator = (TeamMatchInviteCoordinator) self.target;
        teamMatchInviteCoordinator.getClass();
        // Fetches the channel ID from the multi-host service and stores it on the shared holder
        // before the selection is written.
        InviteeSettingsHolder.shared.setChannelId(ServiceLocator7.getMultiHostService().getChannelId());
        DialogTracker dialogTracker = teamMatchInviteCoordinator.dialogTracker;
        List groupedInviteesLive = null;
        LiveData liveData;
        Map grouped;
        List list2;
        // Any missing link leaves groupedInviteesLive null: no tracker, no LiveData, no current
        // value, or no TRUE entry. A null list is later written as an empty string.
        if (dialogTracker != null && (liveData = dialogTracker.groupedInviteesLive) != null
                && (grouped = (Map) liveData.getValue()) != null
                && (list2 = (List) grouped.get(Boolean.TRUE)) != null) {
            // Casts each element to BattleRivalUser and keeps only its userId, boxed as a Long.
            // For example, users with IDs 7 and 9 become the list [7, 9].
            groupedInviteesLive = new ArrayList(CollectionUtils.capacityFor(list2, 10));
            for (Object obj : list2) {
                groupedInviteesLive.add(Long.valueOf(((BattleRivalUser) obj).userId));
            }
        }
        // The debug log builds its own joined string, separate from the write below. When there is
        // no list, the log shows the literal text null.
        Logger20.debug("PrepareCoordinator", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("save last selected member ---").append(groupedInviteesLive != null ? ListUtils10.joinToString(groupedInviteesLive, ",", null, null, null, 62) : null)));
        Preference<String> preference = InviteeSettingsHolder.lastSelected;
        // For IDs 7 and 9 this stores "7,9". When there is no selection, an empty string is
        // written, overwriting any earlier value rather than leaving it.
        preference.set(groupedInviteesLive != null ? ListUtils10.joinToString(groupedInviteesLive, ",", null, null, null, 62) : "");
        ((TeamMatchInviteCoordinator) self.target).dismissCallback.invoke();
    }

    /**
     * Publishes the reservation-specific reset event, not the ResetRedDotNumEvent used by the
     * anchor and voice-chat branches.
     */
    public static final void onDismissStep24(DismissListener4 self, DialogInterface dialog) {
        MultiGuestV3AnchorReservationWidget multiGuestV3AnchorReservationWidget = (MultiGuestV3AnchorReservationWidget) self.target;
        multiGuestV3AnchorReservationWidget.reservationDialog = null;
        DataChannel dataChannel = multiGuestV3AnchorReservationWidget.dataChannel;
        if (dataChannel != null) {
            dataChannel.publish(MultiGuestResetIconRedDotNumInReservationEvent.class);
        }
    }

    public static final void onDismissStep25(DismissListener4 self, DialogInterface dialog) {
        ((AnchorPanelOwner) self.target).anchorPanel = null;
    }

    public static final void onDismissStep26(DismissListener4 self, DialogInterface dialog) {
        ((SwitchDialogOwner) self.target).switchDialog = null;
    }

    /**
     * Drops the cached resources so the config holder no longer keeps them after the dialog
     * closes.
     */
    public static final void onDismissStep27(DismissListener4 self, DialogInterface dialog) {
        ((StickerConfigHolder3) self.target).cachedResources = null;
    }

    /**
     * Branches 28, 29 and 30 all invoke the holder's onDismiss callback, so they behave the same.
     */
    public static final void onDismissStep28(DismissListener4 self, DialogInterface dialog) {
        ((DismissActionHolder) self.target).onDismiss.invoke();
    }

    public static final void onDismissStep29(DismissListener4 self, DialogInterface dialog) {
        ((DismissActionHolder) self.target).onDismiss.invoke();
    }

    /**
     * Clears the presenter's invited-dialog reference through its setter rather than by a direct
     * field write.
     */
    public static final void onDismissStep3(DismissListener4 self, DialogInterface dialog) {
        ((MultiGuestV3GuestPresenter) self.target).setGuestBeInvitedDialog$liveinteract_impl_release(null);
    }

    public static final void onDismissStep30(DismissListener4 self, DialogInterface dialog) {
        ((DismissActionHolder) self.target).onDismiss.invoke();
    }

    public static final void onDismissStep4(DismissListener4 self, DialogInterface dialog) {
        ((MultiGuestV3GuestWidget) self.target).guestDialog = null;
    }

    /**
     * Writes FALSE as the channel's value with put. The other branches instead publish an event
     * class.
     */
    public static final void onDismissStep5(DismissListener4 self, DialogInterface dialog) {
        DataChannel dataChannel = ((MultiGuestV3GuestWidget) self.target).dataChannel;
        if (dataChannel != null) {
            dataChannel.put(MultiGuestVisibleChannel.class, Boolean.FALSE);
        }
    }

    /**
     * Re-enables the panel that branch 1 disables. Does nothing if the interceptor has no
     * DialogManager.
     */
    public static final void onDismissStep6(DismissListener4 self, DialogInterface dialog) {
        DialogManager dialogManager = ((FansRequiredInterceptor) self.target).dialogManager;
        if (dialogManager != null) {
            dialogManager.setPanelEnabled(true);
        }
    }

    public static final void onDismissStep7(DismissListener4 self, DialogInterface dialog) {
        ((MultiGuestV3GuestWidget) self.target).resetPendingApply();
    }

    /**
     * First forwards the dismiss to every listener registered on the list dialog, passing the same
     * DialogInterface. Then it handles the refresh and delayed mic/camera check flags.
     */
    public static final void onDismissStep8(DismissListener4 self, DialogInterface dialog) {
        for (DialogInterface.OnDismissListener listener : ((MultiLiveAsAnchorListDialogV2) self.target).dismissListeners) {
            listener.onDismiss(dialog);
        }
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) self.target;
        DataChannel dataChannel = multiLiveAsAnchorListDialogV2.dataChannel;
        // Publishes MultiGuestManageGuestOperationEvent when needRefresh is true or the
        // delayed-check flag is set. needRefresh is tested first, so the channel flag is read here
        // only when no refresh is pending.
        if (multiLiveAsAnchorListDialogV2.needRefresh
                || ViewUtils.isTrue(dataChannel != null ? (Boolean) dataChannel.get(DelaySendCheckMicCameraConditionTriggerChannel.class) : null)) {
            DataChannel dataChannel5 = multiLiveAsAnchorListDialogV2.dataChannel;
            if (dataChannel5 != null) {
                dataChannel5.publish(MultiGuestManageGuestOperationEvent.class);
            }
        }
        DataChannel dataChannel2 = multiLiveAsAnchorListDialogV2.dataChannel;
        // The flag is read again before it is cleared below. A set flag therefore triggers both
        // the manage-guest event above and CheckMicCameraConditionTriggerEvent.
        if (ViewUtils.isTrue(dataChannel2 != null ? (Boolean) dataChannel2.get(DelaySendCheckMicCameraConditionTriggerChannel.class) : null)) {
            DataChannel dataChannel3 = multiLiveAsAnchorListDialogV2.dataChannel;
            if (dataChannel3 != null) {
                dataChannel3.publish(CheckMicCameraConditionTriggerEvent.class);
            }
        }
        DataChannel dataChannel4 = multiLiveAsAnchorListDialogV2.dataChannel;
        if (dataChannel4 != null) {
            // Clears the flag last, whether or not it was set, so a later dismiss resends the
            // check only if something sets the flag again.
            dataChannel4.put(DelaySendCheckMicCameraConditionTriggerChannel.class, Boolean.FALSE);
        }
    }

    /**
     * Tears down the anchor list dialog. In order: it marks a sync if guests were pending, reports
     * the dismissal, stops refreshes and subscriptions, and resets the animation helper and the
     * invite chat helper. It then clears static click tracking, bumps a tips counter and may
     * publish a kick-out trigger.
     */
    public static final void onDismissStep9(DismissListener4 self, DialogInterface dialog) {
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) self.target;
        multiLiveAsAnchorListDialogV2.getClass();
        Logger20.info("MultiLiveAsAnchorListDialogV2", "dialog onDismiss");
        // The sync request depends on hasPendingGuests, which is read before being reset to false
        // on the next line. The next dismiss therefore does not repeat the request unless guests
        // become pending again.
        if (multiLiveAsAnchorListDialogV2.hasPendingGuests) {
            multiLiveAsAnchorListDialogV2.getLinkControlDataHolder().needsSync = true;
        }
        multiLiveAsAnchorListDialogV2.hasPendingGuests = false;
        multiLiveAsAnchorListDialogV2.pendingPanel = null;
        String pageSourceOrDefault = multiLiveAsAnchorListDialogV2.getPageSourceOrDefault();
        String str = multiLiveAsAnchorListDialogV2.tabName;
        AnchorUserManagerHolder anchorUserManager = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
        GuestList session = anchorUserManager != null ? anchorUserManager.getSession() : null;
        MultiLiveAnchorPanelSettings panelSettings = multiLiveAsAnchorListDialogV2.getMultiGuestDataHolder().getPanelSettings();
        // In co-host mode the role label is the fixed string "cohost". Otherwise it comes from the
        // configured guest count.
        String roleLabel = multiLiveAsAnchorListDialogV2.isCoHostMode() ? "cohost" : EventReporter23.getRoleLabel(ConfigProvider5.getInstance().guestCount);
        GuestInfo guestInfo = multiLiveAsAnchorListDialogV2.selectedGuest;
        // lastUpdateTime first holds the selected guest's user ID as a string. Only when no guest
        // is selected does it fall back to the session's last update time, and it stays null if
        // neither exists.
        String lastUpdateTime = guestInfo != null ? Long.valueOf(guestInfo.userId).toString() : null;
        if (lastUpdateTime == null) {
            AnchorUserManagerHolder anchorUserManager2 = multiLiveAsAnchorListDialogV2.getAnchorUserManager();
            GuestList session2 = anchorUserManager2 != null ? anchorUserManager2.getSession() : null;
            Long updateTime = session2 != null ? session2.getLastUpdateTime() : null;
            lastUpdateTime = updateTime != null ? updateTime.toString() : null;
        }
        // The report receives the page source, tab name, session, panel settings, role label and
        // that ID-or-time string. The remaining literal arguments are the same on every dismissal.
        LogTagHolder2.reportAnchorListDismiss(pageSourceOrDefault, str, session, panelSettings, roleLabel, 0, 0, lastUpdateTime, 1, 0L, 0, multiLiveAsAnchorListDialogV2.enterFrom2, false, false, multiLiveAsAnchorListDialogV2.requestParams, 13920);
        MultiGuestRefreshController multiGuestRefreshController = multiLiveAsAnchorListDialogV2.suggestReporter;
        // Stopping the controller sets running to false before disposing its subscription. The
        // reference is then nulled, so a second dismiss does not dispose it again.
        if (multiGuestRefreshController != null) {
            multiGuestRefreshController.running = false;
            Disposable4 disposable4 = multiGuestRefreshController.refreshSubscription;
            if (disposable4 != null) {
                disposable4.dispose();
            }
            multiGuestRefreshController.refreshSubscription = null;
        }
        DataChannel dataChannel = multiLiveAsAnchorListDialogV2.dataChannel;
        if (dataChannel != null) {
            // Sets the ChannelKey entry on the shared channel to null.
            dataChannel.set(ChannelKey.class, null);
        }
        // valueHolder's value is cast and used without a null check, so the helper must exist by
        // the time the dialog is dismissed.
        QuickConnectLottieHelper lottieHelper = (QuickConnectLottieHelper) multiLiveAsAnchorListDialogV2.valueHolder.getValue();
        StringBuilder builder = StringBuilderUtils.newStringBuilder().append("destroy viewcode = ");
        QuickConnectAnimationView animationView = lottieHelper.animationView;
        // Logs the animation view's hash code, or 0 if no view is attached, to identify which view
        // was destroyed.
        Logger20.info("QuickConnectLottieHelper", StringBuilderUtils.build(builder.append(animationView != null ? animationView.hashCode() : 0)));
        // loadResult is replaced both before and after the view cleanup, and pendingTasks is
        // cleared outside the view branch too. The helper therefore ends up reset even when no
        // view is attached.
        lottieHelper.loadResult = new ResultHolder<>();
        lottieHelper.pendingTasks.clear();
        QuickConnectAnimationView animationView2 = lottieHelper.animationView;
        if (animationView2 != null) {
            animationView2.removeAllAnimatorListeners();
            animationView2.removeAllLottieOnCompositionLoadedListener();
            lottieHelper.pendingTasks.clear();
            // Listeners are removed before cancelAnimation, so the cancel does not call back into
            // them. The drawable is then cleared from the view.
            animationView2.cancelAnimation();
            animationView2.setImageDrawable(null);
        }
        lottieHelper.loadResult = new ResultHolder<>();
        // Each subscription is disposed if present and then nulled, so repeated dismissals do not
        // dispose the same one twice.
        Disposable4 disposable42 = multiLiveAsAnchorListDialogV2.inviteSubscription;
        if (disposable42 != null) {
            disposable42.dispose();
        }
        Disposable4 disposable43 = multiLiveAsAnchorListDialogV2.reservationSubscription;
        if (disposable43 != null) {
            disposable43.dispose();
        }
        multiLiveAsAnchorListDialogV2.inviteSubscription = null;
        multiLiveAsAnchorListDialogV2.reservationSubscription = null;
        Disposable4 disposable44 = multiLiveAsAnchorListDialogV2.panelSubscription;
        if (disposable44 != null) {
            disposable44.dispose();
        }
        multiLiveAsAnchorListDialogV2.panelSubscription = null;
        InviteChatGroupHelper inviteChatGroupHelper = multiLiveAsAnchorListDialogV2.inviteChatGroupHelper;
        // Unregisters the helper from the service locator under its string key, disposes its
        // disposable and zeroes its cached state. At the end of this reset, active is set to true.
        if (inviteChatGroupHelper != null) {
            LiveServiceLocator.instance.remove("INVITE_CHAT_GROUP_HELPER");
            inviteChatGroupHelper.disposable.dispose();
            inviteChatGroupHelper.invitedGroupIds.clear();
            inviteChatGroupHelper.needSupportCreateChatGroup = false;
            inviteChatGroupHelper.isFetched = false;
            inviteChatGroupHelper.cachedListSize = 0;
            inviteChatGroupHelper.active = true;
        }
        DataChannel dataChannel2 = multiLiveAsAnchorListDialogV2.dataChannel;
        if (dataChannel2 != null) {
            // If an anchor list controller is reachable through the channel's show state, it is
            // switched to mode 1. A missing state or controller skips this step.
            AnchorListShowState showState = (AnchorListShowState) dataChannel2.get(ShowMultiGuestAnchorListChannel.class);
            if (showState != null) {
                AnchorListController controller = showState.getController();
                if (controller != null) {
                    controller.setMode(1);
                }
            }
        }
        // These are static fields shared across all instances, so resetting them here affects
        // every reader of InviteClickEvent.
        InviteClickEvent.clicked = false;
        InviteClickEvent.clickCount = 0;
        ((ArrayList) InviteClickEvent.clickedList).clear();
        InviteClickEvent.shown = false;
        InviteClickEvent.reported = false;
        // Runs only when co-host is enabled and increments one of two counters: the collectionId
        // preference in mix mode, tipsShowCount otherwise. A missing stored value counts as 0.
        if (CoHostUtilKt.isCoHostEnabled()) {
            IInteractService iInteractService = ServiceLocator12.get(IInteractService.class);
            if (iInteractService.isMixMode()) {
                Preference<Long> preference = LinkCacheStore.collectionId;
                Long l = preference.get();
                long longValue = l != null ? l.longValue() : 0L;
                // The check uses <=, so the counter can reach the limit plus one. With a limit of
                // 3, stored values go 0, 1, 2, 3, 4 and then stop.
                if (longValue <= LinkMicMixModeMatchTipsShowCount.INSTANCE.getValue()) {
                    preference.set(Long.valueOf(longValue + 1));
                }
            } else {
                Preference<Long> preference2 = LinkCacheStore.tipsShowCount;
                Long l2 = preference2.get();
                long longValue2 = l2 != null ? l2.longValue() : 0L;
                if (longValue2 <= LinkMicMixModeMatchTipsShowCount.INSTANCE.getValue()) {
                    preference2.set(Long.valueOf(longValue2 + 1));
                }
            }
        }
        // The kick-out trigger is published last, after all teardown, and only when a kick-out is
        // pending. kickOutPending itself is not reset here.
        if (multiLiveAsAnchorListDialogV2.kickOutPending) {
            DataChannel dataChannel3 = multiLiveAsAnchorListDialogV2.dataChannel;
            if (dataChannel3 != null) {
                dataChannel3.publish(GuestKickOutConditionTriggerEvent.class);
            }
        }
    }
}
