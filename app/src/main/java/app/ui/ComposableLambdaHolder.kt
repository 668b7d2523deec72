package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda as the Compose compiler keeps one: the block under its group key, tracked
 * (recomposed when the block changes) or not. The runtime's lambda instance does the work.
 */
class ComposableLambdaHolder(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
