/*
 * Implements the prepared state. On both onPrepared and onQuickCoHostFinish, it leaves the match
 * pool, may post a cross-room link state change and then moves back to NONE. The two paths share
 * the same tail and differ only in the action, reason and battle content given to
 * exitMatchPoolDefault.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class QuickCoHostStatePrepared extends QuickCoHostStateBase<Object> {

    public QuickCoHostStatePrepared(CoHostStatus status, PairContext context, Object obj) {
        super(status, context, obj);
    }

    @Override
    public void onPrepared() {
        // onPrepared always exits with TEAM_PAIR_CONNECTED and reason 2, with no battle content.
        QuickCoHostStateBase.exitMatchPoolDefault(this, true, 0L, CoHostAction.TEAM_PAIR_CONNECTED, 2, null, null, null, null, 486);
        // The event is posted only when co-host is enabled in the model and UnionSessionHelper is
        // disabled. It also needs the context to have a data channel, where CrossRoomLinkEvent(6,
        // ...) is put under the LinkCrossRoomStateChangeEvent key.
        if (context.getModel().coHostEnabled) {
            if (!UnionSessionHelper.isEnabled()) {
                CrossRoomLinkEvent crossRoomLinkEvent = new CrossRoomLinkEvent(6, "QuickCoHostStatePrepared");
                DataChannel dataChannel = context.getDataChannel();
                if (dataChannel != null) {
                    dataChannel.put(LinkCrossRoomStateChangeEvent.class, crossRoomLinkEvent);
                }
            }
        }
        // The move to NONE comes after the pool exit and the event, with FIRST_FRAME_RENDER as the
        // reason.
        transitToStatus(CoHostStatus.NONE, null, AutoMatchFailReason.FIRST_FRAME_RENDER);
    }

    @Override
    public void onQuickCoHostFinish(Integer num, CoHostAction coHostAction, BattleGamePlayContent battleGamePlayContent) {
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onQuickCoHostFinish exitReason:").append(num).append(", exitType:").append(coHostAction).append(", battleGamePlayContent:").append(battleGamePlayContent));
        Logger26.debug("QuickCoHostStatePrepared", build);
        // The finish path passes the caller's reason, action and battle content straight through,
        // unlike onPrepared.
        QuickCoHostStateBase.exitMatchPoolDefault(this, true, 0L, coHostAction, num, battleGamePlayContent, null, null, null, 454);
        if (context.getModel().coHostEnabled) {
            if (!UnionSessionHelper.isEnabled()) {
                CrossRoomLinkEvent crossRoomLinkEvent = new CrossRoomLinkEvent(6, "QuickCoHostStatePrepared");
                DataChannel dataChannel = context.getDataChannel();
                if (dataChannel != null) {
                    dataChannel.put(LinkCrossRoomStateChangeEvent.class, crossRoomLinkEvent);
                }
            }
        }
        // Uses the same FIRST_FRAME_RENDER reason as onPrepared, whatever the finish reason was.
        transitToStatus(CoHostStatus.NONE, null, AutoMatchFailReason.FIRST_FRAME_RENDER);
    }

    /**
     * This state always reports itself as not team-pair capable.
     */
    @Override
    public boolean isTeamPairCapable() {
        return false;
    }
}
