/*
 * Two timing values, before or after remote, that strategy triggers are given.
 */
package app.ui;

public enum RemoteTiming {
    BEFORE_REMOTE,
    AFTER_REMOTE
}
