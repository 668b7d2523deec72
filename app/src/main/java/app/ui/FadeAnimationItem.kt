/*
 * Pairs a key with a composable wrapper that renders given content inside a transition.
 */
package app.ui

import androidx.compose.runtime.Composable

data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (@Composable () -> Unit) -> Unit
)
