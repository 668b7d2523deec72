/*
 * Static logging entry point that builds a tag prefix and forwards the level, prefix, message and
 * optional throwable to a single replaceable sink callback. While no sink is set, every call is
 * dropped.
 */
package app.ui;

import com.bytedance.aigc.proto.Level;

import kotlin.Unit;

public final class AiKitLogger {

    public static final AiKitTraceLogger logger = new AiKitTraceLogger(
            AigcSceneConfigs.DEFAULT_KEY, AiKitTraceKeys.CUSTOMIZE
    );

    /**
     * Each method reads this into a local once, so a concurrent reassignment cannot make it null
     * between the check and the invoke.
     */
    public static FourArgCallback<? super String, ? super String, ? super String, ? super Throwable, Unit> sink;

    public static void debug(String tag, AiKitTraceKey key, String event, String msg) {
        FourArgCallback<? super String, ? super String, ? super String, ? super Throwable, Unit> fourArgCallback = sink;
        if (fourArgCallback != null) {
            // A null tag falls back to TraceTagProvider.getTag(). Only key.business goes into the
            // prefix, so key must not be null.
            fourArgCallback.invoke(Level.DEBUG.toString(), AiKitLogTag.buildTag(tag == null ? TraceTagProvider.getTag() : tag, key.business.toString(), event), msg, null);
        }
    }

    public static void error(String tag, AiKitTraceKey key, String event, String msg, Throwable t) {
        FourArgCallback<? super String, ? super String, ? super String, ? super Throwable, Unit> fourArgCallback = sink;
        if (fourArgCallback != null) {
            // Same as debug, but at ERROR level and with the throwable passed through to the sink.
            fourArgCallback.invoke(Level.ERROR.toString(), AiKitLogTag.buildTag(tag == null ? TraceTagProvider.getTag() : tag, key.business.toString(), event), msg, t);
        }
    }
}
