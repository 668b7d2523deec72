/*
 * Wraps PromoteSettings.isEnabled in LazyFactory and exposes it as a static JVM field.
 */
package app.ui

object PromoteExperiment {
    @JvmField
    val promoteEnabled = LazyFactory.create {
        PromoteSettings.isEnabled()
    }
}
