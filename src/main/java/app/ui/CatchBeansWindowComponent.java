/*
 * Lowers the co-host layout while the catch-beans phase runs and restores it afterwards. A start
 * schedules the move down on the main looper. Unload, disconnect and any status from FINISH onward
 * restore the layout. The movedDown flag makes each direction act only once in turn, and a false
 * enabled flag turns the whole behaviour off. The modularization setting chooses the target:
 * either a scale on the link room state, or a switch between two fixed layouts on the layout
 * adapter.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CatchBeansWindowComponent extends CatchBeansComponentBase {

    /**
     * Set by a move down and cleared by the next restore, so repeated calls in the same direction
     * do nothing.
     */
    public boolean movedDown;

    @Override
    public String getLogTag() {
        return "CatchBeansWindowComponent";
    }

    public CatchBeansWindowComponent(boolean enabled, DataChannel dataChannel, Function0<? extends CompetitionStatus> statusProvider, List<BattleRivalUser> participants) {
        super(enabled, dataChannel, statusProvider, participants);
    }

    @Override
    public void onCatchBeansStart() {
        super.onCatchBeansStart();
        BizInfo bizInfo = ServiceLocator.getCompetitionService().getBizInfo(false);
        // A null bizInfo counts as no invitation sent. Example: when an invitation was sent, the
        // move down runs after 500 ms; otherwise it is posted with a 0 ms delay.
        final boolean invitationSent = bizInfo != null && bizInfo.isInvitationSent;
        HandlerUtils.postDelayed(invitationSent ? 500L : 0L, new BPEAHandler(Looper.getMainLooper()), () -> updateContainerOffsetY(true));
    }

    @Override
    public void onUnload() {
        super.onUnload();
        // This runs after the base class reset and puts the layout back.
        updateContainerOffsetY(false);
    }

    public final void updateContainerOffsetY(boolean z) {
        log("updateContainerOffsetY, moveDown = " + z);
        // The log line comes before this check, so a disabled component still logs every call.
        if (!this.enabled) {
            return;
        }
        if (z) {
            if (this.movedDown) {
                return;
            }
            // The flag is set before the target lookup, so even when neither target exists a later
            // move down is skipped.
            this.movedDown = true;
            log("updateContainerOffsetY down to 40");
            // Legacy path: setScale(40, 1, true) on the link room state, if present. Modular path:
            // switch to the twelve layout.
            if (!BattleUiSettings.getLiveMatchModularizationEnable()) {
                LinkSession linkSession = ServiceLocator.getMultiHostService().getLinkSession();
                CoHostDelegate linkRoomState = linkSession == null ? null : linkSession.getLinkRoomState();
                if (linkRoomState != null) {
                    linkRoomState.setScale(40.0f, 1, true);
                }
            } else {
                CoHostLayoutAdapter coHostLayoutAdapter = ServiceLocator.getMultiHostService().getCoHostLayoutAdapter();
                if (coHostLayoutAdapter != null) {
                    coHostLayoutAdapter.switchNewLayout(FixedSceneTwelveLayout.INSTANCE);
                }
            }
            // Clears the shared quick-pair status to an empty string on each move down.
            LinkMicRuntimeState.quickPairStatus = "";
            return;
        }
        // Restores only after an earlier move down. It uses the same setting split, either
        // setScale(0, 0, true) or the thirteen layout.
        if (this.movedDown) {
            this.movedDown = false;
            log("updateContainerOffsetY set to 0");
            if (!BattleUiSettings.getLiveMatchModularizationEnable()) {
                LinkSession linkSession2 = ServiceLocator.getMultiHostService().getLinkSession();
                CoHostDelegate linkRoomState2 = linkSession2 == null ? null : linkSession2.getLinkRoomState();
                if (linkRoomState2 == null) {
                    return;
                }
                linkRoomState2.setScale(0.0f, 0, true);
                return;
            }
            CoHostLayoutAdapter coHostLayoutAdapter2 = ServiceLocator.getMultiHostService().getCoHostLayoutAdapter();
            if (coHostLayoutAdapter2 == null) {
                return;
            }
            coHostLayoutAdapter2.switchNewLayout(FixedSceneThirteenLayout.INSTANCE);
        }
    }

    @Override
    public void onDisconnected(long j, AbnormalDisconnectReason abnormalDisconnectReason) {
        updateContainerOffsetY(false);
    }

    @Override
    public void onStatusChanged(CompetitionStatus competitionStatus, BizInfo bizInfo) {
        super.onStatusChanged(competitionStatus, bizInfo);
        // compareTo follows enum declaration order, so FINISH and every constant declared after it
        // restore the layout. The base call has already run any hook for this status.
        if (competitionStatus.compareTo(CompetitionStatus.FINISH) >= 0) {
            updateContainerOffsetY(false);
        }
    }
}
