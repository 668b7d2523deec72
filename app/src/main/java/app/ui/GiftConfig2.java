/*
 * Immutable config holding one long score threshold that defaults to -1. Equality, hashing and
 * text use only that threshold.
 */
package app.ui;

public final class GiftConfig2 {
    public final long applierSortGiftScoreThreshold;

    /**
     * The no-argument form and the int form both end at -1, so they produce equal objects.
     */
    public GiftConfig2() {
        this(-1L);
    }

    /**
     * Overload resolution decides the result: new GiftConfig2(5) picks the int constructor and
     * yields -1, while new GiftConfig2(5L) sets the threshold to 5.
     */
    public GiftConfig2(long applierSortGiftScoreThreshold) {
        this.applierSortGiftScoreThreshold = applierSortGiftScoreThreshold;
    }

    // Any int argument falls back to the default threshold of -1
    public GiftConfig2(int mask) {
        this(-1L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GiftConfig2)) {
            return false;
        }
        GiftConfig2 config = (GiftConfig2) other;
        return this.applierSortGiftScoreThreshold == config.applierSortGiftScoreThreshold;
    }

    @Override
    public final int hashCode() {
        return HashCodes.longHash(this.applierSortGiftScoreThreshold);
    }

    @Override
    public final String toString() {
        // A default instance prints GiftConfig(applierSortGiftScoreThreshold=-1).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("GiftConfig(applierSortGiftScoreThreshold=").append(this.applierSortGiftScoreThreshold).append(')'));
    }
}
