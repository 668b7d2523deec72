package app.ui;

import kotlin.Result;

/**
 * The static functions of kotlin.Result (constructor-impl, isFailure-impl, box-impl ...) under the
 * names that the files call. A result is held unboxed: the value itself, or a Result.Failure.
 */
public final class Result2 {
    private Result2() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Object constructorImpl(Object value) {
        return constructor_impl(value);
    }

    public static Object create(Object value) {
        return constructor_impl(value);
    }

    public static Object wrap(Object value) {
        return constructor_impl(value);
    }

    public static Object wrapResult(Object value) {
        return constructor_impl(value);
    }

    public static boolean isFailure_impl(Object result) {
        return result instanceof Result.Failure;
    }

    public static boolean isFailureImpl(Object result) {
        return isFailure_impl(result);
    }

    public static boolean isFailure(Object result) {
        return isFailure_impl(result);
    }

    public static boolean isSuccess_impl(Object result) {
        return !isFailure_impl(result);
    }

    public static boolean isSuccess(Object result) {
        return isSuccess_impl(result);
    }

    public static Throwable exceptionOrNull_impl(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOrNullImpl(Object result) {
        return exceptionOrNull_impl(result);
    }

    public static Throwable exceptionOrNull(Object result) {
        return exceptionOrNull_impl(result);
    }

    /** The result as a kotlin.Result object, for generic places. */
    public static Object box_impl(Object result) {
        return ResultBoxingKt.boxResult(result);
    }

    public static Object boxImpl(Object result) {
        return box_impl(result);
    }
}
