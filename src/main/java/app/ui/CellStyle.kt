/*
 * Holds a title font and a start margin for a cell, with value equality over both fields so equal
 * configurations compare and hash alike.
 */
package app.ui

public class CellStyle(public var titleFont: TypographyStyle? = null) {
    public var titleMarginStart: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellStyle) return false

        if (titleMarginStart != other.titleMarginStart) return false
        if (titleFont != other.titleFont) return false

        return true
    }

    /**
     * Combines the same two fields as equals, so equal instances hash equally; a null font
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = titleMarginStart
        result = 31 * result + (titleFont?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("RadioUIConfig(titleMarginStart=").append(titleMarginStart).append(", titleFont=").append(titleFont).append(')'))
}
