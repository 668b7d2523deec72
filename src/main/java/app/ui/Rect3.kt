/*
 * Immutable float rectangle whose operations all return new instances. fitTo scales uniformly so
 * one side matches another rect, then aligns to its start edge; align only translates along one
 * axis. Longer and Shorter choose that axis by comparing aspect ratios, giving contain and cover
 * behaviour.
 */
package app.ui

data class Rect3(val x: Float, val y: Float, val width: Float, val height: Float) {

    /**
     * Insets are fractions of the size: x=0, width=100, left=0.1, right=0.2 gives x=10, width=70.
     */
    fun insetBy(left: Float, right: Float, top: Float, bottom: Float): Rect3 =
        Rect3(
            x = x + (width * left),
            y = y + (height * top),
            width = width * (1f - left - right),
            height = height * (1f - top - bottom),
        )

    fun align(other: Rect3, axis: FitAxis, alignment: FitAlignment): Rect3 =
        when (axis) {
            FitAxis.X -> when (alignment) {
                FitAlignment.Start -> translate(-x + other.x, 0f)
                // Centering example: x=20, width=40 against other.x=0, other.width=100 shifts by
                // -20+30, giving x=30.
                FitAlignment.Center -> translate(-x + other.x + (other.width - width) / 2, 0f)
                FitAlignment.End -> translate(-x + other.x + (other.width - width), 0f)
            }

            FitAxis.Y -> when (alignment) {
                FitAlignment.Start -> translate(0f, -y + other.y)
                FitAlignment.Center -> translate(0f, -y + other.y + (other.height - height) / 2)
                FitAlignment.End -> translate(0f, -y + other.y + (other.height - height))
            }

            // A rect wider in proportion than other aligns on X: aspect 2 against 1 picks X.
            FitAxis.Longer -> align(
                other = other,
                axis = if (other.aspectRatio < aspectRatio) FitAxis.X else FitAxis.Y,
                alignment = alignment
            )

            FitAxis.Shorter -> align(
                other = other,
                axis = if (other.aspectRatio >= aspectRatio) FitAxis.X else FitAxis.Y,
                alignment = alignment
            )
        }

    fun fitTo(other: Rect3, axis: FitAxis): Rect3 =
        when (axis) {
            FitAxis.X -> {
                // Width 50 into 200 gives factor 4 on both axes, keeping the aspect ratio; scale
                // keeps the origin, so align then moves the left edge to other.x.
                val factor = other.width / width
                scale(factor, factor).align(
                    other = other,
                    axis = axis,
                    alignment = FitAlignment.Start,
                )
            }

            FitAxis.Y -> {
                val factor = other.height / height
                scale(factor, factor).align(
                    other = other,
                    axis = axis,
                    alignment = FitAlignment.Start,
                )
            }

            // For 200x100 into 100x100, Longer picks X, giving 100x50 inside other; Shorter picks
            // Y, giving 200x100 covering it. Equal ratios go to Y here and to X for Shorter.
            FitAxis.Longer -> fitTo(
                other = other,
                axis = if (other.aspectRatio < aspectRatio) FitAxis.X else FitAxis.Y,
            )

            FitAxis.Shorter -> fitTo(
                other = other,
                axis = if (other.aspectRatio >= aspectRatio) FitAxis.X else FitAxis.Y,
            )
        }

    /**
     * Computed once at construction; zero height yields an infinite or NaN ratio.
     */
    val aspectRatio: Float = width / height

    fun translate(x: Float, y: Float): Rect3 {
        return Rect3(x = this.x + x, y = this.y + y, width = width, height = height)
    }

    fun divide(x: Float, y: Float): Rect3 {
        // Position and size are divided per axis: x=50, width=100 divided by 200 gives 0.25 and
        // 0.5.
        return Rect3(x = this.x / x, y = this.y / y, width = width / x, height = height / y)
    }

    fun scale(x: Float, y: Float): Rect3 {
        return Rect3(x = this.x, y = this.y, width = width * x, height = height * y)
    }

    fun mirrorX(centerX: Float): Rect3 {
        // x=10, width=20 mirrored at 50 gives x=90, width=-20, spanning 90 back to 70, the
        // reflection of 10 to 30.
        return Rect3(x = centerX * 2 - x, y = y, width = -width, height = height)
    }

    override fun toString(): String =
        "Rect(x=$x, y=$y, width=$width, height=$height)"
}
