/*
 * Changes the display frame-rate divisor through reflection on Choreographer.setFPSDivisor, on API
 * 28 and above only. Both methods work directly on the main thread and post to a main-looper
 * handler when called from another thread. resetFpsDivisor restores a divisor of 1.
 */
package app.ui;

import Y.ARunnableS14S0101000_4;
import Y.ARunnableS89S0100000_4;

import android.os.Build;
import android.os.Looper;
import android.view.Choreographer;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.reflect.Method;

public final class RefreshRateBooster {
    /**
     * The reflected method is cached across instances; if lookup fails it stays null and the next
     * call tries again.
     */
    public static Method fpsDivisorMethod;
    public static boolean reflectionChecked = false;

    public final void setFpsDivisor(int divisor) {
        if (Build.VERSION.SDK_INT >= 28) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    Method method = fpsDivisorMethod;
                    if (method == null) {
                        method = Choreographer.class.getDeclaredMethod("setFPSDivisor", Integer.TYPE);
                        method.setAccessible(true);
                        fpsDivisorMethod = method;
                    }
                    ReflectionInvoker.invoke(method, ViewUtils5.getChoreographer(), new Object[]{Integer.valueOf(divisor)},
                            new InvokeContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+wc5rc1T+tTDpbvlwk0e/e5zyeS1CSJZdM2U83ZA5Zrr6NyCahTJ08",
                            null));
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            // Off the main thread, a task carrying the divisor and this booster is posted to the
            // main looper.
            ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()), new ARunnableS14S0101000_4(divisor, this, 4));
        }
    }

    public final void resetFpsDivisor() {
        if (Build.VERSION.SDK_INT >= 28) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setFpsDivisor(1);
            } else {
                ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()), new ARunnableS89S0100000_4(this, 174));
            }
        }
    }
}
