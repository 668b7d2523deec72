/*
 * Delivers a code, a text and a target object to one of four receivers, chosen by kind. Kind 0
 * reports a websocket connection state change to the connection's listener and logs any Exception
 * instead of propagating it. Kinds 1 to 3 forward the same three values to three LynxEventReporter
 * entry points, which differ in the argument order and in how the target is typed. Only kind 0 is
 * wrapped in TraceLogger markers and the ExceptionFilter check.
 */
package Y;

import app.ui.ErrorLogger;
import app.ui.ExceptionFilter;
import app.ui.LynxEventSink;
import app.ui.TraceLogger;

import com.zenlafen.tasm.eventreport.LynxEventReporter;
import com.ttnet.org.chromium.net.impl.CronetWebsocketConnection;

import java.util.Map;

public class ARunnableS8S1101000_31 implements Runnable {
    public final int kind;
    /**
     * The connection state for kind 0; otherwise the event code passed to the reporter.
     */
    public int code;
    public String text;
    /**
     * A CronetWebsocketConnection for kind 0, a LynxEventSink for kind 2 and a Map for kind 3; for
     * kind 1 it is passed on untyped.
     */
    public Object target;

    public ARunnableS8S1101000_31(int code, String text, Object target, int kind) {
        this.kind = kind;
        this.code = code;
        this.text = text;
        this.target = target;
    }

    public static final void runOnConnectionStateChanged(ARunnableS8S1101000_31 runnable) {
        TraceLogger.begin("CronetWebsocketConnection@25f3.onConnectionStateChanged$1");
        try {
            int state = runnable.code;
            String message = runnable.text;
            try {
                CronetWebsocketConnection connection = (CronetWebsocketConnection) runnable.target;
                connection.LIZIZ.onConnectionStateChanged(connection, state, message);
            } catch (Exception e) {
                ErrorLogger.log("Exception in callback: ", e);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CronetWebsocketConnection@25f3.onConnectionStateChanged$1");
    }

    public static final void runReportEvent(ARunnableS8S1101000_31 runnable) {
        // These three reporter calls have no trace markers and no exception filter, so anything
        // they throw leaves run() directly.
        LynxEventReporter.LIZLLL(runnable.code, runnable.text, runnable.target);
    }

    public static final void runReportEventWithSink(ARunnableS8S1101000_31 runnable) {
        // In this call the target comes first, before the code and the text.
        LynxEventReporter.LIZJ((LynxEventSink) runnable.target, runnable.code, runnable.text);
    }

    public static final void runReportEventWithMap(ARunnableS8S1101000_31 runnable) {
        LynxEventReporter.LJII(runnable.code, runnable.text, (Map) runnable.target);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runOnConnectionStateChanged(this);
                return;
            case 1:
                runReportEvent(this);
                return;
            case 2:
                runReportEventWithSink(this);
                return;
            case 3:
                runReportEventWithMap(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
