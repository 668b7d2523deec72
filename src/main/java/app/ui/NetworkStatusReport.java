/*
 * Refines the base status with the page count.
 */
package app.ui;

public final class NetworkStatusReport extends StatusReport {
    public NetworkStatusReport(KeyLogModel b) {
        super(b.isSuccess, b.btm);
        // Overwrites the status the super constructor set. Success with btmPageCount 2 gives 3 and
        // with 1 gives 1; failure with 2 gives 4 and with 1 gives 2.
        status = b.isSuccess
                ? b.btmPageCount > 1 ? 3 : 1
                : b.btmPageCount > 1 ? 4 : 2;
    }
}
