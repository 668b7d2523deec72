/*
 * Drives the co-host layout through the match lifecycle once a widget is bound. On start it shifts
 * the anchor's link-room layout down, on finish it resets it, and on punish it resets the
 * container view's offset and posts a cross-room state event. containerOffsetApplied records
 * whether the shift is in effect, so start does not repeat it and a user-list change or finish can
 * undo it. updateGiftTrayLayout posts a small tray when more than two hosts are online and the
 * normal tray otherwise. bindWidget must run first, because without a DataChannel every post is
 * skipped.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.os.Looper;
import android.view.View;

import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel;
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudience1v1ArchGiftTraySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class MatchLayoutControlComponent implements InteractiveComponent {
    public MatchBaseWidget widget;
    public DataChannel dataChannel;

    public Priority4 priority;
    public boolean isAnchor;
    /**
     * The handler is bound to the main looper, so the delayed start-state runnable runs on the UI
     * thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public View containerView;
    /**
     * Set when the start state shifts the layout and cleared when finish or a host-count change
     * undoes it; it stops the shift from being applied twice.
     */
    public boolean containerOffsetApplied;

    public MatchLayoutControlComponent() {
        EnumSet.noneOf(MatchRole.class);
        this.priority = Priority4.P1;
    }

    @Override
    public Priority4 getPriority() {
        return this.priority;
    }

    @Override
    public void onDestroy() {
        // Pending handler runnables are removed and the references cleared, so later callbacks
        // find widget and dataChannel null and post nothing.
        this.handler.removeCallbacksAndMessages(null);
        this.widget = null;
        this.dataChannel = null;
        this.containerView = null;
    }

    public final void updateWidgetWithBattleState(boolean isFinish) {
        // If no widget is bound or the co-host link is not Linked, nothing is posted and the tray
        // is left unchanged.
        if (this.widget == null) {
            return;
        }

        if (ServiceLocator7.getMultiHostService().getCohostStatus() != LinkStatus2.Linked) {
            return;
        }

        boolean serviceIsHost = ServiceLocator7.getLiveMatchService().isHost();
        // The event's vertical offset is the battle info's punish effect plus its draw effect.
        int offsetY = ServiceLocator7.getLiveMatchHelper().getBattleInfo().getPunishEffect() + ServiceLocator7.getLiveMatchHelper().getBattleInfo().getDrawEffect();
        CrossRoomLinkEvent tw = new CrossRoomLinkEvent(0, "MatchLayoutControlComponent_updateWidgetWithBattleState");
        // A finished match always posts isHost false; otherwise the live match service's host flag
        // is used.
        tw.isHost = isFinish ? false : serviceIsHost;
        tw.offsetY = (offsetY);

        DataChannel dataChannel = this.dataChannel;
        if(dataChannel != null) {
            dataChannel.post(LinkCrossRoomStateChangeEvent.class, tw);
        }

        this.updateGiftTrayLayout();
    }

    public final void updateGiftTrayLayout() {
        // More than two online hosts take the small on-window tray; two or fewer take the normal
        // tray.
        if (ServiceLocator7.getMultiHostService().getOnlineHostList(true).size() > 2) {
            Logger.w("live_host_change", "more than 2");
            GiftPanelChangeData value;
            // With the audience 1v1 tray setting on, nothing is posted if the channel already
            // holds this tray type; with the setting off, the tray is posted every time.
            if(LiveMatchAudience1v1ArchGiftTraySetting.INSTANCE.isEnable() && this.dataChannel != null
                    && (value = (GiftPanelChangeData) this.dataChannel.get(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class)) != null
                    && value.optType == GiftTrayType.SMALL_TRAY_ON_WINDOW.getValue()) {
                return;
            }

            Logger.w("live_host_change", "more than 2 post success");
            if(this.dataChannel != null) {
                this.dataChannel.post(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class, MatchTrayFactory.create(GiftTrayType.SMALL_TRAY_ON_WINDOW.getValue()));
            }
        } else {
            Logger.w("MatchLayoutControlComponent", "live_host_change, less than 3");
            GiftPanelChangeData value;
            // Applies the same repeat check, this time for the normal tray.
            if(LiveMatchAudience1v1ArchGiftTraySetting.INSTANCE.isEnable() && this.dataChannel != null
                    && (value = (GiftPanelChangeData) this.dataChannel.get(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class)) != null
                    && value.optType == GiftTrayType.NORMAL_TRAY.getValue()) {
                return;
            }

            Logger.w("MatchLayoutControlComponent", "live_host_change, less than 3 post success");
            if(this.dataChannel != null) {
                this.dataChannel.post(CoHostAndMultiGuestSceneGiftPanelChangeChannel.class, MatchTrayFactory.create(GiftTrayType.NORMAL_TRAY.getValue()));
            }
        }
    }

    @Override
    public void onAudienceInfo(MatchEvent event, BattleInfoScene battleInfoScene) {}

    @Override
    public void onLinkStateChanged(int oldState, int newState, List linkedUsers, List joinedUsers, List leftUsers, List changedUsers) {}

    @Override
    public void onIMMessage(BaseMessage2 baseMessage) {

    }

    @Override
    public void onUserListChanged(List<MatchUser> users, List<MatchUser> oldUsers) {
        // Acts only when the new list is non-empty and its size differs from the old one, or when
        // there is no old list; oldUsers is cast to ArrayList to read its size.
        if (!users.isEmpty() && (oldUsers == null || users.size() != ((ArrayList)oldUsers).size())) {
            // If the drop-off setting is on, exactly two hosts are online with an active match,
            // the layout is shifted and the playbook is ordered before PUNISH_START, the shift is
            // undone and the flag cleared so that a later start can shift again.
            if (LiveMatchDropOffSetting.INSTANCE.isEnable() && LayoutModeConfig.isTwoHostsInProgress() && this.containerOffsetApplied && ServiceLocator7.getLiveMatchService().getPlaybook(false).compareTo(BattleState.PUNISH_START) < 0) {
                LinkRoomController linkRoom = ServiceLocator7.getMultiHostService().getLinkRoomController();
                if(linkRoom != null) {
                    LinkMicLayoutController layoutController = linkRoom.getLinkRoomState();
                    if(layoutController != null) {
                        layoutController.setScale(0.0F, 0, true);
                    }
                }

                this.containerOffsetApplied = false;
            }
        }

        // Runs on every user-list callback, even when the size did not change.
        this.updateGiftTrayLayout();

    }

    @Override
    public void onMatchTypeChanged(MatchType matchType) {

    }


    @Override public void onStartState(MatchLayoutEvent stateEvent) {


        MultiCoHostSheetHelper.dismissSheetByTag("");
        // With no invite, the round duration is reported as the text null, because String.valueOf
        // receives a null Long.
        String channelId = String.valueOf(ServiceLocator7.getMultiHostService().getChannelId());
        BattleRoomInfo inviteInfo = ServiceLocator7.getLiveMatchService().getInviteInfo(false);
        EventTracker19.reportBattleStart(channelId, String.valueOf(inviteInfo != null ? Long.valueOf(inviteInfo.getRoundDuration2()) : null));
        // Only the anchor shifts the layout, and the shift is skipped when it is already applied
        // or the match is 1v1.
        if (isAnchor) {
            if (this.containerOffsetApplied || LayoutModeConfig.isMatch1v1Active()) {
                Logger.w("MatchLayoutControlComponent", "already move down or is 1v1 Match no need move");
            } else {
                Logger.d("MatchLayoutControlComponent", "start moveDown, set container offsetY 16F");
                LinkRoomController linkRoom = ServiceLocator7.getMultiHostService().getLinkRoomController();
                if (linkRoom != null) {
                    LinkMicLayoutController layoutController = linkRoom.getLinkRoomState();
                    if (layoutController != null) {
                        layoutController.setScale(16.0F, 260, true);
                    }
                }

                // The flag is set even when the link room or its controller is missing, so a later
                // start will not try again.
                this.containerOffsetApplied = true;
            }

            LinkMicRuntimeState.quickPairStatus = "";
        }

        View v = this.containerView;
        // The state is reported only when the container view is unbound or not visible; users come
        // from the event when it is a LiveMatchModel and are null otherwise, and the anchor flag
        // is always false here.
        if(v == null || this.containerView.getVisibility() != View.VISIBLE) {
            BattleReporter reporter = BattleReporter.INSTANCE;

            if(stateEvent instanceof LiveMatchModel) {
                LiveMatchModel event = (LiveMatchModel) stateEvent;
                reporter.reportState(event != null ? event.users : null, false);
            } else reporter.reportState(null, false);
        }

        // The runnable tagged 280 goes through the handler 1000 ms later, so onDestroy can drop it
        // while it is still pending; the one tagged 281 is posted to the container view and only
        // when that view is bound.
        ViewUtils5.postDelayed(1000L, this.handler, new ARunnableS98S0100000_13(this,280));

        View postView = this.containerView;
        if (postView != null) {
            HandlerHook.viewPost(postView, new ARunnableS98S0100000_13(this, 281));
        }
    }

    @Override
    public void onFinishState(MatchLayoutEvent stateEvent) {
        Logger.d("MatchLayoutControlComponent", "moveToEnd, reset container offsetY 0");
        // Unlike start, this reset runs for anchor and audience alike and does not check the flag
        // first; passing true makes the posted event carry isHost false.
        LinkRoomController linkRoom = ServiceLocator7.getMultiHostService().getLinkRoomController();
        if(linkRoom != null) {
            LinkMicLayoutController layoutController = linkRoom.getLinkRoomState();
            if(layoutController != null) {
                layoutController.setScale(0.0F, 0, true);
            }
        }

        this.containerOffsetApplied = false;
        this.updateWidgetWithBattleState(true);
    }

    @Override
    public void onSettleState(MatchLayoutEvent stateEvent) {
    }

    @Override
    public void onPunishState(MatchLayoutEvent stateEvent) {
        View v = this.containerView;
        // Uses the same visibility check as the start state, but here the bound isAnchor value is
        // reported.
        if(v == null || this.containerView.getVisibility() != View.VISIBLE) {
            BattleReporter reporter = BattleReporter.INSTANCE;
            boolean isAnchor = this.isAnchor;

            List<MatchUser> users = null;
            if(stateEvent instanceof LiveMatchModel) {
                LiveMatchModel event = (LiveMatchModel) stateEvent;
                if(event != null) users = event.users;
            }

            reporter.reportState(users, isAnchor);
        }

        View offsetView = this.containerView;
        if (offsetView != null) {
            // In the punish state, the container view's y offset is set back to 0 before the
            // cross-room event is posted.
            ViewUtils5.setOffsetY(0, offsetView);
        }

        this.updateWidgetWithBattleState(false);
    }

    @Override
    public void onDrawState(MatchLayoutEvent stateEvent) {
    }

    @Override
    public void onBattleInfo(BattleInfoResponse battleInfoResponse, BattleInfoScene scene) {
    }

    @Override
    public void bindWidget(MatchBaseWidget widget) {
        this.widget = widget;
        // The data channel comes from the widget; when it is null, isAnchor falls back to false
        // and every post in this class is skipped.
        this.dataChannel = widget.provideDataChannel();

        DataChannel dataChannel = this.dataChannel;
        this.isAnchor = dataChannel != null ? LiveUtilsKt.isAnchor(dataChannel) : false;

        // The container view is looked up once by resource id and may be null; the visibility
        // checks treat null as not visible.
        this.containerView = widget.findViewById(R.id.lq9);
    }
}
