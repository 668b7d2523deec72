/*
 * A static final int like this is copied into code that reads it.
 */
package app.ui;

public final class SearchConstants4 {
    public static final int DEFAULT_MODE = 0;
}
