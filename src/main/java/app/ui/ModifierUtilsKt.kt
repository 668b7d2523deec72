/*
 * Defines paddingKey, defaulting to ValueHolder4(0, 0, 0, 0), and withInsets, which composes a
 * PaddingValuesModifier.
 */
package app.ui

@JvmField
val paddingKey = ComposeStateHolder<ValueHolder4> { ValueHolder4(0, 0, 0, 0) }

fun Modifier2.withInsets(insets: SheetDimens): Modifier2 {
    return composed(this, SystemBarPadding.inspectorInfo) {
        PaddingValuesModifier(insets)
    }
}
