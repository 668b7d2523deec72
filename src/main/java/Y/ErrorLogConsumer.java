/*
 * Error-side callbacks chosen by index, with no captured state; the received object is the error.
 * Indices 0 and 1 log a sticker report failure under one tag, index 2 logs an RxJava error message
 * and then each stack frame on its own line, indices 3 and 4 discard the error, and index 5
 * forwards it to SDKServiceInitTask. An index outside 0 to 5 does nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger26;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.android.livesdk.init.SDKServiceInitTask;

public class ErrorLogConsumer implements Consumer2 {
    // Selects which of the callbacks below accept() runs.
    public final int index;

    public ErrorLogConsumer(int index) {
        this.index = index;
    }

    /**
     * Logs the step name followed by ", fail, error = " and the received throwable. It differs
     * from the next method only in step name and trace label.
     */
    public static final void reportStickerFirstFrame(ErrorLogConsumer elc, Object throwable) {
        TraceLogger.begin("GiftEffectAckHelper@c5b6.reportStickerFirstFrame$3");
        Logger26.log("GiftEffectAckHelper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("reportStickerFirstFrame").append(", fail, error = ").append(throwable)));
        TraceLogger.end("GiftEffectAckHelper@c5b6.reportStickerFirstFrame$3");
    }

    public static final void reportStickerInteractResult(ErrorLogConsumer elc, Object throwable) {
        TraceLogger.begin("GiftEffectAckHelper@c5b6.reportStickerInteractResult$2");
        Logger26.log("GiftEffectAckHelper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("reportStickerInteractResult").append(", fail, error = ").append(throwable)));
        TraceLogger.end("GiftEffectAckHelper@c5b6.reportStickerInteractResult$2");
    }

    /**
     * A null error is replaced with an UnknownError, so the message and stack-trace logging below
     * always have an object to read.
     */
    public static final void initRxJavaErrorHandlerTask(ErrorLogConsumer elc, Object it) {
        Throwable error = (Throwable)it;
        TraceLogger.begin("LiveSDKInitP2TaskNew@8c10.initRxJavaErrorHandlerTask$1L");
        if (error == null) {
            UnknownError unknownError = new UnknownError("unknown error");
            error = unknownError;
        }

        Logger26.log("RxJava", StringBuilderUtils.release(StringBuilderUtils.obtain().append("message = ").append(error.getMessage())));
        // Each stack frame becomes a separate entry prefixed with two tabs. For example, an error
        // with three frames produces four RxJava log lines: the message line plus one per frame.
        if (error.getStackTrace() != null) {
            for (StackTraceElement element : error.getStackTrace()) {
                Logger26.log("RxJava", StringBuilderUtils.release(StringBuilderUtils.obtain().append("\t\t").append(element.toString())));
            }
        }
        TraceLogger.end("LiveSDKInitP2TaskNew@8c10.initRxJavaErrorHandlerTask$1L");
    }

    // Intentionally does nothing with the error.
    public static final void ignoreFirst(ErrorLogConsumer elc, Object throwable) {
    }

    // Intentionally does nothing with the error.
    public static final void ignoreSecond(ErrorLogConsumer elc, Object throwable) {
    }

    /**
     * Casts the item to Throwable and passes it to the SDK init task's static handler. Unlike the
     * logging callbacks, it records no trace markers.
     */
    public static final void reportSdkInitError(ErrorLogConsumer elc, Object throwable) {
        SDKServiceInitTask._lambda$run$0((Throwable)throwable);
    }

    @Override
    public final void accept(Object throwable) {
        switch (index) {
            case 0:
                ErrorLogConsumer.reportStickerFirstFrame(this, throwable);
                break;
            case 1:
                ErrorLogConsumer.reportStickerInteractResult(this, throwable);
                break;
            case 2:
                ErrorLogConsumer.initRxJavaErrorHandlerTask(this, throwable);
                break;
            case 3:
                ErrorLogConsumer.ignoreFirst(this, throwable);
                break;
            case 4:
                ErrorLogConsumer.ignoreSecond(this, throwable);
                break;
            case 5:
                ErrorLogConsumer.reportSdkInitError(this, throwable);
                break;
        }

    }
}
