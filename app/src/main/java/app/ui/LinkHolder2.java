package app.ui;

/**
 * Holds one link string as a Result2. The value is stored as given without a null check.
 */
public final class LinkHolder2 {
    public final String link;
    public LinkHolder2(String link) {
        this.link = link;
    }
}
