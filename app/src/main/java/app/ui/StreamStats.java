/*
 * Plain mutable record of a stream's enabled flag, dimensions, bitrate, fps, GOP length, profile,
 * level, scale and ratio.
 */
package app.ui;

public final class StreamStats {
    public boolean enabled;
    public int width;
    public int height;
    public int bitrate;
    public int fps;
    public int gopLength;
    public int profile;
    public int level;
    public double scale;
    public double ratio;
}
