package app.ui;

/**
 * Component whose cutout can be switched on or off.
 */
public interface CutoutToggleable extends ApiComponent {
    void setCutoutEnabled(boolean enabled);
}
