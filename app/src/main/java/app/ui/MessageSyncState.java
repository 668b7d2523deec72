/*
 * Mutable holder for sync progress. The three strings start empty, segmentIndex starts at -1, and
 * startIndex and endIndex start at 0.
 */
package app.ui;

public final class MessageSyncState {
    public String marker = "";
    public String pageToken = "";
    public String cursor = "";
    public final StringBuilder logBuilder = new StringBuilder();
    public int segmentIndex = -1;
    public int startIndex;
    public int endIndex;
}
