package app.ui

/**
 * Holds one String that getString(1328) reads the first time instance is accessed.
 */
object ConfigHolderFive {
    val instance by lazy { getString(1328) }
}
