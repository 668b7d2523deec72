package app.ui;

/** Receives an id together with a timestamp in milliseconds. */
public interface PositionListener5 {
    /**
     * TimestampMsAdapter supplies the timestamp already divided by 1000 from microseconds.
     */
    void onPosition(int id, int timestampMs);
}
