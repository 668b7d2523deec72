/*
 * Holds one sizing preset for the countdown overlay: dimensions, margins, text sizes, a style
 * resource and the mask-size range it applies to, all fixed at construction. It acts as a value
 * type through hand-written equals, hashCode and toString that cover all twelve properties, so two
 * presets built from the same numbers compare equal and hash alike.
 */
package app.ui

class CountDownViewStyle (val styleName: Int, val progressBarWidth: Int, val progressBarHeight: Int, val coinTextViewSize: Int, val coinMinTextSize: Int, val coinTextViewStartMargin: Int, val coinTextStyle: Int, val countDownTextViewSize: Int, val coinIconSize: Int, val coinIconStartMargin: Int, val timeTopMargin: Int, val maskSizeRange: Pair<Int, Int>) {
    /**
     * Compares every property in declaration order and stops at the first mismatch; maskSizeRange
     * uses Pair equality, so two separately built pairs holding the same ints match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CountDownViewStyle) {
            return false
        }
        if (styleName != other.styleName) {
            return false
        }
        if (progressBarWidth != other.progressBarWidth) {
            return false
        }
        if (progressBarHeight != other.progressBarHeight) {
            return false
        }
        if (coinTextViewSize != other.coinTextViewSize) {
            return false
        }
        if (coinMinTextSize != other.coinMinTextSize) {
            return false
        }
        if (coinTextViewStartMargin != other.coinTextViewStartMargin) {
            return false
        }
        if (coinTextStyle != other.coinTextStyle) {
            return false
        }
        if (countDownTextViewSize != other.countDownTextViewSize) {
            return false
        }
        if (coinIconSize != other.coinIconSize) {
            return false
        }
        if (coinIconStartMargin != other.coinIconStartMargin) {
            return false
        }
        if (timeTopMargin != other.timeTopMargin) {
            return false
        }
        if (maskSizeRange != other.maskSizeRange) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as h = h * 31 + next, starting from styleName and ending with the hash
        // of maskSizeRange; for styleName 1 and progressBarWidth 2 the first step gives 1 * 31 + 2
        // = 33. Int overflow simply wraps, and the field set matches equals, so equal styles
        // always hash the same.
        return this.maskSizeRange.hashCode() + (
                this.timeTopMargin + (
                this.coinIconStartMargin + (
                this.coinIconSize + (
                this.countDownTextViewSize + (
                this.coinTextStyle + (
                this.coinTextViewStartMargin + (
                this.coinMinTextSize + (
                this.coinTextViewSize + (
                this.progressBarHeight + (
                this.progressBarWidth + this.styleName * 31 ) * 31 ) * 31 ) * 31 ) * 31 ) * 31 ) * 31 ) * 31 ) * 31 ) * 31 ) * 31
    }

    override fun toString(): String {
        return "CountDownViewStyle(styleName=" + this.styleName + ", progressBarWidth=" + this.progressBarWidth + ", progressBarHeight=" + this.progressBarHeight + ", coinTextViewSize=" + this.coinTextViewSize + ", coinMinTextSize=" + this.coinMinTextSize + ", coinTextViewStartMargin=" + this.coinTextViewStartMargin + ", coinTextStyle=" + this.coinTextStyle + ", countDownTextViewSize=" + this.countDownTextViewSize + ", coinIconSize=" + this.coinIconSize + ", coinIconStartMargin=" + this.coinIconStartMargin + ", timeTopMargin=" + this.timeTopMargin + ", maskSizeRange=" + this.maskSizeRange + ")"
    }
}
