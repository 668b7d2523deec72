/*
 * Five lifecycle states a loading operation can be in, including a failure state that forbids
 * retrying.
 */
package app.ui;

public enum LoadState {
    IDLE,
    LOADING,
    SUCC,
    FAIL,
    FAIL_NO_RETRY;

    LoadState() {
    }
}
