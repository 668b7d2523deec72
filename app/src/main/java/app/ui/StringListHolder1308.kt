package app.ui

/**
 * lazyValues hands back the same mutable entries list, not a copy.
 */
object StringListHolder1308 {

    val entries = arrayListOf<String>()

    val lazyValues by lazy { entries }
}
