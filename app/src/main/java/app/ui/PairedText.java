package app.ui;

// Holds a title and an optional subtitle
public abstract class PairedText {

    public final String title;
    public final String subtitle;

    public PairedText(String title) {
        this.title = title;
        // This constructor always leaves subtitle null, so getSubtitle() returns null.
        this.subtitle = null;
    }

    public String getTitle() { return this.title; }

    public String getSubtitle() { return this.subtitle; }
}
