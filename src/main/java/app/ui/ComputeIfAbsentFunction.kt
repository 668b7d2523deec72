/*
 * Wraps a factory lambda as a java Function for computeIfAbsent, ignoring the key.
 */
package app.ui

import kotlinx.coroutines.Deferred

class ComputeIfAbsentFunction(private val factory: () -> Deferred<Result<Unit>>) :
    java.util.function.Function<GenerationKey, Deferred<Result<Unit>>> {
    override fun apply(t: GenerationKey): Deferred<Result<Unit>> {
        return factory()
    }
}
