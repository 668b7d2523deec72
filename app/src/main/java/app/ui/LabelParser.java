/*
 * Splits a CharSequence into hyphen-separated labels, one at a time. Callers check hasMore and
 * then call nextLabel; each call resumes from the indexes the last call left in start and end.
 */
package app.ui;

public final class LabelParser {
    /**
     * Index where the current label begins.
     */
    public int start;
    public final CharSequence input;
    /**
     * Inclusive end of the last label returned; -1 means no label has been read yet.
     */
    public int end = -1;

    public LabelParser(CharSequence input) {
        this.input = input;
    }

    public final boolean hasMore() {
        // Empty input has no labels. Otherwise, labels remain while the last label ends before the
        // final character.
        return this.input.length() > 0 && this.end < this.input.length() - 1;
    }

    // Returns the next '-'-separated label; a label after the first must follow a single '-'.
    public final DomainLabel nextLabel() throws LabelParseException {
        if (!hasMore()) {
            throw new LabelParseException(this);
        }
        // Only true after a label has been read. The character right after it must be '-', and
        // that '-' must not be the input's last character, so a trailing hyphen throws.
        if (this.end >= this.start) {
            if (this.input.charAt(this.end + 1) != '-' || this.end + 2 == this.input.length()) {
                throw new LabelParseException(this);
            }
            // Skips the label's last character and the '-', so "ab-cd" resumes at index 3.
            this.start = this.end + 2;
        }
        this.end = this.start;
        while (this.end < this.input.length() && this.input.charAt(this.end) != '-') {
            this.end++;
        }
        // The scan stopped at once on a '-', which means an empty label, as in "-a" or "a--b".
        if (this.end <= this.start) {
            throw new LabelParseException(this);
        }
        // The scan stops on the '-' or one past the end, so stepping back makes end inclusive: for
        // "ab-cd" the first call returns start 0 and end 1.
        this.end--;
        return new DomainLabel(this.input, this.start, this.end);
    }
}
