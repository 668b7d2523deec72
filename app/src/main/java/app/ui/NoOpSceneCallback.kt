package app.ui

/**
 * The scene environment's callback when nothing is to be told.
 */
object NoOpSceneCallback
