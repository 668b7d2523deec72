/*
 * Defers reporting of a failed charge. Both jobs pass the stored ChargeParams, -1, the code i3,
 * the Throwable l1 and the Diamond's iapId to ChargeResultReporter.INSTANCE.reportFailure, and
 * differ only in the trace label around the call. Any other $t does nothing.
 */
package Y;

import app.ui.ChargeParams;
import common.ChargeResultReporter;
import common.ExceptionFilter;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.wallet.Diamond;

public class ARunnableS14S0301000_30 implements Runnable {
    public final int $t;
    public Object l0;
    public int i3;
    public Object l1;
    public Object l2;

    public ARunnableS14S0301000_30(ChargeParams params, int code, Throwable e, Diamond diamond, int i) {
        $t = i;
        l0 = params;
        i3 = code;
        l1 = e;
        // l2 must hold a Diamond when run, because its iapId is read only at report time. A null
        // there throws inside the try, where ExceptionFilter decides whether it escapes.
        l2 = diamond;
    }

    public static final void run$0(ARunnableS14S0301000_30 runnable) {
        TraceLogger.begin("PayManager@437b.chargePay$1$onPositive$1");
        try {
            ChargeResultReporter.INSTANCE.reportFailure((ChargeParams) runnable.l0, -1, runnable.i3,
                    (Throwable) runnable.l1, ((Diamond) runnable.l2).iapId);
        } catch (Throwable e) {
            // Only errors ExceptionFilter.isIgnorable rejects escape, and they skip the end trace
            // call.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PayManager@437b.chargePay$1$onPositive$1");
    }

    public static final void run$1(ARunnableS14S0301000_30 runnable) {
        TraceLogger.begin("PayManager@437b.chargePayForNonLiveBusiness$createFailBlock$1$2");
        try {
            ChargeResultReporter.INSTANCE.reportFailure((ChargeParams) runnable.l0, -1, runnable.i3,
                    (Throwable) runnable.l1, ((Diamond) runnable.l2).iapId);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PayManager@437b.chargePayForNonLiveBusiness$createFailBlock$1$2");
    }

    @Override
    public final void run() {
        switch ($t) {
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

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
