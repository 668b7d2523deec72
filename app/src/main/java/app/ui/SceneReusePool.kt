package app.ui

/**
 * Scenes kept for reuse across activities, built by the creator.
 */
class SceneReusePool(val creator: SceneCreator)
