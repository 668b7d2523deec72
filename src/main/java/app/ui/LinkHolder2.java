package app.ui;

/**
 * Holds one link string as a ResultValue. The value is stored as given without a null check.
 */
public final class LinkHolder2 implements ResultValue {
    public final String link;
    public LinkHolder2(String link) {
        this.link = link;
    }
}
