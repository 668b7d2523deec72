/*
 * Scans expression text into tokens and writes bytecode. nextToken drives the Lexer past
 * whitespace and over one token, moving the old current into previous; expect and match let a
 * caller test current's type and advance. Code goes into bytecode, constants into a separate pool
 * that emitConstant refers to by index, and forward jumps are laid down by emitJump as two
 * placeholder bytes that patchJump later fills with a distance. The Lexer's start and pos are
 * shared: nextToken sets start before each token and readNumber slices its text from there.
 */
package app.ui;

import java.util.ArrayList;

public final class ExpressionParser {
    public final ByteList bytecode;
    /**
     * Constant pool; every emitConstant call appends a new entry, even for an equal value, and the
     * emitted instruction carries that entry's position.
     */
    public final ArrayList<Object> constants;
    public final FunctionRegistry functionRegistry;
    public final Lexer lexer;
    public Token2 previous;
    public Token2 current;

    public ExpressionParser(Lexer lexer, FunctionRegistry functionRegistry) {
        this.lexer = lexer;
        this.functionRegistry = functionRegistry;
        // Both start as type 32 with empty text, the same token nextToken builds at end of input,
        // so one nextToken call is needed before current holds the first real token.
        this.previous = new Token2(32, "");
        this.current = new Token2(32, "");
        this.bytecode = new ByteList();
        this.constants = new ArrayList<>();
    }

