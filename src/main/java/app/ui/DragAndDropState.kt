/*
 * Holds a dragged item's animation state: alpha starting at 1, a packed offset starting at zero,
 * and derived state.
 */
package app.ui

import autoAbrSwitch.Converters
import kotlin.jvm.internal.AwS528S0100000_1

internal class DragAndDropState {
    val alphaAnimatable = AnimatableFactory.animatableOf(1f)
    val offsetAnimatable = Animatable2(PackedOffset(0L), Converters.offsetConverter)
    val derivedState = StateFactory9.derivedStateOf(AwS528S0100000_1(this, 197))

}
