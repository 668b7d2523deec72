/*
 * Mutable per-clip record with public fields for path, media type, millisecond timing, trim,
 * rotation, speed, reverse, effect and audio; boxed fields may be null, primitives may not.
 */
package app.ui;

/**
 * A clip segment info data class for track construction.
 */
public final class ClipSegmentInfo {
    public String path;
    public ResourceType3 mediaType;
    public long startMs;
    public long durationMs;
    public Float volume;
    public boolean mute;
    public Long trimIn;
    public Long trimOut;
    public Integer rotation;
    public SpeedRange speedRange;
    public Float speed;
    public boolean reverse;
    public String effectId;
    public Long offsetMs;
    public String audioPath;
    public Integer outputRatio;
}
