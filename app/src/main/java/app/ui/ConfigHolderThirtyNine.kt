package app.ui

/**
 * Holds three Longs from 231, 232 and 230, each read only on its own first access.
 */
object ConfigHolderThirtyNine {
    val lazyValue by lazy { getLong(231) }
    val secondaryValue by lazy { getLong(232) }
    val tertiaryValue by lazy { getLong(230) }
}
