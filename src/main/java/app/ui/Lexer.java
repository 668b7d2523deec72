/*
 * Holds the text and a cursor for token scanning: pos is the next unread index, start is set by
 * the caller to a token's first index, and readNumber slices its result from start to pos. Past
 * the end, peek and next return 0xffff and next does not advance.
 */
package app.ui;

public final class Lexer {
    public int pos;
    public final String input;
    public int start;

    public Lexer(String input) {
        this.input = input;
    }

    public char next() {
        if (pos >= input.length()) {
            return (char) 0xffff;
        }
        return input.charAt(pos++);
    }

    public boolean nextIf(char ch) {
        if (peek() == ch) {
            next();
            return true;
        }
        return false;
    }

    /**
     * Expects the number's first digit or leading dot to be consumed already; ch < ':' means ch <=
     * '9', since ':' follows '9'.
     */
    public Token2 readNumber(boolean isLeadingPoint) {
        char ch;
        boolean isDecimal = !isLeadingPoint;
        while (true) {
            ch = peek();
            if (!('0' <= ch && ch < ':')) {
                break;
            }
            next();
        }
        boolean isInteger;
        if (isLeadingPoint) {
            // A number begun with a dot is never an integer.
            isInteger = isDecimal;
        } else {
            ch = peek();
            isInteger = true;
            // 1. with no fraction digits still counts as non-integer.
            if (ch == '.') {
                isInteger = false;
                next();
                while (true) {
                    ch = peek();
                    if (!('0' <= ch && ch < ':')) {
                        break;
                    }
                    next();
                }
            }
        }
        ch = peek();
        // At least one digit must follow e and its optional sign, so 1e+ throws while 12e3 gives
        // type 2.
        if (ch == 'E' || ch == 'e') {
            next();
            ch = peek();
            if (ch == '+' || ch == '-') {
                next();
                ch = peek();
            }
            if (!('0' <= ch && ch < ':')) {
                throw new ParseException2("lexer_invalid_number", "Scientific notation \"e\" must be followed by a number.");
            }
            while (true) {
                ch = peek();
                if (!('0' <= ch && ch < ':')) {
                    break;
                }
                next();
            }
            isInteger = false;
        }
        int type;
        // Only plain digit runs such as 42 get type 31.
        if (isInteger) {
            type = 31;
        } else {
            type = 2;
        }
        return new Token2(type, input.substring(start, pos));
    }

    public char peek() {
        if (pos >= input.length()) {
            return (char) 0xffff;
        }
        return input.charAt(pos);
    }
}
