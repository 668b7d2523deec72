package app.ui

/**
 * isEnabled needs both flags to be true. Because && short-circuits, getBoolean(1242) runs only
 * after 1241 gives true.
 */
object ConfigHolderThirtyThree {
    val lazyValue by lazy { getBoolean(1241) }
    val secondaryValue by lazy { getBoolean(1242) }
    val isEnabled get() = lazyValue && secondaryValue
}
