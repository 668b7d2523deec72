/*
 * Failure callback for PreloadApiAction. It reports the error code, a message that defaults to
 * "unknown error", and the time since the action's startTime.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadErrorHandler extends LambdaBase implements Function1 {

    public final PreloadApiAction owner;

    public PreloadErrorHandler(PreloadApiAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object throwable) {
        String str;

        final PreloadApiAction owner = this.owner;
        Throwable t = (Throwable) throwable;

        // The argument must be a Throwable; its numeric code comes from ErrorInfoUtils.
        int errorCode = ErrorInfoUtils.errorCodeOf(t);

        str = t.getMessage();
        if (str == null) {
            str = "unknown error";
        }

        PreloadReporter2.reportActionResult(
                owner, false, errorCode, str,
                System.currentTimeMillis() - owner.startTime);

        // 返回
        return Unit.INSTANCE;
    }
}
