/*
 * Bundles one caller-supplied no-argument callback, playFinish, into a data class.
 */
package app.ui

data class AITheaterProfileIntroBackgroundAction(val playFinish: () -> Unit)
