/*
 * Immutable tag holding a text, a secondary text and a highlighted flag, all set once in the
 * constructor.
 */
package app.ui;

public final class LiveStatusTag {

    public final String secondaryText;
    public final boolean highlighted;
    public final String text;

    public LiveStatusTag(String text, String secondaryText, boolean highlighted) {
        this.secondaryText = secondaryText;
        this.text = text;
        this.highlighted = highlighted;
    }
}
