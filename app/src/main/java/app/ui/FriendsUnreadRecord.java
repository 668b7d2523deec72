/*
 * Immutable row of FRIENDS_UNREAD_RECORD that FriendsUnreadRecordDao builds from each cursor row.
 */
package app.ui;

public final class FriendsUnreadRecord {
    public final int awemeType;
    public final String awemeId;
    public final boolean reported;
    public final String userId;
    public final long readTime;
    public final long insertTime;

    /**
     * Every field is set directly from its argument; reported arrives already turned into a
     * boolean, and awemeId or userId may be null.
     */
    public FriendsUnreadRecord(final int awemeType, final String awemeId, final boolean reported, final String userId, final long readTime, final long insertTime) {
        this.awemeId = awemeId;
        this.readTime = readTime;
        this.reported = reported;
        this.userId = userId;
        this.insertTime = insertTime;
        this.awemeType = awemeType;
    }
}
