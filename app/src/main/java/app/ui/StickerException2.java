/*
 * Wraps an effect-manager ExceptionResult in a Throwable so it can travel as a failure cause,
 * where CollectStickerFailureCoroutine unwraps it through getExceptionResult.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public final class StickerException2 extends Throwable {
    public static final int $stable = 8;
    public final ExceptionResult exceptionResult;

    public StickerException2(ExceptionResult exceptionResult) {
        this.exceptionResult = exceptionResult;
    }

    public final ExceptionResult getExceptionResult() {
        return this.exceptionResult;
    }
}
