/*
 * Two-argument function that treats its first argument as a numeric error code and its second as a
 * Throwable, and hands both to ErrorPairMapper.toErrorPair.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ErrorCodeFunction extends LambdaBase implements Function2 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ErrorCodeFunction();
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ErrorPairMapper.toErrorPair(
                ((Number) param1).intValue(),
                (Throwable) param2
        );
    }

    public ErrorCodeFunction() {
        super(2);
    }
}
