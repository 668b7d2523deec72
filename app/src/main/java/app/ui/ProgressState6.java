package app.ui;

/**
 * Playback state: volume starts at 100, seeking and buffering start false.
 */
public final class ProgressState6 {
    public int volume = 100;
    public boolean seeking;
    public boolean buffering;
}
