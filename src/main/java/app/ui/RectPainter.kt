/*
 * Fills the node's background. For the rectangle shape, the color and the brush are drawn
 * directly. Any other shape gets an outline that is built in DeferredRunner2.observeReads and
 * cached together with the size, layout direction and shape it was built for. That outline is then
 * filled according to its kind. The content is drawn last, on top. recycle clears the cache and
 * requests a redraw.
 */
package app.ui

/**
 * Draws a background color and/or brush in a shape, reusing the outline
 * while size, layout direction and shape stay the same.
 */
class RectPainter(
    var color: ColorValue,
    var brush: BrushBase?,
    var alpha: Float,
    var shape: ContentScale2
) : DrawModifierMarker, AthenaApi(), LayoutMarker3 {
    /**
     * cachedDirection, cachedShape and cachedSize together form the key under which cachedOutline
     * was built.
     */
    var cachedDirection: LayoutDirection? = null
    var cachedOutline: ShapeOutline? = null
    var cachedShape: ContentScale2? = null
    /**
     * pendingOutline carries the result out of the observeReads lambda and is cleared straight
     * after.
     */
    var pendingOutline: ShapeOutline? = null
    /**
     * Starts at the same constant that recycle restores.
     */
    var cachedSize = 9205357640488583168L

    override fun draw(scope: DrawContentScope) {
        // This is an identity check, so a distinct rectangle shape that is merely equal takes the
        // outline path.
        if (shape === Shapes.rectangle) {
            // An unspecified color skips the color fill. The brush is drawn after it, on top.
            if (color != ColorValue.unspecified) {
                scope.drawColorRect(color)
            }
            val currentBrush = brush
            if (currentBrush != null) {
                scope.drawBrushRect(currentBrush, alpha = alpha)
            }
        } else {
            val outline: ShapeOutline?
            if (Constraints2.sameSize(scope.size(), cachedSize)
                && scope.layoutDirection == cachedDirection
                && cachedShape == shape
            ) {
                outline = cachedOutline
            } else {
                DeferredRunner2.observeReads(this) {
                    pendingOutline = shape.createOutline(scope.size(), scope.layoutDirection, scope)
                }
                outline = pendingOutline
                pendingOutline = null
            }
            // The cache is rewritten on both hit and miss, so it always reflects the last draw.
            cachedOutline = outline
            cachedSize = scope.size()
            cachedDirection = scope.layoutDirection
            cachedShape = shape

            if (color != ColorValue.unspecified) {
                OutlineDrawing.drawOutline(scope, outline, color)
            }
            val currentBrush = brush
            if (currentBrush != null) {
                val brushAlpha = alpha
                val style = DrawStyles.fill
                val blendMode = DrawingScope.defaultBlendMode
                when (outline) {
                    is RoundRectOutline -> {
                        val rect = outline.roundRect
                        // Offsets and sizes are packed as two float bit patterns in one long.
                        val topLeft = (rect.left.toRawBits().toLong() shl 32) or
                            (rect.top.toRawBits().toLong() and 0xffffffffL)
                        scope.drawBrushRect(
                            currentBrush, topLeft, OutlineDrawing.rectSize(rect), brushAlpha, style, null, blendMode
                        )
                    }
                    is CornerRoundedOutline -> {
                        val roundRectPath = outline.roundRectPath
                        // Without a precomputed path, the outline is drawn as a round rect; with
                        // one, the path is filled.
                        if (roundRectPath == null) {
                            val roundRect = outline.roundRect
                            // Only the high half of the top-left corner radius is read, and it is
                            // copied into both halves of cornerRadius, so every corner gets that
                            // one circular radius.
                            val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                            val topLeft = (roundRect.left.toRawBits().toLong() shl 32) or
                                (roundRect.top.toRawBits().toLong() and 0xffffffffL)
                            val cornerRadius = (radius.toRawBits().toLong() shl 32) or
                                (radius.toRawBits().toLong() and 0xffffffffL)
                            scope.drawBrushRoundRect(
                                currentBrush,
                                topLeft,
                                OutlineDrawing.roundRectSize(roundRect),
                                cornerRadius,
                                brushAlpha,
                                style,
                                null,
                                blendMode
                            )
                        } else {
                            scope.drawBrushPath(roundRectPath, currentBrush, brushAlpha, style, null, blendMode)
                        }
                    }
                    is PathOutline -> {
                        scope.drawBrushPath(outline.path, currentBrush, brushAlpha, style, null, blendMode)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // The content is drawn after the background, so it sits above it.
        scope.drawContent2()
    }

    override fun onRemeasured() {
    }

    override fun recycle() {
        // With the cache reset, the next draw always rebuilds the outline.
        cachedSize = 9205357640488583168L
        cachedDirection = null
        cachedOutline = null
        cachedShape = null
        sPool.invalidateDraw(this)
    }
}
