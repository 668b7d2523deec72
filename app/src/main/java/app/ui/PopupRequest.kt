package app.ui

/**
 * A request for a popup to show in a scene.
 */
class PopupRequest
