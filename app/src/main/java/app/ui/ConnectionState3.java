/*
 * Lists five connection-test states, each holding an integer code, equal to its position, that
 * value() returns.
 */
package app.ui;

public enum ConnectionState3 {
    DEFAULT(0),
    TESTING(1),
    GOOD_CONNECTION(2),
    BAD_CONNECTION(3),
    PROBE_FAILED(4);
    
    public final int code;

    ConnectionState3(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
