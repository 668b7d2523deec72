/*
 * Immutable row of REPOST_DISLIKE_RECORD that RepostDislikeRecordDao writes and reads back.
 */
package app.ui;

public final class RepostDislikeRecord {
    public final int awemeType;
    public final String awemeId;
    public final boolean reported;
    public final String userId;
    public final long dislikeTime;
    public final long insertTime;

    /**
     * For new records: reported defaults to false and insertTime to the current wall-clock
     * milliseconds.
     */
    public RepostDislikeRecord(final int awemeType, final String awemeId, final String userId, final long dislikeTime) {
        this(awemeType, awemeId, false, userId, dislikeTime, System.currentTimeMillis());
    }

    /**
     * Used when reading rows back, so the stored reported flag and insert time are kept rather
     * than reset.
     */
    public RepostDislikeRecord(final int awemeType, final String awemeId, final boolean reported, final String userId, final long dislikeTime, final long insertTime) {
        this.awemeId = awemeId;
        this.dislikeTime = dislikeTime;
        this.reported = reported;
        this.userId = userId;
        this.insertTime = insertTime;
        this.awemeType = awemeType;
    }
}
