/*
 * Binds a recent-share entity into the RECENT_SHARE table, with kind choosing INSERT OR REPLACE
 * for 0 or INSERT OR IGNORE for 1. Any other kind defers to the base adapter. Both binders fill
 * the same five columns in the same order, so the kinds differ only in how a conflicting row is
 * resolved.
 */
package app.ui;

public class RecentShareBinder extends InsertAdapter {
    // 0 replaces an existing row, 1 keeps it
    public final int kind;

    /**
     * Null uid, id or type bind SQL NULL; shareTime and sendTimeMillis are always bound as
     * numbers.
     */
    private final void bindReplace(SqlStatement statement, RecentShareEntity recent) {
        String uid = recent.currentUid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }

        String id = recent.id;
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }

        // shareTime goes in column 3, between ID and SHARE_TYPE, matching the column order in
        // createQuery.
        statement.bindLong(3, recent.shareTime);

        String type = recent.shareType;
        if (type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, type);
        }

        statement.bindLong(5, recent.sendTimeMillis);
    }

    /**
     * Binds exactly as bindReplace does; only the SQL from createQuery differs.
     */
    private final void bindIgnore(SqlStatement statement, RecentShareEntity recent) {
        String uid = recent.currentUid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }

        String id = recent.id;
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }

        statement.bindLong(3, recent.shareTime);

        String type = recent.shareType;
        if (type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, type);
        }

        statement.bindLong(5, recent.sendTimeMillis);
    }

    public RecentShareBinder(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // The cast runs before binding, so an object that is not a RecentShareEntity throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                bindReplace(statement, (RecentShareEntity) obj);
                break;
            case 1:
                bindIgnore(statement, (RecentShareEntity) obj);
                break;
            default:
                super.bind(statement, obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        // When a new row conflicts with a stored one, kind 0 drops the stored row and writes the
        // new SEND_TIME, while kind 1 keeps the stored row and discards the new one.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `RECENT_SHARE` (`CURR_UID`,`ID`,`SHARE_TIME`,`SHARE_TYPE`,`SEND_TIME`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `RECENT_SHARE` (`CURR_UID`,`ID`,`SHARE_TIME`,`SHARE_TYPE`,`SEND_TIME`) VALUES (?,?,?,?,?)";
            default:
                return super.createQuery();
        }
    }
}
