/*
 * Declares a String-typed ReadableValueHolder, passing an empty string to its constructor.
 */
package app.ui;

public final class EmoteIdKey extends ReadableValueHolder<String> {
    public EmoteIdKey(){super("");}
}
