/*
 * Writes rows for three kinds of entity into the database through one adapter class. The kind
 * field is fixed at construction and selects both the SQL text that createQuery returns and the
 * binder that bind runs. Because kind is final, the query and the binder for one adapter always
 * refer to the same table. For kinds 0, 1 and 2 the statement is an INSERT OR REPLACE, so a row
 * that clashes with an existing primary or unique key replaces that row instead of failing. Each
 * binder fills the placeholders in the exact column order of its matching statement, and any other
 * kind falls back to the InsertAdapter base behaviour for both calls.
 */
package app.ui;

public class CreativeEntityInsertAdapter extends InsertAdapter {
    /**
     * Selector shared by bind and createQuery: 0 is album_ai_content, 1 is
     * live_recordings_content_mapping, 2 is creation_async_task, and any other value defers to the
     * base class.
     */
    public final int kind;

    /**
     * Fills all 16 placeholders of the album_ai_content insert. The entity must be an
     * AlbumAiContent, or the cast throws ClassCastException, and the adapter argument is never
     * read. A null string field is bound as SQL NULL instead of being passed to bindString, while
     * numeric fields are bound directly as longs.
     */
    public static final void bindAlbumAiContent(CreativeEntityInsertAdapter adapter,
                                                SqlStatement statement,
                                                Object entity) {
        AlbumAiContent item = (AlbumAiContent) entity;
        // localName goes into the uuid column at position 1. Item field names differ from column
        // names throughout, so only the position ties each value to its column.
        String uuid = item.localName;
        if (uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uuid);
        }
        String taskId = item.taskId;
        if (taskId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, taskId);
        }
        statement.bindLong(3, item.aiType);
        statement.bindLong(4, item.mediaType);
        statement.bindLong(5, item.width);
        statement.bindLong(6, item.height);
        statement.bindLong(7, item.duration);
        // srcUri fills ai_local_uri at position 8, and thumbUri fills ai_remote_uri at position 9.
        String aiLocalUri = item.srcUri;
        if (aiLocalUri == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, aiLocalUri);
        }
        String aiRemoteUri = item.thumbUri;
        if (aiRemoteUri == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, aiRemoteUri);
        }
        // The boolean visible is stored in the new_flag column as 1 for true and 0 for false,
        // because the statement offers only long and string binders here.
        int visible = item.visible ? 1 : 0;
        statement.bindLong(10, (long) visible);
        // extraA to extraD fill anchor_name, anchor_id, anchor_icon_url and extra, in that order,
        // at positions 11 to 14.
        String anchorName = item.extraA;
        if (anchorName == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, anchorName);
        }
        String anchorId = item.extraB;
        if (anchorId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, anchorId);
        }
        String anchorIconUrl = item.extraC;
        if (anchorIconUrl == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, anchorIconUrl);
        }
        String extra = item.extraD;
        if (extra == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, extra);
        }
        // createTime lands in created_time_ms and version lands in deleted, the last two
        // placeholders.
        statement.bindLong(15, item.createTime);
        statement.bindLong(16, item.version);
    }

    /**
     * Binds the three live_recordings_content_mapping columns. fragmentId and createTime are
     * numeric and are always bound, and only localFilePath can become NULL. An entity that is not
     * a LiveRecordingsContent fails the cast.
     */
    public static final void bindLiveRecordingEntity(CreativeEntityInsertAdapter adapter,
                                                     SqlStatement statement,
                                                     Object entity) {
        LiveRecordingsContent item = (LiveRecordingsContent) entity;
        statement.bindLong(1, item.fragmentId);
        statement.bindLong(2, item.createTime);
        String filePath = item.localFilePath;
        if (filePath == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, filePath);
        }
    }

    /**
     * Binds all 27 creation_async_task placeholders from a CreationAsyncTaskEntity, in the same
     * order as the column list in createQueryCreationAsyncTask. Adding or moving a column means
     * changing both places together, or values land in the wrong columns. Nullable strings become
     * SQL NULL. progress, creationVersion, errorCode, createdAt, remainTime and remainTimeStage
     * are bound as longs and can never be NULL.
     */
    public static final void bindCreationAsyncTask(CreativeEntityInsertAdapter adapter,
                                                   SqlStatement statement,
                                                   Object entity) {
        CreationAsyncTaskEntity item = (CreationAsyncTaskEntity) entity;
        String id = item.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String name = item.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String icon = item.icon;
        if (icon == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, icon);
        }
        String type = item.type;
        if (type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, type);
        }
        String status = item.status;
        if (status == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, status);
        }
        String asyncStatus = item.asyncStatus;
        if (asyncStatus == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, asyncStatus);
        }
        String step = item.step;
        if (step == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, step);
        }
        // Position 8 holds the numeric progress, between the string step at 7 and childTaskId at
        // 9.
        statement.bindLong(8, item.progress);
        String childTaskId = item.childTaskId;
        if (childTaskId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, childTaskId);
        }
        String parentTaskId = item.parentTaskId;
        if (parentTaskId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, parentTaskId);
        }
        String creationId = item.creationId;
        if (creationId == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, creationId);
        }
        statement.bindLong(12, item.creationVersion);
        String source = item.source;
        if (source == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, source);
        }
        String extra = item.extra;
        if (extra == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, extra);
        }
        String prompt = item.prompt;
        if (prompt == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, prompt);
        }
        statement.bindLong(16, item.errorCode);
        String errorMsg = item.errorMsg;
        if (errorMsg == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, errorMsg);
        }
        String failReasonMsg = item.failReasonMsg;
        if (failReasonMsg == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, failReasonMsg);
        }
        String resourceId = item.resourceId;
        if (resourceId == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, resourceId);
        }
        statement.bindLong(20, item.createdAt);
        String serverTaskId = item.serverTaskId;
        if (serverTaskId == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, serverTaskId);
        }
        statement.bindLong(22, item.remainTime);
        String logExtra = item.logExtra;
        if (logExtra == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, logExtra);
        }
        String aiCreationId = item.aiCreationId;
        if (aiCreationId == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, aiCreationId);
        }
        statement.bindLong(25, item.remainTimeStage);
        String inputCache = item.inputCache;
        if (inputCache == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, inputCache);
        }
        String quotaResult = item.quotaResult;
        if (quotaResult == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, quotaResult);
        }
    }

    /**
     * The 16 columns and 16 placeholders here correspond one for one to the bind calls of
     * bindAlbumAiContent, including uuid first and deleted last.
     */
    public static final String createQueryAlbumAiContent(CreativeEntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `album_ai_content` (`uuid`,`task_id`,`ai_type`,"
                + "`media_type`,`width`,`height`,`duration`,`ai_local_uri`,`ai_remote_uri`,"
                + "`new_flag`,`anchor_name`,`anchor_id`,`anchor_icon_url`,`extra`,"
                + "`created_time_ms`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Three columns, filled by positions 1 to 3 of bindLiveRecordingEntity.
     */
    public static final String createQueryLiveRecordingMapping(CreativeEntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `live_recordings_content_mapping` (`fragment_id`,"
                + "`create_time`,`local_file_path`) VALUES (?,?,?)";
    }

    /**
     * 27 columns and 27 placeholders, and their order is the contract with bindCreationAsyncTask.
     */
    public static final String createQueryCreationAsyncTask(CreativeEntityInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `creation_async_task` (`id`,`name`,`icon`,`type`,`status`,"
                + "`async_status`,`step`,`progress`,`child_task_id`,`parent_task_id`,"
                + "`creation_id`,`creation_version`,`source`,`extra`,`prompt`,`error_code`,"
                + "`error_msg`,`fail_reason_msg`,`resource_id`,`created_at`,`server_task_id`,"
                + "`remain_time`,`log_extra`,`ai_creation_id`,`remain_time_stage`,`input_cache`,"
                + "`quota_result`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Routes to the binder for kind. The entity is passed on unchecked, so it must be of the type
     * that binder casts to.
     */
    @Override
    public final void bind(SqlStatement statement, Object entity) {
        switch (kind) {
            case 0:
                bindAlbumAiContent(this, statement, entity);
                return;
            case 1:
                bindLiveRecordingEntity(this, statement, entity);
                return;
            case 2:
                bindCreationAsyncTask(this, statement, entity);
                return;
            default:
                super.bind(statement, entity);
                return;
        }
    }

    /**
     * Returns the SQL whose placeholders the binder for the same kind fills.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return createQueryAlbumAiContent(this);
            case 1:
                return createQueryLiveRecordingMapping(this);
            case 2:
                return createQueryCreationAsyncTask(this);
            default:
                return super.createQuery();
        }
    }

    /**
     * Passes the database to InsertAdapter and records kind, which cannot change afterwards
     * because the field is final.
     */
    public CreativeEntityInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
