/*
 * Holds the encoder settings for one output, such as size, bitrate limits, profile, level, GOP
 * size and timing, along with lists of mix segments and integer tags. It can produce an
 * independent copy of itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class EncodeParams {
    public final MediaEventListener owner;
    public int width;
    public int height;
    public int bitrate;
    public int maxBitrate;
    public long durationMs;
    public int mode;
    public float scale;
    public int profile;
    public int level;
    public int gopSize;
    public int qualityMode;
    public int minBitrate;
    public long timestamp;
    public int priority;
    public boolean enabled;
    public boolean hasAudio;
    public final List<MixSegment> segments;
    public final List<Integer> tags;

    public EncodeParams(MediaEventListener owner) {
        this.owner = owner;
        this.segments = new ArrayList<>();
        this.tags = new ArrayList<>();
    }

    @Override
    public final EncodeParams clone() {
        // The copy keeps the same owner reference; only the settings and the list contents are
        // duplicated.
        EncodeParams result = new EncodeParams(owner);
        result.width = width;
        result.height = height;
        result.bitrate = bitrate;
        result.maxBitrate = maxBitrate;
        result.durationMs = durationMs;
        result.scale = scale;
        result.profile = profile;
        result.level = level;
        result.gopSize = gopSize;
        result.qualityMode = qualityMode;
        result.minBitrate = minBitrate;
        result.timestamp = timestamp;
        result.priority = priority;
        result.enabled = enabled;
        result.hasAudio = hasAudio;
        result.mode = mode;
        if (segments != null && result.segments != null) {
            // Each segment is rebuilt from its start and end, so editing a segment in the copy
            // does not touch the original.
            for (MixSegment segment : (ArrayList<MixSegment>) segments) {
                MixSegment entry = new MixSegment(segment.start, segment.end);
                ((ArrayList<MixSegment>) result.segments).add(entry);
            }
        }
        // Integer tags are immutable, so copying the references is enough to give the copy its own
        // independent list.
        if (tags != null && result.tags != null) {
            ((ArrayList<Integer>) result.tags).addAll((List<Integer>) tags);
        }
        return result;
    }
}
