/*
 * Binds a trace key so that callers log with just an event and a message. Debug and error delegate
 * to AiKitLogger, while info builds the INFO prefix itself and invokes the shared sink directly.
 * Every call takes its tag from TraceTagProvider.
 */
package app.ui;

import com.bytedance.aigc.proto.Level;

import kotlin.Unit;

public final class AiKitTraceLogger {

    public final AiKitTraceKey traceKey;

    public AiKitTraceLogger(AiKitTraceKey traceKey, AIKitTraceEvent aikitTraceEvent) {
        this.traceKey = traceKey;
    }

    public final void debug(String event, String msg) {
        AiKitLogger.debug(TraceTagProvider.getTag(), this.traceKey, event, msg);
    }

    public final void error(String event, String msg, Throwable th) {
        AiKitLogger.error(TraceTagProvider.getTag(), this.traceKey, event, msg, th);
    }

    public final void info(String event, String msg) {
        String tag = TraceTagProvider.getTag();
        AiKitTraceKey aiKitTraceKey = this.traceKey;
        FourArgCallback<? super String, ? super String, ? super String, ? super Throwable, Unit> fourArgCallback = AiKitLogger.sink;
        // With no sink installed, the INFO message is dropped, as it is in AiKitLogger.
        if (fourArgCallback != null) {
            if (tag == null) {
                tag = TraceTagProvider.getTag();
            }
            fourArgCallback.invoke(Level.INFO.toString(), AiKitLogTag.buildTag(tag, aiKitTraceKey.business.toString(), event), msg, null);
        }
    }
}
