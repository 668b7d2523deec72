/*
 * Turns a set of layout constraints into dp sizes for a box-with-constraints scope. Each read
 * converts pixel bounds through the held density. The box scope members are delegated to
 * BoxModifierProvider. Equality and hashing use only the density and the constraints.
 */
package app.ui

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class BoxConstraintsScopeImpl(
    val density: Density,
    override val constraints: Constraints

) : BoxScope by BoxModifierProvider, BoxWithConstraintsScope {
    /**
     * An unbounded width maps to Dp.Infinity instead of converting the infinite pixel sentinel,
     * while a bounded 300 px at density 2 gives 150 dp.
     */
    override val maxWidth: Dp
        get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }

    override val minWidth: Dp
        get() = with(density) { constraints.minWidth.toDp() }

    override val maxHeight: Dp
        get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BoxConstraintsScopeImpl) return false

        if (density != other.density) return false
        if (constraints != other.constraints) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
    }
}
