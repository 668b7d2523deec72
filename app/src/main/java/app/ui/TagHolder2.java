/*
 * Mutable holder for one tag string, which is null until set.
 */
package app.ui;

public final class TagHolder2 {
    public String tag;
}
