/*
 * Computes NleLibraryLoader's lazy value: NleVersionStore when the avoid-load setting is on and
 * the cached ve_version equals the build version, otherwise FallbackValue.
 */
package app.ui

import kotlin.jvm.functions.Function0

class NleLoadCheckLambda : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "nle_so_avoid_load", true, false)) {
            val cached = NleVersionStore.keva.getString("ve_version", "")
            if (cached == "21.2.0.244") {
                return NleVersionStore
            }
        }
        return FallbackValue
    }
}
