/*
 * Holds one photo's position and its URL; the index can be reassigned later, but the URL is fixed
 * at construction.
 */
package app.ui;

public final class PhotoImage {
    public int index;
    public final String url;

    public PhotoImage() {
        this(0, null);
    }

    public PhotoImage(int index, String url) {
        this.index = index;
        this.url = url;
    }
}
