package app.ui;

/**
 * Pairs a LiveRtcClient session with an integer index.
 */
public final class EncodingSession {
    public LiveRtcClient session;
    public int index;

    public EncodingSession() {
    }
}
