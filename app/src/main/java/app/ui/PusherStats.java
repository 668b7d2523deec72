/*
 * Plain mutable holder for push metrics; PusherSessionAdapter fills only encode fps, send fps and
 * send bitrate.
 */
package app.ui;

public class PusherStats {
    public double encodeFps;
    public double targetFps;
    public double sendFps;
    public int width;
    public int height;
    public double droppedFrames;
    public double sendBitrate;
    public double packetLoss;
    public int frameCount;
}
