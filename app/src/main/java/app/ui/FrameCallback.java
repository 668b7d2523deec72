package app.ui;

/**
 * Callback that receives extracted frame data and returns a status code.
 */
public interface FrameCallback {
    /**
     * TargetFrameCallback matches pts by exact equality against its target frames.
     */
    int onFrame(byte[] buffer, int pts, int width, int height, float timestamp);
}
