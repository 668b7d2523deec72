/*
 * Declares a String-typed ReadableValueHolder, passing an empty string to its constructor.
 */
package app.ui;

public final class DataKeyA extends ReadableValueHolder<String> {
    public DataKeyA(){super("");}
}
