/*
 * Insert adapter over AppDatabase whose type picks one of five tables: 0 optin_popup_record, 1
 * user_info, 2 maf_info, 3 user_status, 4 information. On one instance, createQuery returns the
 * statement and bind fills its positional placeholders from an entity of the matching class, so
 * both switches must keep the same type numbering. Types outside 0 to 4 fall back to InsertAdapter
 * for both. Every statement is INSERT OR REPLACE, so in SQLite a row that conflicts on a unique
 * key replaces the old row instead of failing.
 */
package app.ui;

public class InsertStatementBinder extends InsertAdapter {
    // Selects which table this adapter writes to.
    public final int type;

    /**
     * The database goes to the superclass; the type stays fixed for the life of the adapter.
     */
    public InsertStatementBinder(AppDatabase appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.type = i;
    }

    /**
     * Fills the 11 optin_popup_record placeholders in column order from a PopupRecord4. Indexes
     * are 1-based and must stay in step with the column list in createQuery: moving a column there
     * without moving its bind here puts values in the wrong column.
     */
    public static final void bind(InsertStatementBinder binder, SqlStatement sqlStatement, Object object) {
        PopupRecord4 popupRecord = (PopupRecord4) object;
        sqlStatement.bindLong(1, popupRecord.triggerTimeStamp);
        String triggerScene = popupRecord.triggerScene;
        // Nullable strings are bound as SQL NULL, not as an empty string; numeric fields go
        // straight to bindLong.
        if (triggerScene == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, triggerScene);
        }
        sqlStatement.bindLong(3, popupRecord.frequencyControl);
        sqlStatement.bindLong(4, popupRecord.showType);
        String filterReason = popupRecord.filterReason;
        if (filterReason == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, filterReason);
        }
        String popupType = popupRecord.popupType;
        if (popupType == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, popupType);
        }
        sqlStatement.bindLong(7, popupRecord.actionType);
        sqlStatement.bindLong(8, popupRecord.actionTimeStamp);
        String extra1 = popupRecord.extra1;
        if (extra1 == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, extra1);
        }
        String extra2 = popupRecord.extra2;
        if (extra2 == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, extra2);
        }
        String extra3 = popupRecord.extra3;
        if (extra3 == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, extra3);
        }
    }

    /**
     * Fills the six user_info placeholders from a UserInfoEntity.
     */
    public static final void bind2(InsertStatementBinder binder, SqlStatement sqlStatement, Object object) {
        UserInfoEntity userInfoEntity = (UserInfoEntity) object;
        Integer innerConvert;
        String uid = userInfoEntity.uid;
        if (uid == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, uid);
        }
        sqlStatement.bindLong(2, userInfoEntity.version);
        String nickname = userInfoEntity.nickname;
        if (nickname == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, nickname);
        }
        // The nullable Boolean is stored as an integer: true binds 1, false binds 0 and null binds
        // NULL, so the column keeps all three states.
        Boolean isPrivateAccount = userInfoEntity.isPrivateAccount;
        if (isPrivateAccount == null) {
            innerConvert = null;
        } else {
            innerConvert = Integer.valueOf(isPrivateAccount.booleanValue() ? 1 : 0);
        }
        if (innerConvert == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, innerConvert.intValue());
        }
        String avatar168 = userInfoEntity.avatar168;
        if (avatar168 == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, avatar168);
        }
        String avatar300 = userInfoEntity.avatar300;
        if (avatar300 == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, avatar300);
        }
    }

    /**
     * Fills the eight maf_info placeholders from a MafInfoEntity; every field except version is a
     * nullable string.
     */
    public static final void bind3(InsertStatementBinder binder, SqlStatement sqlStatement, Object object) {
        MafInfoEntity mafInfoEntity = (MafInfoEntity) object;
        String uid = mafInfoEntity.uid;
        if (uid == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, uid);
        }
        String recType = mafInfoEntity.recType;
        if (recType == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, recType);
        }
        String recReason = mafInfoEntity.recReason;
        if (recReason == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, recReason);
        }
        String relationType = mafInfoEntity.relationType;
        if (relationType == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, relationType);
        }
        String socialInfo = mafInfoEntity.socialInfo;
        if (socialInfo == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, socialInfo);
        }
        String mutualStruct = mafInfoEntity.mutualStruct;
        if (mutualStruct == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, mutualStruct);
        }
        String externalRecommendReason = mafInfoEntity.externalRecommendReason;
        if (externalRecommendReason == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, externalRecommendReason);
        }
        // version is bound last because it is the last column in the maf_info statement, unlike
        // user_info, where it is second.
        sqlStatement.bindLong(8, mafInfoEntity.version);
    }

    /**
     * Fills the five user_status placeholders from a UserStatusEntity.
     */
    public static final void bind4(InsertStatementBinder binder, SqlStatement sqlStatement, Object object) {
        UserStatusEntity userStatusEntity = (UserStatusEntity) object;
        Integer innerConvert;
        String uid = userStatusEntity.uid;
        if (uid == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, uid);
        }
        // The follow fields are nullable Integers, so a missing status binds NULL rather than 0.
        Integer followStatus = userStatusEntity.followStatus;
        if (followStatus == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindLong(2, followStatus.intValue());
        }
        Integer followerStatus = userStatusEntity.followerStatus;
        if (followerStatus == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, followerStatus.intValue());
        }
        // isBlock uses the same mapping as isPrivateAccount: true 1, false 0, null NULL.
        Boolean isBlock = userStatusEntity.isBlock;
        if (isBlock == null) {
            innerConvert = null;
        } else {
            innerConvert = Integer.valueOf(isBlock.booleanValue() ? 1 : 0);
        }
        if (innerConvert == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindLong(4, innerConvert.intValue());
        }
        sqlStatement.bindLong(5, userStatusEntity.version);
    }

    /**
     * Fills the key and value placeholders of the information table from a StringPair11; either
     * one may bind NULL.
     */
    public static final void bind5(InsertStatementBinder binder, SqlStatement sqlStatement, Object object) {
        StringPair11 stringPair11 = (StringPair11) object;
        String key = stringPair11.key;
        if (key == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, key);
        }
        String value = stringPair11.value;
        if (value == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, value);
        }
    }

    /**
     * The column order here sets the placeholder indexes 1 to 11 used by the first bind helper;
     * for example, trigger_scene is 2 and action_time is 8.
     */
    public static final String createQuery(InsertStatementBinder binder) {
        return "INSERT OR REPLACE INTO `optin_popup_record` (`trigger_time`,`trigger_scene`,`frequency_control`,`show_type`,`filter_reason`,`popup_type`,`action_type`,`action_time`,`extra_1`,`extra_2`,`extra_3`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * uid is index 1 and version is index 2 in user_info.
     */
    public static final String createQuery2(InsertStatementBinder binder) {
        return "INSERT OR REPLACE INTO `user_info` (`uid`,`version`,`nickname`,`is_private_account`,`avatar_168`,`avatar_300`) VALUES (?,?,?,?,?,?)";
    }

    public static final String createQuery3(InsertStatementBinder binder) {
        return "INSERT OR REPLACE INTO `maf_info` (`uid`,`rec_type`,`rec_reason`,`relation_type`,`social_info`,`mutual_struct`,`external_recommend_reason`,`version`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * is_block is index 4, which receives the 1, 0 or NULL value from bind4.
     */
    public static final String createQuery4(InsertStatementBinder binder) {
        return "INSERT OR REPLACE INTO `user_status` (`uid`,`follow_status`,`follower_status`,`is_block`,`version`) VALUES (?,?,?,?,?)";
    }

    public static final String createQuery5(InsertStatementBinder binder) {
        return "INSERT OR REPLACE INTO `information` (`key`,`value`) VALUES (?,?)";
    }

    /**
     * Dispatches on the same type numbering as createQuery. An entity of the wrong class for the
     * type fails at the cast in the chosen helper.
     */
    @Override
    public final void bind(SqlStatement sqlStatement, Object object) {
        switch (this.type) {
            case 0:
                bind(this, sqlStatement, object);
                return;
            case 1:
                bind2(this, sqlStatement, object);
                return;
            case 2:
                bind3(this, sqlStatement, object);
                return;
            case 3:
                bind4(this, sqlStatement, object);
                return;
            case 4:
                bind5(this, sqlStatement, object);
                return;
            default:
                super.bind(sqlStatement, object);
                return;
        }
    }

    /**
     * Returns the statement that bind's placeholders refer to; for type 2 it has eight
     * placeholders, matching the eight binds in bind3.
     */
    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return createQuery(this);
            case 1:
                return createQuery2(this);
            case 2:
                return createQuery3(this);
            case 3:
                return createQuery4(this);
            case 4:
                return createQuery5(this);
            default:
                return super.createQuery();
        }
    }
}
