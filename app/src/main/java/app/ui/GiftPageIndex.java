/*
 * Tracks mutable first and last ints plus a selected index that starts at -1.
 */
package app.ui;

public final class GiftPageIndex {
    public int first;
    public int last;
    public int selected = -1;

    public GiftPageIndex() {
    }
}
