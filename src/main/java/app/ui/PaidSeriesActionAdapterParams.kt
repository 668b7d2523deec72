/*
 * Bundles the colors, label values, completed-state button style, click listener and numbering
 * flag for a paid-series action row, and gives the bundle value semantics. Equality, hashing and
 * text output all cover the same seven properties, so two instances built from equal values
 * compare equal and hash alike. The integer properties are only stored, compared and printed here;
 * nothing in this class reads them in any other way.
 */
package app.ui

class PaidSeriesActionAdapterParams(
    val priceColor: Int,
    val actionButtonText: Int,
    val miniDramaActionButtonText: Int?,
    val completedStateButtonText: Int,
    val completedStateButtonStyle: ButtonStyle10,
    val listener: PaidSeriesActionListener,
    val showNumbering: Boolean
) {
    /**
     * Shorter form for callers with no mini-drama label and no numbering: it passes null for
     * miniDramaActionButtonText and false for showNumbering.
     */
    constructor(
        priceColor: Int,
        actionButtonText: Int,
        completedStateButtonText: Int,
        completedStateButtonStyle: ButtonStyle10,
        listener: PaidSeriesActionListener
    ) : this(priceColor, actionButtonText, null, completedStateButtonText, completedStateButtonStyle, listener, false)

    /**
     * The listener takes part in equality, so two otherwise identical bundles differ whenever
     * their listener objects are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaidSeriesActionAdapterParams) {
            return false
        }
        val x = other
        return this.priceColor == x.priceColor &&
            this.actionButtonText == x.actionButtonText &&
            this.miniDramaActionButtonText == x.miniDramaActionButtonText &&
            this.completedStateButtonText == x.completedStateButtonText &&
            this.completedStateButtonStyle == x.completedStateButtonStyle &&
            this.listener == x.listener &&
            this.showNumbering == x.showNumbering
    }

    override fun hashCode(): Int {
        // Standard multiply-by-31 fold over the fields in declaration order, wrapping silently on
        // Int overflow; a null miniDramaActionButtonText adds 0, e.g. priceColor 1,
        // actionButtonText 2 and no mini text give (1*31+2)*31+0 = 1023 before
        // completedStateButtonText is folded in.
        val r = (this.priceColor * 31 + this.actionButtonText) * 31
        val subResult = this.miniDramaActionButtonText
        return ((((r + (if (subResult == null) 0 else subResult.hashCode())) * 31 + this.completedStateButtonText) * 31 +
            this.completedStateButtonStyle.hashCode()) * 31 + this.listener.hashCode()) * 31 +
            ViewUtils5.hashBoolean(this.showNumbering)
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("PaidSeriesActionAdapterParams(priceColor=")
                .append(this.priceColor)
                .append(", actionButtonText=")
                .append(this.actionButtonText)
                .append(", miniDramaActionButtonText=")
                .append(this.miniDramaActionButtonText)
                .append(", completedStateButtonText=")
                .append(this.completedStateButtonText)
                .append(", completedStateButtonStyle=")
                .append(this.completedStateButtonStyle)
                .append(", listener=")
                .append(this.listener)
                .append(", showNumbering=")
                .append(this.showNumbering)
                .append(')')
        )
    }
}
