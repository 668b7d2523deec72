/*
 * Log types with integer codes 0 to 2, exposed through getValue.
 */
package app.ui;

public enum LogType {
    UnknownLogType(0),
    SlaApiLog(1),
    SlaEventLog(2);

    public final int value;

    public int getValue() {
        return this.value;
    }

    private LogType(int value) {
        this.value = value;
    }
}
