/*
 * Message supplier that builds a log line when a media selection is blocked by a duration limit.
 * It is built only when its result is requested.
 */
package app.ui;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class DurationLimitBlockedMessage extends LambdaBase implements Function0 {
    public final int $errorCode;
    public final VideoCheckInfo $checkInfo;
    public final int $minDuration;
    public final String $message;

    @Override
    public final Object invoke() {
        // The stack trace comes from a Throwable made inside invoke, so it shows the caller of
        // invoke, not where this object was built. With errorCode 2 and minDuration 1000, the text
        // starts "media selection blocked by duration limit, errorCode=2, checkInfo=…,
        // minDuration=1000,message=…".
        return StringsJVM.toText(StringsJVM.newBuilder().append("media selection blocked by duration limit, errorCode=").append(this.$errorCode).append(", checkInfo=").append(this.$checkInfo).append(", minDuration=").append(this.$minDuration).append(",message=").append(this.$message).append(", scene=showImportErrorToast, callStacktrace=").append(Log.getStackTraceString(new Throwable())));
    }

    public DurationLimitBlockedMessage(int errorCode, VideoCheckInfo videoCheckInfo, int minDuration, String message) {
        this.$errorCode = errorCode;
        this.$checkInfo = videoCheckInfo;
        this.$minDuration = minDuration;
        this.$message = message;
        super(0);
    }
}