    // Moves current to previous and scans the next token from the lexer into current.
    public final void nextToken() {
        this.previous = this.current;
        Lexer lexer = this.lexer;
        // Skip whitespace before the token
        while (true) {
            char ch = lexer.peek();
            // peek returns 0xffff past the end, which stops the skip so the end test below can see
            // it.
            if (ch == '\uffff' || !CharUtils.isWhitespace(ch)) {
                break;
            }
            lexer.next();
        }
        // Every token's text is sliced from start up to pos after its last character, so
        // two-character operators keep both characters.
        lexer.start = lexer.pos;
        Token2 token;
        // Here start equals pos, so the end token's text is empty, and calling again at the end
        // gives another such token.
        if (lexer.start >= lexer.input.length()) {
            token = new Token2(32, lexer.input.substring(lexer.start, lexer.pos));
        } else {
            char ch = lexer.next();
            // A word starts with a letter or underscore and may then include digits, so x1_y is
            // one word while 1x begins with a number.
            if (('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z') || ch == '_') {
                while (true) {
                    char c = lexer.peek();
                    if (!(('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z') || c == '_' || ('0' <= c && c <= '9'))) {
                        break;
                    }
                    lexer.next();
                }
                String word = lexer.input.substring(lexer.start, lexer.pos);
                // true, false and null get their own types; every other word gets type 0.
                switch (word) {
                    case "false":
                        token = new Token2(29, word);
                        break;
                    case "true":
                        token = new Token2(28, word);
                        break;
                    case "null":
                        token = new Token2(30, word);
                        break;
                    default:
                        token = new Token2(0, word);
                        break;
                }
            } else if ('0' <= ch && ch <= '9') {
                token = lexer.readNumber(false);
            } else if (ch == '"' || ch == '\'') {
                // String literal, closed by the same quote it was opened with
                boolean escaped = false;
                StringBuilder builder = new StringBuilder();
                for (char c = lexer.peek(); c != ch; c = lexer.peek()) {
                    if (c == '\uffff') {
                        throw new ParseException2("lexer_invalid_string", "unexpected eof");
                    }
                    if (c == '\\') {
                        if (!escaped) {
                            // Catches up on the characters between the opening quote and this
                            // backslash: for a literal holding a, backslash, n, b the builder gets
                            // a here, then a newline, then b.
                            builder.append(lexer.input, lexer.start + 1, lexer.pos);
                            escaped = true;
                        }
                        // Consumes the backslash; the escaped character is consumed by the next()
                        // at the end of the loop body, so an escaped quote never ends the literal.
                        lexer.next();
                        char escapedChar = lexer.peek();
                        if (escapedChar == '\uffff') {
                            throw new ParseException2("lexer_invalid_string", "unexpected eof after \\");
                        }
                        switch (escapedChar) {
                            case 'b':
                                builder.append('\b');
                                break;
                            case 'n':
                                builder.append('\n');
                                break;
                            case 'r':
                                builder.append('\r');
                                break;
                            case 't':
                                builder.append('\t');
                                break;
                            // Any other escaped character, including a quote or a backslash, is
                            // kept as itself.
                            default:
                                builder.append(escapedChar);
                                break;
                        }
                    } else if (escaped) {
                        builder.append(c);
                    }
                    lexer.next();
                }
                // Consumes the closing quote.
                lexer.next();
                // With no escapes the value is the input between the two quotes, so an empty
                // literal gives an empty string.
                String value = escaped ? builder.toString()
                        : lexer.input.substring(lexer.start + 1, lexer.pos - 1);
                token = new Token2(1, value);
            } else {
                // Where an operator has a two-character form, nextIf takes the second character
                // only when it is next, so <= gives type 10 while < followed by anything else
                // gives 9.
                switch (ch) {
                    case '!':
                        token = lexer.nextIf('=') ? new Token2(14, lexer.input.substring(lexer.start, lexer.pos))
                                : new Token2(15, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '[':
                        token = new Token2(26, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '|':
                        token = lexer.nextIf('|') ? new Token2(17, lexer.input.substring(lexer.start, lexer.pos))
                                : new Token2(20, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '~':
                        token = new Token2(18, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case ']':
                        token = new Token2(27, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '^':
                        token = new Token2(21, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '%':
                        token = new Token2(7, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '&':
                        token = lexer.nextIf('&') ? new Token2(16, lexer.input.substring(lexer.start, lexer.pos))
                                : new Token2(19, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '(':
                        token = new Token2(24, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case ')':
                        token = new Token2(25, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '*':
                        token = lexer.nextIf('*') ? new Token2(8, lexer.input.substring(lexer.start, lexer.pos))
                                : new Token2(5, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '+':
                        token = new Token2(4, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case ',':
                        token = new Token2(23, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '-':
                        token = new Token2(3, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '.': {
                        // A dot followed by a digit starts a number such as ".5"
                        char c = lexer.peek();
                        // The dot is already consumed, so readNumber(true) reads the digits after
                        // it and always returns the non-integer type 2.
                        token = '0' <= c && c <= '9' ? lexer.readNumber(true)
                                : new Token2(22, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    }
                    case '/':
                        token = new Token2(6, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '<':
                        token = lexer.nextIf('=') ? new Token2(10, lexer.input.substring(lexer.start, lexer.pos))
                                : new Token2(9, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '=':
                        // A lone = is rejected; only == forms a token, with type 13.
                        if (!lexer.nextIf('=')) {
                            throw new ParseException2("lexer_invalid_operator", "invalid operator:=");
                        }
                        token = new Token2(13, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    case '>':
                        token = lexer.nextIf('=') ? new Token2(12, lexer.input.substring(lexer.start, lexer.pos))
                                : new Token2(11, lexer.input.substring(lexer.start, lexer.pos));
                        break;
                    default:
                        throw new ParseException2("lexer_invalid_token",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("invalid token: ").append(ch)));
                }
            }
        }
        // current is set last, so a thrown error leaves current as it was, although previous has
        // already been set to it.
        this.current = token;
    }

    /**
     * Consumes current only when it has the given type; otherwise throws with the expected type,
     * the text found and the message, so expect(25, "need )") on a comma gives 25:,,need ).
     */
    public final void expect(int type, String message) {
        if (this.current.type != type) {
            StringBuilder sb = StringBuilderUtils.newBuilder()
                    .append(type).append(':')
                    .append(this.current.text).append(',')
                    .append(message);
            throw new ParseException2("parser_syntax_error", StringBuilderUtils.build(sb));
        }
        this.nextToken();
    }

    /**
     * Returns the index of the first placeholder byte for patchJump: at size 10 the opcode goes to
     * 10, zeros to 11 and 12, and 11 is returned.
     */
    public final int emitJump(byte opcode) {
        bytecode.add(opcode);
        bytecode.add((byte) 0);
        bytecode.add((byte) 0);
        return bytecode.size - 2;
    }

    /**
     * Indexes 0 to 127 use simpleOpcode plus one byte, which stays non-negative as a Java byte;
     * larger ones use wideOpcode plus two bytes, high first, so index 300 is written as 1 then 44.
     */
    public final void emitConstant(byte simpleOpcode, byte wideOpcode, Object constant) {
        constants.add(constant);
        int index = constants.size() - 1;
        if (index <= 127) {
            bytecode.add(simpleOpcode);
            bytecode.add((byte) index);
        } else {
            bytecode.add(wideOpcode);
            bytecode.add((byte) (index >>> 8));
            bytecode.add((byte) index);
        }
    }

    /**
     * Advances and returns true only when current has the given type; otherwise nothing moves.
     */
    public final boolean match(int type) {
        if (current.type == type) {
            nextToken();
            return true;
        }
        return false;
    }

    // Writes the distance from the two placeholder bytes to the end of the bytecode into them.
    public final void patchJump(int opcode) {
        ByteList buffer = bytecode;
        // opcode is the placeholder index from emitJump; the distance counts bytes written after
        // both placeholders, so with index 11 and size 18 it is 18 - 11 - 2 = 5, stored as high
        // byte 0 then low byte 5.
        int distance = buffer.size - opcode - 2;
        int high = distance >>> 8;
        // Each placeholder index is checked against size, and one at or past it throws
        // IndexOutOfBoundsException.
        if (opcode >= buffer.size) {
            throw new IndexOutOfBoundsException(buffer.outOfBoundsMessage(opcode, "set"));
        }
        byte b = (byte) high;
        buffer.bytes[opcode] = b;
        int lowIndex = opcode + 1;
        byte b2 = (byte) distance;
        if (lowIndex >= buffer.size) {
            throw new IndexOutOfBoundsException(buffer.outOfBoundsMessage(lowIndex, "set"));
        }
        buffer.bytes[lowIndex] = b2;
    }
}
