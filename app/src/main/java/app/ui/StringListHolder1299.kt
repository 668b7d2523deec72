package app.ui

/**
 * lazyValues returns the entries list itself, so changes show through both.
 */
object StringListHolder1299 {

    val entries = arrayListOf<String>()

    val lazyValues by lazy { entries }
}
