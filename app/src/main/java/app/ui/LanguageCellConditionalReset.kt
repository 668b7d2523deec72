/*
 * Stops the progress animation only while it is running, leaving a settled value untouched.
 */
package app.ui

import androidx.compose.animation.core.Animatable

suspend fun LanguageCellConditionalReset(
    translationProgressAnimatable: Animatable<Float, *>
)
{
    if (translationProgressAnimatable.isRunning)
    {
        translationProgressAnimatable.stop()
    }
}
