/*
 * Checked exception for a failed highlight generation that keeps the fragment id, music id and
 * message alongside the cause, each readable through a getter.
 */
package app.ui;

public final class HighlightGenerateException extends Exception {
    public static final int $stable = 8;
    public final long fragmentId;
    public final String msg;
    public final long musicId;

    public HighlightGenerateException(long fragmentId, long musicId, String message, Throwable cause) {
        super(message, cause);
        this.fragmentId = fragmentId;
        this.musicId = musicId;
        // msg holds the same string that was passed to super as the message.
        this.msg = message;
    }

    public final long getFragmentId() {
        return this.fragmentId;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final long getMusicId() {
        return this.musicId;
    }
}
