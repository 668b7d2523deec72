package app.ui;

/**
 * View controls for the duration panel's editable, loading, visible and enabled states.
 */
public interface DurationPanelView extends ComponentMarker {
    void setEditable(boolean z);

    void setLoading(boolean z, Boolean bool);

    void setVisible(boolean z);

    void setEnabled(boolean z);
}
