/*
 * Appends padding elements to a given Modifier and creates padding value objects. The per-side and
 * uniform variants pass true to PaddingElement, meaning start and end follow the layout direction;
 * `absolutePadding` passes false and works in left/right terms. Each element also receives an
 * object that holds the same values and an integer tag. The `PaddingValues` overload wraps the
 * values object itself in a PaddingValuesElement rather than copying its numbers out.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingElement
import androidx.compose.foundation.layout.PaddingValuesElement
import kotlin.jvm.internal.AwS0S0000004_23
import kotlin.jvm.internal.AwS1S0000002_23
import kotlin.jvm.internal.AwS255S0000000_23
import kotlin.jvm.internal.AwS585S0100000_23

/**
 * Padding modifiers and padding value factories.
 */
object PaddingModifier {

    /**
     * Adds the same padding on every side, following the layout direction.
     */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier =
        modifier.then(
            PaddingElement(all, all, all, all, true, AwS255S0000000_23(all, 0))
        )

    /**
     * Adds padding that ignores the layout direction.
     */
    @JvmStatic
    fun absolutePadding(
        modifier: Modifier,
        left: Float = 0f,
        top: Float = 0f,
        right: Float = 0f,
        bottom: Float = 0f,
    ): Modifier =
        modifier.then(
            PaddingElement(left, top, right, bottom, false, AwS0S0000004_23(left, top, right, bottom, 0))
        )

    /**
     * The values object is handed over as a whole, so its sides are resolved later through its own
     * calculate methods.
     */
    @JvmStatic
    fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier =
        modifier.then(
            PaddingValuesElement(paddingValues, AwS585S0100000_23(paddingValues, 8))
        )

    /**
     * Start resolves to `calculateLeftPadding` in Ltr and to `calculateRightPadding` otherwise.
     * For example, in Rtl with left 4 and right 10, start is 10.
     */
    @JvmStatic
    fun PaddingValues.existingCalculateStart(layoutDirection: LayoutDirection): Float =
        if (layoutDirection == LayoutDirection.Ltr) calculateLeftPadding(layoutDirection)
        else calculateRightPadding(layoutDirection)

    /**
     * This mirrors the start method: right in Ltr, left otherwise.
     */
    @JvmStatic
    fun PaddingValues.existingCalculateEnd(layoutDirection: LayoutDirection): Float =
        if (layoutDirection == LayoutDirection.Ltr) calculateRightPadding(layoutDirection)
        else calculateLeftPadding(layoutDirection)

    /**
     * The arguments are copied in start, top, end, bottom order: (4, 2) gives PaddingValues2(4, 2,
     * 4, 2).
     */
    @JvmStatic
    fun symmetricPaddingValues(horizontal: Float = 0f, vertical: Float = 0f): PaddingValues2 =
        PaddingValues2(horizontal, vertical, horizontal, vertical)

    @JvmStatic
    fun paddingValuesDefaults(
        start: Float = 0f,
        top: Float = 0f,
        end: Float = 0f,
        bottom: Float = 0f,
    ): PaddingValues2 = PaddingValues2(start, top, end, bottom)

    /**
     * Adds symmetric padding, following the layout direction.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float = 0f, vertical: Float = 0f): Modifier =
        modifier.then(
            PaddingElement(horizontal, vertical, horizontal, vertical, true, AwS1S0000002_23(horizontal, vertical, 0))
        )

    /**
     * Adds per-side padding, following the layout direction.
     */
    @JvmStatic
    fun paddingValuesInspectable(
        modifier: Modifier,
        start: Float = 0f,
        top: Float = 0f,
        end: Float = 0f,
        bottom: Float = 0f,
    ): Modifier =
        modifier.then(
            PaddingElement(start, top, end, bottom, true, AwS0S0000004_23(start, top, end, bottom, 1))
        )
}
