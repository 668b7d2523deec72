/*
 * Component contract whose one setter shows or hides an outline.
 */
package app.ui;

public interface OutlineToggleable extends ComponentMarker {
    void setOutlineVisible(boolean visible);
}
