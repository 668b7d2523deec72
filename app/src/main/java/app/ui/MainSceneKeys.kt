package app.ui

/**
 * The keys under which the main activity's scenes save their fragments.
 */
object MainSceneKeys {
    const val ROOT_FRAGMENT = "saf_root_fragment"
}
