/*
 * Binds one FollowingReadRecord to the five placeholders of an INSERT OR REPLACE into
 * FOLLOWING_READ_RECORD, for FollowingReadRecordDao.insertRecords.
 */
package app.ui;

public final class FollowingReadRecordInsertAdapter extends InsertAdapter {
    public FollowingReadRecordInsertAdapter(final AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final void bind(final SqlStatement statement, final Object o) {
        final FollowingReadRecord followingReadRecord = (FollowingReadRecord) o;
        final String awemeId = followingReadRecord.awemeId;
        if (awemeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, awemeId);
        }
        statement.bindLong(2, followingReadRecord.reported);
        statement.bindLong(3, followingReadRecord.awemeType);
        final String userId = followingReadRecord.userId;
        if (userId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userId);
        }
        statement.bindLong(5, followingReadRecord.insertTime);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a unique constraint
        // replace it instead of failing the batch.
        return "INSERT OR REPLACE INTO `FOLLOWING_READ_RECORD` (`AWEME_ID`,`REPORTED`,`AWEME_TYPE`,`USER_ID`,`INSERT_TIME`) VALUES (?,?,?,?,?)";
    }
}
