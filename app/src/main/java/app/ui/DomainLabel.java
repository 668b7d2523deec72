/*
 * Holds one label as inclusive start and end indexes into a shared CharSequence, without copying
 * it. It offers tests on the label's shape, such as two-character letter and digit patterns and a
 * top-level-domain pattern, and it can return the label's text.
 */
package app.ui;

public final class DomainLabel {
    /**
     * Index of the label's first character in text.
     */
    public final int start;
    /**
     * Index of the label's last character, inclusive.
     */
    public final int end;
    public CharSequence text = "";

    public DomainLabel(CharSequence text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    /**
     * True only for exactly two characters, a letter then a digit: "a1" passes, "1a" and "a12"
     * fail.
     */
    public final boolean hasLetterDigitPair() {
        return this.end == this.start + 1 && CharClassUtil.isLetter(this.text.charAt(this.start)) && this.text.charAt(this.end) >= '0' && this.text.charAt(this.end) <= '9';
    }

    /**
     * True only for exactly two characters whose second is a letter and whose first is a letter or
     * a digit, such as "ab" or "9b".
     */
    public final boolean hasDigitOrLetterThenLetter() {
        if (this.end != this.start + 1) {
            return false;
        }
        char charAt = this.text.charAt(this.start);
        return (CharClassUtil.isLetter(charAt) || (charAt >= '0' && charAt <= '9')) && CharClassUtil.isLetter(this.text.charAt(this.end));
    }

    // Two to three or five to eight letters, or the literal "root".
    public final boolean hasTldShape() {
        return CharClassUtil.isLetterRun(this.start, this.end, this.text, 2, 3) || CharClassUtil.isLetterRun(this.start, this.end, this.text, 5, 8) || ((this.end - this.start) + 1 == 4 && this.text.charAt(this.start) == 'r' && this.text.charAt(this.start + 1) == 'o' && this.text.charAt(this.start + 2) == 'o' && this.text.charAt(this.start + 3) == 't');
    }

    @Override
    public final String toString() {
        // end is inclusive and subSequence's end is exclusive, hence the + 1.
        return this.text.subSequence(this.start, this.end + 1).toString();
    }
}
