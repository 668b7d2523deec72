/*
 * Bandwidth directions Keep, Up and Down with codes 0, 1 and 2.
 */
package app.ui;

public enum BandwidthDirection {
    Keep(0),
    Up(1),
    Down(2);
    
    public final int code;

    private BandwidthDirection(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
