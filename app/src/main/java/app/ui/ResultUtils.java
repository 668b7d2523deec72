package app.ui;

import kotlin.ResultKt;

/** kotlin.ResultKt's throwOnFailure and kotlin.Result's functions under the names the files call. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the failure's exception when result is a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        throwOnFailure(result);
    }

    public static void checkFailure(Object result) {
        throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        throwOnFailure(result);
    }

    public static void verify(Object result) {
        throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    public static void requireSuccess(Object result) {
        throwOnFailure(result);
    }

    public static void check(Object result) {
        throwOnFailure(result);
    }

    public static Object constructor_impl(Object value) {
        return Result2.constructor_impl(value);
    }

    public static Object constructorImpl(Object value) {
        return Result2.constructor_impl(value);
    }

    public static Throwable exceptionOrNull_impl(Object result) {
        return Result2.exceptionOrNull_impl(result);
    }

    public static boolean isFailure_impl(Object result) {
        return Result2.isFailure_impl(result);
    }

    public static boolean isFailureImpl(Object result) {
        return Result2.isFailure_impl(result);
    }

    public static boolean isSuccess_impl(Object result) {
        return Result2.isSuccess_impl(result);
    }
}
