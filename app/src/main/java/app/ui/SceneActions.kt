/*
 * Groups the scene's callbacks; only sendToDrafts takes an argument, a string.
 */
package app.ui

data class SceneActions(val exitGeneration: () -> Unit, val discardGeneration: () -> Unit, val restartGeneration: () -> Unit, val sendToDrafts: (String) -> Unit, val cancelPreprocessing: () -> Unit, val onBackPress: () -> Unit)
