package app.ui

/**
 * Holds one Boolean that getBoolean(1329) reads the first time instance is accessed.
 */
object ConfigHolderSix {
    val instance by lazy { getBoolean(1329) }
}
