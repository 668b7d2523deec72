/*
 * Wraps the suspending effect load in matching trace begin and end markers and returns the loaded
 * value unchanged.
 */
package app.ui

class EffectLoadCoroutine(
    private val loader: EffectLoader2,
) {
    suspend fun run(): Any {
        MethodTracer.begin("EffectLoader@fcd0.createLoadJob\$2\$1")
        val result = loader.loadEffectSuspend()
        MethodTracer.end("EffectLoader@fcd0.createLoadJob\$2\$1")
        return result
    }
}
