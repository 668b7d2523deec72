/*
 * Provides one shared zero-length String array that callers can reuse.
 */
package app.ui;

public final class EmptyStringArrayHolder2 {

    public static final String[] EMPTY = new String[0];
}
