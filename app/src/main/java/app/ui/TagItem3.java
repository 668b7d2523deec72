/*
 * A tag's fixed label text with a mutable selection flag that starts unselected.
 */
package app.ui;

public final class TagItem3 {

    public boolean selected;

    public final String text;

    public TagItem3(String text) {
        this.text = text;
        this.selected = false;
    }
}
