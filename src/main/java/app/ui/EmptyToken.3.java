/*
 * Shared singleton Token implementation that adds no fields or behaviour.
 */
package app.ui;

public final class EmptyToken implements Token {
    public static final EmptyToken instance = new EmptyToken();
}
