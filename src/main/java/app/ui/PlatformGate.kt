package app.ui

import android.os.Build

object PlatformGate {

    val evaluator = lazy(PlatformGateEvaluatorProvider())

    val gateVersion: Int = 1

    fun isEnabled(): Boolean {
        // Generic AOSP builds are excluded.
        if (Build.MODEL == "aosp") {
            return false
        }
        // Only API levels 29 through 34 are evaluated.
        val sdkInt = Build.VERSION.SDK_INT
        // Both bounds are inclusive, and outside them evaluator is never touched, so it is not
        // loaded.
        if (sdkInt >= 29 && sdkInt <= 34) {
            return evaluator.value.evaluate(PlatformGateRequest())
        }
        return false
    }
}
