/*
 * Holds a single no-argument callback, named onRetake, as a value.
 */
package app.ui

data class AITheaterProfileAvatarOptionsAction(val onRetake: () -> Unit)
