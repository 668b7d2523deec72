/*
 * Holds one shared composable lambda, whose body draws nothing, built once when the object
 * initializes.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableCache {
    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(-41023261, false) { _: Composer, _: Int -> }
}
