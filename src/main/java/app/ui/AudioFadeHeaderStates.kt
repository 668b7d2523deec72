/*
 * Wraps an AudioFadePanelPresenter as contextData, and equality compares that presenter.
 */
package app.ui

data class AudioFadeHeaderStates(val contextData: AudioFadePanelPresenter)
