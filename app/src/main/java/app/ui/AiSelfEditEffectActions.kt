/*
 * Carries one no-argument callback, clearEffect, as this data class's only field.
 */
package app.ui

data class AiSelfEditEffectActions(
        val clearEffect: () -> Unit
)
