package app.ui;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class LockedRunner {
    /**
     * Runs the function while holding the lock. Returns its result, or a Result.Failure wrapping
     * what it threw, and the lock is released in both cases.
     */
    public static final <T> Object runWithLock(ReentrantLock reentrantLock, Function0<? extends T> function0) {
        reentrantLock.lock();
        Object result;
        try {
            result = function0.invoke();
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            try {
                // A failure is returned as a value instead of being thrown.
                result = new Result.Failure(th);
                Result2.constructor_impl(result);
            } catch (Throwable th1) {
                reentrantLock.unlock();
                throw th1;
            }
        }
        reentrantLock.unlock();
        return result;
    }
}
