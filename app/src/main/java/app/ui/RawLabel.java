/*
 * Holds one untranslated label text, used as the lookup key in the translation map.
 */
package app.ui;

public final class RawLabel {
    public final String text;

    public RawLabel(String text) {
        this.text = text;
    }
}
