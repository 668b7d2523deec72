/*
 * Forwards a traffic change report from a network connection to that connection's listener. The
 * report is a url, two long counts and a flag. Tag 0 expects a CronetWebsocketConnection in l1 and
 * logs any Exception from the listener. Tag 1 expects a TTFrontierConnection and drops any
 * Exception without logging. In both, other throwables are rethrown unless ExceptionFilter marks
 * them ignorable.
 */
package Y;

import X.ErrorLogger;
import X.ExceptionFilter;
import X.TraceSection;

import com.ttnet.org.chromium.net.impl.CronetWebsocketConnection;
import com.ttnet.org.chromium.net.impl.TTFrontierConnection;

public class ARunnableS1S1110200_31 implements Runnable {
    public final int $t;
    public Object l1;
    public String s0;
    public long j3;
    public long j4;
    public boolean z2;

    /**
     * The connection is stored untyped, so the tag must match its class. A mismatch fails with
     * ClassCastException inside the try, which tag 0 logs and tag 1 discards.
     */
    public ARunnableS1S1110200_31(Object connection, String url, long txBytes, long rxBytes, boolean flag, int type) {
        $t = type;
        l1 = connection;
        s0 = url;
        j3 = txBytes;
        j4 = rxBytes;
        z2 = flag;
    }

    public static final void run$0(ARunnableS1S1110200_31 runnable) {
        TraceSection.begin("CronetWebsocketConnection@25f3.onTrafficChanged$1");
        try {
            // The inner catch turns any Exception from the cast or the listener into a log entry,
            // so only non-Exception throwables reach the outer filter.
            try {
                CronetWebsocketConnection cronetWebsocketConnection = (CronetWebsocketConnection) runnable.l1;
                cronetWebsocketConnection.LIZIZ.onTrafficChanged(cronetWebsocketConnection, runnable.s0, runnable.j3, runnable.j4, runnable.z2);
            } catch (Exception e) {
                ErrorLogger.log("Exception in callback: ", e);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("CronetWebsocketConnection@25f3.onTrafficChanged$1");
    }

    public static final void run$1(ARunnableS1S1110200_31 runnable) {
        TraceSection.begin("TTFrontierConnection@4ff9.onTrafficChanged$1");
        try {
            TTFrontierConnection tTFrontierConnection = (TTFrontierConnection) runnable.l1;
            tTFrontierConnection.LJIILJJIL.onTrafficChanged(tTFrontierConnection, runnable.s0, runnable.j3, runnable.j4, runnable.z2);
        } catch (Exception ignored) {
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceSection.end("TTFrontierConnection@4ff9.onTrafficChanged$1");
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
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
