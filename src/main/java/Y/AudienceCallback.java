/*
 * Adapts two one-argument callbacks to Kotlin's Function1, choosing the body by a switchIndex
 * fixed at construction; each body reads the captured target and timestamp. Index 0 refreshes a
 * fragment's timestamp and ignores the argument, index 1 reads a WidgetPair argument and updates a
 * user-info widget's pending state. Both return null, as does any other index.
 */
package Y;

import X.PerfLevel;
import X.WidgetPair;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import kotlin.jvm.functions.Function1;

public class AudienceCallback implements Function1 {
    /**
     * Cast per index: a fragment for 0, a user-info widget for 1; a mismatched object fails with
     * ClassCastException only when invoke runs.
     */
    public Object target;
    public long timestamp;
    public final int switchIndex;

    public AudienceCallback(Object target, long timestamp, int index) {
        this.switchIndex = index;
        this.target = target;
        this.timestamp = timestamp;
    }

    /**
     * Passes false as the second argument and never reads the incoming value.
     */
    public static final Object refreshTimestamp(AudienceCallback self, Object value) {
        ((AbsAudienceInteractionFragment) self.target).refreshTimestamp(self.timestamp, false);
        return null;
    }

    public static final Object applyPair(AudienceCallback self, Object value) {
        LiveRoomUserInfoWidget target = (LiveRoomUserInfoWidget) self.target;
        long timestamp = self.timestamp;
        WidgetPair pair = (WidgetPair) value;
        String tag = LiveRoomUserInfoWidget.TAG;
        target.getClass();
        // Below LEVEL_HIGH the timestamp is kept; otherwise it is cleared and a pending like count is shown.
        if (pair.second.ordinal() < PerfLevel.LEVEL_HIGH.ordinal()) {
            target.pendingTimestamp = timestamp;
        } else {
            target.pendingTimestamp = 0L;
            // The like count is shown only when a like is pending and a LikeMessage is stored;
            // otherwise only the reset happens.
            if (target.pendingLike) {
                LikeMessage message = target.likeMessage;
                if (message != null) {
                    target.showLikeCount(message.total);
                }
            }
        }
        return null;
    }

    // Runs the body selected by switchIndex.
    @Override
    public final Object invoke(Object value) {
        switch (this.switchIndex) {
            case 0: return refreshTimestamp(this, value);
            case 1: return applyPair(this, value);
            default: return null;
        }
    }
}
