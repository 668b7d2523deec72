/*
 * Adapts a two-argument function callback to several live-room widgets, with the constructor
 * fixing both the object acted on and an integer kind that picks one branch of invoke. Kind 0
 * copies a Boolean into a barrage slot's parameters. Kinds 1 to 3 send a pair of performance
 * levels to an audience fragment's data channel and log when the level changes. Kind 4 records or
 * clears a like-count pause on a user info widget. Each branch casts target and the arguments to
 * the types it expects, so a kind that does not match its target fails with a ClassCastException.
 */
package app.callbacks;

import app.ui.StringBuilderUtils;
import app.ui.WidgetPair;
import app.ui.PerfLevel;
import app.ui.Logger26;

import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.LowDevicePerfScalableChannel;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AudienceWidgetCallbacks implements Function2 {
    // Selects which callback body invoke runs
    public final int kind;
    /**
     * Cast per branch: kind 0 expects a SlotBarrageWidget, kinds 1 to 3 an
     * AbsAudienceInteractionFragment, and kind 4 a LiveRoomUserInfoWidget.
     */
    public Object target;

    public AudienceWidgetCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SlotBarrageWidget slotBarrageWidget = (SlotBarrageWidget) target;
                Boolean enabled = (Boolean) p1;
                // p2 is not read here, and p1 is stored without unboxing, so a null Boolean is
                // stored as is.
                slotBarrageWidget.slotParams.enabled = enabled;
                return Unit.INSTANCE;
            case 1:
                AbsAudienceInteractionFragment absAudienceInteractionFragment = (AbsAudienceInteractionFragment) target;
                PerfLevel oldLevel = (PerfLevel) p1;
                PerfLevel newLevel = (PerfLevel) p2;
                // The pair goes to the data channel on every call, even when both levels are
                // equal; only the log depends on a change, so levels A then B log "Downgrade
                // changed: A -> B" from their name() values.
                absAudienceInteractionFragment.dataChannel.observe(LowDevicePerfScalableChannel.class, new WidgetPair(oldLevel, newLevel));
                if (oldLevel != newLevel) {
                    Logger26.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Downgrade changed: ").append(oldLevel.name()).append(" -> ").append(newLevel.name())));
                }
                return null;
            case 2:
                AbsAudienceInteractionFragment interactionFragment = (AbsAudienceInteractionFragment) target;
                PerfLevel previousLevel = (PerfLevel) p1;
                PerfLevel currentLevel = (PerfLevel) p2;
                // Same body as kind 1 apart from the local names.
                interactionFragment.dataChannel.observe(LowDevicePerfScalableChannel.class, new WidgetPair(previousLevel, currentLevel));
                if (previousLevel != currentLevel) {
                    Logger26.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Downgrade changed: ").append(previousLevel.name()).append(" -> ").append(currentLevel.name())));
                }
                return null;
            case 3:
                AbsAudienceInteractionFragment audienceFragment = (AbsAudienceInteractionFragment) target;
                PerfLevel fromLevel = (PerfLevel) p1;
                PerfLevel toLevel = (PerfLevel) p2;
                audienceFragment.dataChannel.observe(LowDevicePerfScalableChannel.class, new WidgetPair(fromLevel, toLevel));
                if (fromLevel != toLevel) {
                    Logger26.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Downgrade changed: ").append(fromLevel.name()).append(" -> ").append(toLevel.name())));
                }
                return null;
            case 4:
                LiveRoomUserInfoWidget userInfoWidget = (LiveRoomUserInfoWidget) target;
                // Unboxing p1 throws a NullPointerException if it is null.
                boolean paused = ((Boolean) p1).booleanValue();
                Long pauseTime = (Long) p2;
                String tag = LiveRoomUserInfoWidget.TAG;
                // When paused, the time is stored and the count is left alone; when resumed, the
                // pause time is reset to 0 and, if like counts are shown and a LikeMessage has
                // been kept, the count is redrawn from its total.
                if (paused) {
                    userInfoWidget.likePauseTime = pauseTime;
                } else {
                    userInfoWidget.likePauseTime = 0L;
                    if (userInfoWidget.showLikeCount) {
                        LikeMessage likeMessage = userInfoWidget.lastLikeMessage;
                        if (likeMessage != null) {
                            userInfoWidget.updateLikeCount(likeMessage.total);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
