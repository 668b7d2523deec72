/*
 * Enumerates card close reasons, each with a string label and a mutable detail code.
 */
package app.ui;

public enum CardCloseReason {
    CLICK("click"),
    DRAW("draw"),
    ERROR("error");
    
    public int detailReason;
    public String reason;

    CardCloseReason(String reason) {
        this.reason = reason;
    }

}
