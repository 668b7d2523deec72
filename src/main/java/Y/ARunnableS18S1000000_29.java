/*
 * Runnable that holds one string and runs one of two jobs picked by $t. Tag 0 passes the string to
 * ShakeLogger.turnSwitch, and tag 1 reports it to VsaCardManager as an init failure with the
 * message init fail. Both open and close a TraceLogger section and swallow only throwables that
 * ExceptionFilter marks as ignorable.
 */
package Y;

import X.ExceptionFilter;
import X.ShakeLogger;
import X.TraceLogger;
import X.VsaCardManager;

public class ARunnableS18S1000000_29 implements Runnable {
    public final int $t;
    /**
     * Sole input for either job, handed on unchanged.
     */
    public String s0;

    // $t selects which of the merged bodies runs
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    public static final void run$0(ARunnableS18S1000000_29 this$0) {
        TraceLogger.begin("GlobalShakeManager@574a.turnSwitch$1");
        try {
            ShakeLogger.turnSwitch(this$0.s0);
        } catch (Throwable th) {
            // A rethrown throwable skips the TraceLogger.end call below.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GlobalShakeManager@574a.turnSwitch$1");
    }

    public static final void run$1(ARunnableS18S1000000_29 this$0) {
        TraceLogger.begin("EcUgVSAManager@aafd.firstShowVSAProductCard$1$1$1$1$onCardInitFail$$inlined$runOnWorkerThread$1");
        try {
            String str = this$0.s0;
            VsaCardManager.reportInitFailure("init fail", str);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EcUgVSAManager@aafd.firstShowVSAProductCard$1$1$1$1$onCardInitFail$$inlined$runOnWorkerThread$1");
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    /**
     * A tag other than 0 or 1 builds a runnable whose run does nothing.
     */
    public ARunnableS18S1000000_29(String str, int i) {
        this.$t = i;
        this.s0 = str;
    }
}
