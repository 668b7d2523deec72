/*
 * Mutable holder pairing a session id, starting empty, with a start time.
 */
package app.ui;

public final class PageLoadSession {
    public String sessionId = "";
    public long startTime;
}
