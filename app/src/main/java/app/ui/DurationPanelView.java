/*
 * Component contract for a duration panel whose editable, loading, visible and enabled states
 * callers can toggle.
 */
package app.ui;

public interface DurationPanelView extends ComponentMarker {
    void setEditable(boolean editable);

    void setLoading(boolean loading, Boolean bool);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
