package app.ui

/**
 * Builds the scenes that the reuse pool hands out.
 */
class SceneCreator
