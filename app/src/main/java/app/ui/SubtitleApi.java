/*
 * Component API that replaces a shown subtitle with the given text.
 */
package app.ui;

public interface SubtitleApi extends ComponentMarker {
    void setSubtitle(CharSequence subtitle);
}
