package app.ui

/**
 * The single-activity host's handler of scene steps.
 */
class SafSceneInstrumentationHandler
