/*
 * Halts the progress animation unconditionally, keeping whatever value it had reached.
 */
package app.ui

import androidx.compose.animation.core.Animatable

suspend fun LanguageCellReset(
    translationProgressAnimatable: Animatable<Float, *>
)
{
    translationProgressAnimatable.stop()
}
