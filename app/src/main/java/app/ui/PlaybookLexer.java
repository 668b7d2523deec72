/*
 * Holds an input string and a mutable cursor, offering one-character lookahead and errors that
 * carry the cursor position.
 */
package app.ui;

public final class PlaybookLexer {
    public int position;
    public final String input;

    public final Character peek() {
        // Looks one past position; for input "ab" it returns 'b' at position 0 and null at
        // position 1.
        if (this.position + 1 < this.input.length()) {
            return Character.valueOf(this.input.charAt(this.position + 1));
        }
        return null;
    }

    public PlaybookLexer(String input) {
        this.input = input;
    }

    public final void fail(String message) {
        throw new IllegalArgumentException("Lexer error at pos " + this.position + ": " + message);
    }
}
