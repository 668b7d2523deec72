/*
 * Mask geometry and edge settings: size, center, rotation, feather and corner rounding. Each of
 * the seven fields defaults to the same shared DefaultValues5 float holder.
 */
package app.ui

data class MaskProperty(
    val width: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val height: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val centerX: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val centerY: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val rotation: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val feather: DefaultFloatHolder = DefaultValues5.defaultFloat,
    val roundCorner: DefaultFloatHolder = DefaultValues5.defaultFloat
)
