/*
 * Records a change in the touch exploration setting. Each run reads one elapsed-realtime timestamp
 * and logs a "setting_update" event for both the TALKBACK and TOUCH_EXPLORATION features with the
 * captured enabled flag. It then stores each feature's state through AccessibilitySettingsReader:
 * true for both when enabled, and null rather than false when disabled. The body never suspends
 * and is traced with TraceLogger begin and end marks.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.a11y.AccessibilityEventTrackingMonitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.a11y.AccessibilityEventTrackingMonitor$trackTouchExplorationStateChange$2", f = "AccessibilityEventTrackingMonitor.kt", l = {}, m = "invokeSuspend")
public final class AccessibilityTrackTouchExplorationCoroutine extends SuspendLambda implements Function2 {
    // Captured when the instance is built; create copies it into each new instance, so every run
    // sees the same value.
    public final boolean $enabled;

    public AccessibilityTrackTouchExplorationCoroutine(boolean z, Continuation<? super AccessibilityTrackTouchExplorationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AccessibilityTrackTouchExplorationCoroutine(this.$enabled, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AccessibilityTrackTouchExplorationCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AccessibilityEventTrackingMonitor@71c7.trackTouchExplorationStateChange$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Read only once, so both events logged in either branch carry an identical timestamp.
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        if (this.$enabled) {
            AccessibilityEventTrackingMonitor accessibilityEventTrackingMonitor = AccessibilityEventTrackingMonitor.INSTANCE;
            AccessibilityFeature accessibilityFeature = AccessibilityFeature.TALKBACK;
            // In both branches the events are logged before any stored state changes, TALKBACK
            // first and then TOUCH_EXPLORATION.
            accessibilityEventTrackingMonitor.logAccessibilityEvent(accessibilityFeature, true, "setting_update", jElapsedRealtime, null);
            AccessibilityFeature accessibilityFeature2 = AccessibilityFeature.TOUCH_EXPLORATION;
            accessibilityEventTrackingMonitor.logAccessibilityEvent(accessibilityFeature2, true, "setting_update", jElapsedRealtime, null);
            // TALKBACK gets an explicitly boxed true and TOUCH_EXPLORATION an autoboxed true; both
            // end up as Boolean.TRUE.
            Boolean b = true;
            AccessibilitySettingsReader.setFeatureEnabled(accessibilityFeature, b);
            AccessibilitySettingsReader.setFeatureEnabled(accessibilityFeature2, true);
        } else {
            AccessibilityEventTrackingMonitor accessibilityEventTrackingMonitor2 = AccessibilityEventTrackingMonitor.INSTANCE;
            AccessibilityFeature accessibilityFeature3 = AccessibilityFeature.TALKBACK;
            accessibilityEventTrackingMonitor2.logAccessibilityEvent(accessibilityFeature3, false, "setting_update", jElapsedRealtime, null);
            AccessibilityFeature accessibilityFeature4 = AccessibilityFeature.TOUCH_EXPLORATION;
            accessibilityEventTrackingMonitor2.logAccessibilityEvent(accessibilityFeature4, false, "setting_update", jElapsedRealtime, null);
            // Disabling passes null, not false, for both features, so the stored value differs in
            // kind from the enabled branch.
            AccessibilitySettingsReader.setFeatureEnabled(accessibilityFeature3, null);
            AccessibilitySettingsReader.setFeatureEnabled(accessibilityFeature4, null);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AccessibilityEventTrackingMonitor@71c7.trackTouchExplorationStateChange$2");
        return unit;
    }
}
