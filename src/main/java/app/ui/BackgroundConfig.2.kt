/*
 * Bundles optional corner, stroke and solid fill settings; each is null when omitted.
 */
package app.ui

data class BackgroundConfig(
    val cornerConfig: CornerConfig? = null,
    val strokeConfig: PaintStyler? = null,
    val solidConfig: ColorHolder2? = null,
)
