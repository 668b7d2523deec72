/*
 * Uses reflection to capture a window attach-info object and its mRecomputeGlobalAttributes field
 * when a view attaches, and on later transitions writes false into that field while flag is set.
 * onAttached must succeed first; until then recomputeField is null and onTransition only does its
 * tracing step. update turns flag on at once, and turns it off either at once or through a delayed
 * main-thread runnable. featureEnabled and throttleEnabled are read from their settings once, when
 * the class initializes.
 */
package app.ui;

import Y.ARunnableS84S0000000_11;

import android.view.View;

import com.ss.android.ugc.aweme.nxet.ITracingService;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class AttachInfoRecomputeHelper {

    /**
     * Gate set by update; onTransition writes to the recompute field only while this is true.
     */
    public static boolean flag;
    public static Field recomputeField;
    public static Object attachInfo;
    /**
     * Used instead of attachInfo when WeakAttachInfoSetting is on; each onAttached call writes
     * exactly one of the two.
     */
    public static WeakReference<Object> attachInfoRef;
    public static final boolean featureEnabled = ((Boolean) RecomputeAttributesOptSetting.enabled.getValue()).booleanValue();
    public static final boolean throttleEnabled = ((Boolean) RecomputeThrottleSetting.enabled.getValue()).booleanValue();
    public static final long throttleIntervalMs = 16L;
    /**
     * Time of the last write let through by the throttle, in System.currentTimeMillis units.
     */
    public static long lastThrottleMs = 0L;

    public static void update(boolean z) {
        if (z) {
            flag = true;
            return;
        }
        if (((Boolean) DelayedResetSetting.enabled.getValue()).booleanValue()) {
            // Defers the change by 200 ms.
            ViewUtils5.postDelayed(200L, MainThreadUtils.mainHandler, new ARunnableS84S0000000_11(0));
        } else {
            flag = false;
        }
    }

    public static void onTransition(int i, int i2, Object target) {
        if ((target instanceof View) && i != i2) {
            ITracingService tracingService = TracingServiceProvider.get();
            if (tracingService != null) {
                tracingService.traceView((View) target);
            }
        }
        if (!flag || !featureEnabled) {
            return;
        }
        // Clears the attach info's recompute flag, at most once per throttle interval.
        if (throttleEnabled) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Example: with the last write at 1000 ms, a call at 1010 ms gives 10 < 16 and
            // returns; a call at 1016 ms goes ahead and 1016 becomes the new mark.
            if (jCurrentTimeMillis - lastThrottleMs < throttleIntervalMs) {
                return;
            } else {
                lastThrottleMs = jCurrentTimeMillis;
            }
        }
        if (recomputeField != null) {
            try {
                Object objBoxBoolean = attachInfo;
                // Reads the weak slot when the setting is on; if its referent has been collected,
                // get() yields null and nothing is written.
                if (((Boolean) WeakAttachInfoSetting.enabled.getValue()).booleanValue()) {
                    WeakReference<Object> weakReference = attachInfoRef;
                    objBoxBoolean = weakReference != null ? weakReference.get() : null;
                }
                if (objBoxBoolean != null) {
                    Field field = recomputeField;
                    if (field != null) {
                        field.set(objBoxBoolean, Boolean.FALSE);
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    public static void onAttached(View view) {
        try {
            Field attachInfoField = ReflectUtils.findField(View.class, "mAttachInfo");
            attachInfoField.setAccessible(true);
            Object obj = attachInfoField.get(view);
            if (!((Boolean) WeakAttachInfoSetting.enabled.getValue()).booleanValue()) {
                attachInfo = obj;
            } else {
                attachInfoRef = new WeakReference<>(obj);
            }
            // If obj is null, getClass() throws, and the catch leaves recomputeField as it was,
            // even though the attach-info slot above has already been written.
            Field recomputeAttributesField = ReflectUtils.findField(obj.getClass(), "mRecomputeGlobalAttributes");
            recomputeField = recomputeAttributesField;
            recomputeAttributesField.setAccessible(true);
        } catch (Throwable unused) {
        }
    }
}
