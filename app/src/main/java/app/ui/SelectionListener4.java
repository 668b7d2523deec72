package app.ui;

/** Callback for time changes and marker events. */
public interface SelectionListener4 {

    /**
     * The start value is passed together with its format string.
     */
    void onTimeChanged(float start, String format);

    void onMarkerAdded(Marker12 item);

    void onMarkerRemoved(Marker12 item);

    void onMarkerSelected(Marker12 item);
}
