/*
 * Five batch action states, ordinals SENDING 0 through ALL_SEEN 4.
 */
package app.ui;

public enum BatchActionStatus {
    SENDING,
    FAILED,
    SUCCESS,
    PART_SEEN,
    ALL_SEEN;

    BatchActionStatus() {
    }
}
