/*
 * Journal modes a database builder can take; SharedFeedDatabaseFactory picks TRUNCATE.
 */
package app.ui;

public enum DatabaseJournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
