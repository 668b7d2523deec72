/*
 * Base page event with a fixed type code, an optional timestamp and a reported flag that starts
 * false.
 */
package app.ui;

public abstract class PageEvent {
    public final Long timestamp;
    public boolean reported;
    public final int typeCode;

    public PageEvent(int typeCode, Long timestamp) {
        this.timestamp = timestamp;
        this.typeCode = typeCode;
        this.reported = false;
    }
}
