/*
 * Enumerates three campus states: created, used and recycled.
 */
package app.ui;

public enum CampusStatus {
    CREATED,
    USED,
    RECYCLED
}
