package app.ui

/**
 * lazyValues returns this same mutable entries list, not a copy.
 */
object StringListHolder1306 {

    val entries = arrayListOf<String>()

    val lazyValues by lazy { entries }
}
