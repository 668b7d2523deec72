package app.ui

/**
 * The one scene reuse pool of the process.
 */
object ScenePoolHolder {
    @JvmField
    var initialized = false

    @JvmField
    var pool: SceneReusePool? = null
}
