/*
 * Packs one of five deferred actions into a single runnable object selected by an integer kind,
 * with two untyped payloads that are cast back to the expected types only when the task runs.
 * Kinds 0 to 3 clear a battle-invite time-left value in a data channel to zero and then call an
 * optional callback. Kind 4 starts a competition timer with zero values in the time unit carried
 * by the second payload.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleInvitingTimeLeftChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public class DataChannelRunnable implements Task5 {

    /**
     * Fixed at construction, unlike target and extra. It picks the static body that run dispatches
     * to, and any value outside 0 to 4 makes run do nothing.
     */
    public final int kind;
    public Object target;
    public Object extra;

    /**
     * Arguments come in the order target, extra, kind. Each body casts the payloads to the types
     * its kind expects, so a mismatch shows up only when run executes, as a ClassCastException.
     */
    public DataChannelRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            default:
                return;
        }
    }

    public static final void run$0(DataChannelRunnable dataChannelRunnable) {
        DataChannel dataChannel = (DataChannel) dataChannelRunnable.target;
        // Both payloads are optional for kinds 0 to 3 and are checked separately, so the callback
        // still runs when no channel was supplied.
        if (dataChannel != null) {
            // Stores zero as a long under the channel-class key before the callback is invoked.
            dataChannel.put(BattleInvitingTimeLeftChannel.class, 0L);
        }
        Function0 function0 = (Function0) dataChannelRunnable.extra;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same channel reset and callback as kind 0; kinds 0 to 3 are identical.
     */
    public static final void run$1(DataChannelRunnable dataChannelRunnable) {
        DataChannel dataChannel = (DataChannel) dataChannelRunnable.target;
        if (dataChannel != null) {
            dataChannel.put(BattleInvitingTimeLeftChannel.class, 0L);
        }
        Function0 function0 = (Function0) dataChannelRunnable.extra;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void run$2(DataChannelRunnable dataChannelRunnable) {
        DataChannel dataChannel = (DataChannel) dataChannelRunnable.target;
        if (dataChannel != null) {
            dataChannel.put(BattleInvitingTimeLeftChannel.class, 0L);
        }
        Function0 function0 = (Function0) dataChannelRunnable.extra;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void run$3(DataChannelRunnable dataChannelRunnable) {
        DataChannel dataChannel = (DataChannel) dataChannelRunnable.target;
        if (dataChannel != null) {
            dataChannel.put(BattleInvitingTimeLeftChannel.class, 0L);
        }
        Function0 function0 = (Function0) dataChannelRunnable.extra;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * There is no null check here, so target must be a CompetitionTimerManager and extra a
     * TimeUnit. Both start arguments are zero in that unit.
     */
    public static final void run$4(DataChannelRunnable dataChannelRunnable) {
        ((CompetitionTimerManager) dataChannelRunnable.target).start(0L, 0L, (TimeUnit) dataChannelRunnable.extra);
    }
}
