/*
 * Applies or clears reduce motion for an activity. When the checker reports it on, a style goes
 * onto the theme and window animations and the animator duration scale drops to zero; otherwise
 * the scale is set back to one. Both branches record the outcome in
 * DeviceFlags5.reduceMotionApplied. Each step runs inside a result wrapper, so failures are caught
 * instead of thrown.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.Window;

import com.ss.android.ugc.tiktok.lite.R;

import java.lang.reflect.Method;

import kotlin.Unit;

public final class ReduceMotionHelper {
    public static final ReduceMotionHelper INSTANCE = new ReduceMotionHelper();

    public static void setAnimatorDurationScale(float f) {
        Object result;
        try {
            // ValueAnimator's setDurationScale is looked up by reflection and made accessible; any
            // failure, including a missing method, is caught below.
            Method declaredMethod = ValueAnimator.class.getDeclaredMethod("setDurationScale", Float.TYPE);
            declaredMethod.setAccessible(true);
            result = declaredMethod.invoke(null, Float.valueOf(f));
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // The exception is fetched but its value is not used, so a failure stops here without
        // reaching the caller.
        Result2.exceptionOrNull_impl(result);
    }

    public static void applyReduceMotion(Activity activity) {
        Object result;
        try {
            boolean reduceMotionEnabled;
            try {
                // An exception from the checker is treated as reduce motion being off.
                reduceMotionEnabled = ReduceMotionChecker.isReduceMotionEnabled(activity);
            } catch (Exception unused) {
                reduceMotionEnabled = false;
            }
            if (reduceMotionEnabled) {
                Resources.Theme theme = activity.getTheme();
                if (theme != null) {
                    // Applied with force true, so the style's attributes replace any already on
                    // the theme.
                    theme.applyStyle(R.style.xk, true);
                }
                Window window = activity.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.xk);
                }
                // A duration scale of zero makes animators jump straight to their end values.
                setAnimatorDurationScale(0.0f);
                DeviceFlags5.reduceMotionApplied = true;
                result = Log.e("ReduceMotion", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ActivityReduceMotionProcessor reduceMotionIfNeed for ").append(activity)));
            } else {
                // The scale is reset to one when reduce motion is off, so an earlier zero does not
                // persist.
                setAnimatorDurationScale(1.0f);
                DeviceFlags5.reduceMotionApplied = false;
                result = Unit.INSTANCE;
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }
}
