/*
 * Immutable value type for minimum, default and maximum bitrate, with equality, hashing and text
 * all based on those three ints.
 */
package app.ui;

public final class StreamBitrateInfo {
    public final int minBitrate;
    public final int defaultBitrate;
    public final int maxBitrate;

    public StreamBitrateInfo(int minBitrate, int defaultBitrate, int maxBitrate) {
        this.minBitrate = minBitrate;
        this.defaultBitrate = defaultBitrate;
        this.maxBitrate = maxBitrate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof StreamBitrateInfo)) {
            return false;
        } else if (this.minBitrate != ((StreamBitrateInfo) obj).minBitrate) {
            return false;
        } else if (this.defaultBitrate != ((StreamBitrateInfo) obj).defaultBitrate) {
            return false;
        } else {
            return this.maxBitrate == ((StreamBitrateInfo) obj).maxBitrate;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, consistent with equals; for 100, 200, 300 it
        // gives (100*31+200)*31+300 = 102600.
        return (this.minBitrate * 31 + this.defaultBitrate) * 31 + this.maxBitrate;
    }

    @Override
    public String toString() {
        return "StreamBitrateInfo(minBitrate=" + this.minBitrate + ", defaultBitrate=" + this.defaultBitrate + ", maxBitrate=" + this.maxBitrate + ')';
    }
}
