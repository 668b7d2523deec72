/*
 * Logs a failed startCountDown for one uid and acts as a Consumer2 error callback. Its kind, fixed
 * at construction, chooses whether the entry goes under the quick-battle or the quick-co-host
 * countdown tag. Each log call is wrapped in a matching TraceLogger begin/end pair.
 */
package Y;
import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.Logger26;
import app.ui.Consumer2;


public class CountDownErrorLogger implements Consumer2 {
    public final int kind;
    /**
     * Not final, and read only when a log is written, so a uid changed after construction is the
     * one that appears in the entry.
     */
    public long uid;

    public CountDownErrorLogger(long uid, int kind) {
        this.kind = kind;
        this.uid = uid;
    }

    public static final void onQuickBattleError(CountDownErrorLogger countDownErrorLogger, Object throwable) {
        TraceLogger.begin("QuickBattleCountDownManager@138e.startCountDown$3");
        Logger26.error("QuickBattleCountDownManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("startCountDown, uid=").append(countDownErrorLogger.uid).append(", throwable=").append(throwable)));
        TraceLogger.end("QuickBattleCountDownManager@138e.startCountDown$3");
    }

    public static final void onQuickCoHostError(CountDownErrorLogger countDownErrorLogger, Object throwable) {
        TraceLogger.begin("QuickCoHostCountDownManager@d846.startCountDown$3");
        Logger26.error("QuickCoHostCountDownManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("startCountDown, uid=").append(countDownErrorLogger.uid).append(", throwable=").append(throwable)));
        TraceLogger.end("QuickCoHostCountDownManager@d846.startCountDown$3");
    }

    @Override // Consumer2
    public final void accept(Object obj) {
        // Kind 0 logs as quick battle and kind 1 as quick co-host; any other kind drops the
        // throwable without logging.
        switch (this.kind) {
            case 0:
                onQuickBattleError(this, obj);
                return;
            case 1:
                onQuickCoHostError(this, obj);
                return;
            default:
                return;
        }
    }
}
