/*
 * Both extensions wrap the receiver in a composed modifier with no inspector info, differing only
 * in the argument given to AwS337S0000000_23.
 */
package app.ui

import kotlin.jvm.internal.AwS337S0000000_23

fun UiModifier.withStartInset(): UiModifier {
    return ComposedModifiers.composed(
        this,
        InspectorInfos.NONE,
        AwS337S0000000_23(1)
    )
}

fun UiModifier.withEndInset(): UiModifier {
    return ComposedModifiers.composed(
        this,
        InspectorInfos.NONE,
        AwS337S0000000_23(2)
    )
}
