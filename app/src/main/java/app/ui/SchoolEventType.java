/*
 * Enumerates the kinds of school change carried by SchoolEvent.
 */
package app.ui;

public enum SchoolEventType {
    CREATED,
    UPDATED,
    DELETED
}
