/*
 * Carries the host object and lifecycle stage of one measured lifecycle callback; equals and
 * hashCode compare only these two fields and consult nothing inherited from BaseParams.
 */
package app.ui

class AssemLifecyclePerformanceParams(
    val host: Any,
    val lifecycleStage: LifecycleEvent3
) : BaseParams() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssemLifecyclePerformanceParams) return false

        if (host != other.host) return false
        if (lifecycleStage != other.lifecycleStage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + lifecycleStage.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssemLifecyclePerformanceParams(host=$host, lifecycleStage=$lifecycleStage)"
    }
}
