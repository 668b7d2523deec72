package app.ui

/**
 * Lazily creates one shared GroupShotEffect on the first access to instance.value.
 */
object GroupShotHolder {
    val instance = lazy {
        GroupShotEffect()
    }
}
