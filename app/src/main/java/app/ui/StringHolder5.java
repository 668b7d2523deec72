/*
 * Mutable holder of one public String field, null until something assigns it.
 */
package app.ui;

public final class StringHolder5 {
    public String value;
}
