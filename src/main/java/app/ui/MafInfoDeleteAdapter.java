/*
 * Deletes maf_info rows whose uid and rec_type both match the fields of a given MafInfo entity.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.storage.db.RelationDatabase;

public final class MafInfoDeleteAdapter extends EntityUpdateAdapter {
    public MafInfoDeleteAdapter(RelationDatabase relationDatabase) {
        super(relationDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `maf_info` WHERE `uid` = ? AND `rec_type` = ?";
    }

    @Override
    public final void bind(SqlStatement supportSQLiteStatement, Object obj) {
        MafInfo mafInfo = (MafInfo) obj;
        String str = mafInfo.uid;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = mafInfo.recType;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
    }
}
