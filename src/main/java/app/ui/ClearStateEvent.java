/*
 * Declares a String-typed ReadableValueHolder, passing an empty string to its constructor.
 */
package app.ui;

public final class ClearStateEvent extends ReadableValueHolder<String> {
    public ClearStateEvent(){super("");}
}
