/*
 * Fetch outcomes; FetchReport.setResultCode turns their declaration order into the codes 0 through
 * -5.
 */
package app.ui;

public enum FetchStatus2 {
    SUCCESS,
    REQUEST_BUILD_FAILED,
    REQUEST_FAIL,
    HASH_CHECK_FAILED,
    DATA_STORE_FAILED,
    OTHER_FAILED;

    FetchStatus2() {
    }
}
