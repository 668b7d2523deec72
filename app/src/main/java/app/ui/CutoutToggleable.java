/*
 * Component contract for switching cutout on or off through one boolean setter.
 */
package app.ui;

public interface CutoutToggleable extends ComponentMarker {
    void setCutoutEnabled(boolean enabled);
}
