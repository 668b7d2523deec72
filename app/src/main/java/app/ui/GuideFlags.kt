package app.ui

/**
 * Shared cross-class guide flags.
 */
object GuideFlags {
    @Volatile
    var guideShown: Boolean = false

    val sharedState by lazy { HashMap<String, Any?>() }
}
