/*
 * Dispatch outcomes, each carrying a fixed integer code from 0 for success to 7, exposed through
 * getValue; DispatchResultMapper chooses one per URL dispatch result.
 */
package app.ui;

public enum DispatchStatus {
    DISPATCH_SUCCESS(0),
    DISPATCH_INVALID_ORIGIN_URL(1),
    DISPATCH_CRONET_NOT_INIT(2),
    DISPATCH_TIMEOUT(3),
    DISPATCH_INVALID_FINAL_URL(4),
    DISPATCH_WRONG_FORMAT(5),
    DISPATCH_OKHTTP_DISPATCH_FAILED(6),
    DISPATCH_NOT_REACHED(7);

    public final int value;

    public int getValue() {
        return this.value;
    }

    DispatchStatus(int value) {
        this.value = value;
    }
}
