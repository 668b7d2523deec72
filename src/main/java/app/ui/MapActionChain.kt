/*
 * Chains a transform after an upstream action: perform runs upstream first, then passes its result
 * through fn.
 */
package app.ui

internal class MapActionChain(
    private val upstream: Action10<Any?, Any?>,
    private val fn: (Any?) -> Any?,
) : Action10<Any?, Any?> {
    override val name: String get() = "map"
    override suspend fun perform(input: Any?): Any? {
        val r = upstream.perform(input)
        return fn(r)
    }
}
