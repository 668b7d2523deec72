package app.ui;

/**
 * Component whose outline can be shown or hidden.
 */
public interface OutlineToggleable extends ApiComponent {
    void setOutlineVisible(boolean visible);
}
