package app.ui

/**
 * A popup task of the app's popup layer.
 */
interface PopupTask5
