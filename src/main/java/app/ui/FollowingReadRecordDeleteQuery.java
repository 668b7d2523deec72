/*
 * Supplies the statement for FollowingReadRecordDao.deleteBefore; the bound time is inclusive, so
 * rows stamped exactly at it go too.
 */
package app.ui;

public final class FollowingReadRecordDeleteQuery extends BaseSqlStatement {
    public FollowingReadRecordDeleteQuery(final AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM FOLLOWING_READ_RECORD WHERE INSERT_TIME <= ?";
    }
}
