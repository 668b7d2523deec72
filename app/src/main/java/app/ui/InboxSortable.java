/*
 * Exposes an int priority and a long timestamp for each inbox entry.
 */
package app.ui;

public interface InboxSortable {
    int getPriorityInInbox();

    long getTimestampInInbox();
}
