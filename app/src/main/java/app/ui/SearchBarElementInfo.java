/*
 * Immutable value holding the widths of a search bar's background, input field, hint text, and
 * start and end elements. Its equality and hash are based on these values, so two measurements
 * with the same five widths compare equal and can serve as the same map key.
 */
package app.ui;

public final class SearchBarElementInfo {
    public final int bgWidth;
    public final int inputEdtWidth;
    public final int inputHintWidth;
    public final int startElementWidth;
    public final int endElementWidth;

    public SearchBarElementInfo(int bgWidth, int inputEdtWidth, int inputHintWidth, int startElementWidth, int endElementWidth) {
        this.bgWidth = bgWidth;
        this.inputEdtWidth = inputEdtWidth;
        this.inputHintWidth = inputHintWidth;
        this.startElementWidth = startElementWidth;
        this.endElementWidth = endElementWidth;
    }

    /**
     * Produces text such as EcSearchBarElementInfo(bgWidth=300, inputEdtWidth=200,
     * inputHintWidth=120, startElementWidth=24, endElementWidth=24), with the fields in
     * declaration order.
     */
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("EcSearchBarElementInfo(bgWidth=").append(this.bgWidth).append(", inputEdtWidth=").append(this.inputEdtWidth).append(", inputHintWidth=").append(this.inputHintWidth).append(", startElementWidth=").append(this.startElementWidth).append(", endElementWidth=").append(this.endElementWidth).append(')'));
    }

    /**
     * Two instances are equal only when all five widths match; the checks return false at the
     * first width that differs.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchBarElementInfo)) {
            return false;
        }
        SearchBarElementInfo ecSearchBarElementInfo = (SearchBarElementInfo) obj;

        if (this.bgWidth != ecSearchBarElementInfo.bgWidth) {
            return false;
        }
        if (this.inputEdtWidth != ecSearchBarElementInfo.inputEdtWidth) {
            return false;
        }
        if (this.inputHintWidth != ecSearchBarElementInfo.inputHintWidth) {
            return false;
        }
        if (this.startElementWidth != ecSearchBarElementInfo.startElementWidth) {
            return false;
        }
        return this.endElementWidth == ecSearchBarElementInfo.endElementWidth;
    }

    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the widths in field order: for widths 1, 2, 3,
        // 4, 5 it gives (((1*31+2)*31+3)*31+4)*31+5 = 986115. Large widths wrap around silently,
        // which does not break the equals/hashCode agreement.
        return (((((((this.bgWidth * 31) + this.inputEdtWidth) * 31) + this.inputHintWidth) * 31) + this.startElementWidth) * 31) + this.endElementWidth;
    }
}
