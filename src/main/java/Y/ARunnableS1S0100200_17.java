/*
 * Runnable that pushes poll or pinned-message countdown values, or schedules widget content-text
 * updates, selected by the type code. Cases 0 and 4 round the remaining time down to whole seconds
 * before handing it on, while case 1 subtracts a full second. Cases 2 and 3 call a countdown
 * controller with a third argument that depends on a reset flag and a state value, clearing the
 * flag once it has been used. Every case runs inside a trace pair, and throwables are swallowed
 * only when ExceptionFilter accepts them.
 */
package Y;

import app.ui.CustomPollManager;
import common.ExceptionFilter;
import app.ui.CommentSettings2;
import app.ui.PinMessageManager;
import app.ui.PollInfo2;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveAbsPollEffectWidget;
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveGiftPollEffectWidget;

public class ARunnableS1S0100200_17 implements Runnable {
    public Object target;
    // Selects which action run() performs
    public final int type;
    /**
     * Identifier passed through unchanged as the first argument to every countdown call.
     */
    public long pollId;
    public long remainingMillis;

    /**
     * Argument order differs from the field order: the two longs come first, then the target, then
     * the type code.
     */
    public ARunnableS1S0100200_17(long j, long j2, Object obj, int i) {
        this.type = i;
        this.pollId = j;
        this.remainingMillis = j2;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The trace label is held in a local because case 0 uses it for both begin and end.
        String str = "PinMessageManager@ae43.countDown$2";
        switch (this.type) {
            case 0:
                TraceLogger.begin(str);
                try {
                    // Subtracting the remainder drops the partial second, e.g. 4370 becomes 4000;
                    // for a negative value such as -1500 Java's remainder is -500, giving -1000.
                    PinMessageManager.setCountdown(this.pollId, this.remainingMillis - (this.remainingMillis % 1000), (CommentSettings2) target);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str);
                return;
            case 1:
                TraceLogger.begin("PinMessageManager@ae43.promoteCountDown$2");
                try {
                    // A whole second is taken off without rounding, e.g. 4370 becomes 3370.
                    PinMessageManager.setCountdown(this.pollId, this.remainingMillis - 1000, (CommentSettings2) target);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PinMessageManager@ae43.promoteCountDown$2");
                return;
            case 2:
                TraceLogger.begin("LiveAbsPollEffectWidget@6e12.setContentText$1");
                try {
                    this.updateContentText();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LiveAbsPollEffectWidget@6e12.setContentText$1");
                return;
            case 3:
                TraceLogger.begin("LiveGiftPollEffectWidget@53e9.setContentText$1");
                try {
                    this.updateGiftContentText();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LiveGiftPollEffectWidget@53e9.setContentText$1");
                return;
            case 4:
                TraceLogger.begin("CustomPollManager@2501.countDown$1");
                try {
                    // Same whole-second rounding as case 0, sent through the shared
                    // CustomPollManager instance with a PollInfo2 target.
                    CustomPollManager.instance.setPollCountdown(this.pollId, this.remainingMillis - (this.remainingMillis % 1000), (PollInfo2) target);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("CustomPollManager@2501.countDown$1");
                return;
            default:
                return;
        }
    }

    /**
     * Picks the controller's third argument: 0 when a reset is pending, which also clears the flag
     * so only the first call after a reset uses 0, then 300 when state is 257, else 600.
     */
    public final void updateContentText() {
        if (((LiveAbsPollEffectWidget) target).needsReset) {
            ((LiveAbsPollEffectWidget) target).getCountdownController().scheduleUpdate(this.pollId, this.remainingMillis, 0);
            ((LiveAbsPollEffectWidget) target).needsReset = false;
        } else if (((LiveAbsPollEffectWidget) target).state == 257) {
            ((LiveAbsPollEffectWidget) target).getCountdownController().scheduleUpdate(this.pollId, this.remainingMillis, 300);
        } else {
            ((LiveAbsPollEffectWidget) target).getCountdownController().scheduleUpdate(this.pollId, this.remainingMillis, 600);
        }
    }

    /**
     * Same choice as updateContentText but for the gift widget, reading pollStyle instead of state
     * to decide between 300 and 600.
     */
    public final void updateGiftContentText() {
        if (((LiveGiftPollEffectWidget) target).needsReset) {
            ((LiveGiftPollEffectWidget) target).getCountdownController().scheduleUpdate(this.pollId, this.remainingMillis, 0);
            ((LiveGiftPollEffectWidget) target).needsReset = false;
        } else if (((LiveGiftPollEffectWidget) target).pollStyle == 257) {
            ((LiveGiftPollEffectWidget) target).getCountdownController().scheduleUpdate(this.pollId, this.remainingMillis, 300);
        } else {
            ((LiveGiftPollEffectWidget) target).getCountdownController().scheduleUpdate(this.pollId, this.remainingMillis, 600);
        }
    }

    public String toString() {
        // Type code prefix shows which countdown action this instance carries.
        return this.type + "_" + super.toString();
    }
}
