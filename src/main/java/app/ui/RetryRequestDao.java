/*
 * Keeps requests waiting for retry in the retry_request table and hands them back one at a time,
 * earliest insertion time first. insertRequest stores a request after buildContentValuesForRequest
 * encodes its body, and getNextEarliestRequest reads the head of the queue. The other methods act
 * on a row by its request id: updateInsertionTime moves it in the order, incrementRetryCount
 * counts an attempt and deleteRequest removes it. All SQL runs through the proxy of the component
 * captured at construction, and cursors are closed through that component's conversation model.
 * Database failures are logged to the session logger, reported to its event tracker and turned
 * into false, null or 0 instead of being thrown.
 */
package app.ui;

import android.content.ContentValues;

import com.bytedance.im.core.proto.RequestBody;

public final class RetryRequestDao implements RetryRequestStore {
    /**
     * Supplies the logger and the event tracker used by each log and error path below.
     */
    public final ConversationSession sessionRef;
    public final ImComponent2 component;

    public RetryRequestDao(ConversationSession session) {
        sessionRef = session;
        // Resolved once here, so a component that the sync state returns later is not seen by this
        // DAO.
        component = session.getSyncState().getComponent();
    }

    @Override
    public boolean insertRequest(String requestId, int inbox, int cmd, RequestBody body, long insertionTime, long createTime) {
        ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("insertRequest, start for requestId: ").append(requestId)), 4);
        try {
            ContentValues values = buildContentValuesForRequest(requestId, inbox, cmd, body, insertionTime, createTime);
            // Null means the body was missing, failed to encode or was too small;
            // buildContentValuesForRequest has already logged and tracked the reason.
            if (values == null) {
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("insertRequest, encode failed for requestId: ").append(requestId)), 4);
                return false;
            }
            long result = component.getProxy().insert(values);
            // Only -1 from the proxy's insert counts as failure; any other value, including 0, is
            // taken as success.
            boolean success = result != -1L;
            ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("insertRequest, result: ").append(success).append(" for requestId: ").append(requestId)), 4);
            return success;
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("insertRequest, failed for requestId: ").append(requestId)), e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: insertRequest", e);
            return false;
        }
    }

    /**
     * Builds the row for one request, or returns null when the body cannot be stored; the retry
     * count always starts at 0 here and only incrementRetryCount raises it.
     */
    public ContentValues buildContentValuesForRequest(String requestId, int inbox, int cmd, RequestBody body, long insertionTime, long createTime) {
        ContentValues values = new ContentValues();
        values.put(RetryRequestColumn.COLUMN_REQUEST_ID.getKey(), requestId);
        values.put(RetryRequestColumn.COLUMN_INBOX_TYPE.getKey(), inbox);
        // cmd is widened to long before it is stored, while inbox is put as an int.
        values.put(RetryRequestColumn.COLUMN_REQUEST_CMD.getKey(), (long) cmd);
        try {
            // A null body also ends in the catch below, because calling encode on null throws, so
            // it yields null rather than a row.
            byte[] encoded = body.encode();
            // Bodies that encode to 0 or 1 bytes are refused: the reason is logged, an
            // IllegalStateException is built only to hand to the tracker, not thrown here, and
            // null is returned. For example an encodedSize of 1 stops here, while 2 is stored.
            if (encoded.length <= 1) {
                String detail = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reqId=").append(requestId).append(", cmd=").append(cmd).append(", inbox=").append(inbox).append(", encodedSize=").append(encoded.length));
                sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("buildContentValuesForRequest, requestBody too small: ").append(detail)), null);
                sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao buildContentValuesForRequest", new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestBody too small: ").append(detail))));
                return null;
            }
            values.put(RetryRequestColumn.COLUMN_REQUEST_BODY.getKey(), encoded);
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("buildContentValuesForRequest failed to encode RequestBody: ").append(requestId)), e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: buildContentValuesForRequest", e);
            return null;
        }
        // Both times are stored as given; getNextEarliestRequest orders by insertion time, so that
        // value sets the request's place in the queue.
        values.put(RetryRequestColumn.COLUMN_INSERTION_TIME.getKey(), insertionTime);
        values.put(RetryRequestColumn.COLUMN_CREATE_TIME.getKey(), createTime);
        values.put(RetryRequestColumn.COLUMN_RETRY_COUNT.getKey(), 0);
        return values;
    }

    /**
     * Reads the one row with the smallest insertion time and builds a RetryRequest2 from it. For
     * example, with row A at insertion time 100 and row B at 200 it returns A; after
     * updateInsertionTime(300, A) it returns B. Returns null when the table is empty, the cursor
     * is null or the query fails.
     */
    @Override
    public RetryRequest2 getNextEarliestRequest() {
        ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", "getNextEarliestRequest, start", 4);
        String sql = DiffLogSink.format(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n            SELECT * from retry_request\n            ORDER BY ").append(RetryRequestColumn.COLUMN_INSERTION_TIME.getKey()).append(" ASC\n            LIMIT 1\n        ")));
        Cursor4 cursor = null;
        try {
            cursor = component.getProxy().rawQuery(sql, "getNextEarliestRequest", new String[0]);
            // A null cursor is treated the same as an empty table.
            if (cursor == null) {
                RetryRequest2 result = null;
                return result;
            }
            if (cursor.moveToNext()) {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                String reqId = cursor.getString(cursor.getColumnIndex(RetryRequestColumn.COLUMN_REQUEST_ID.getKey()));
                int cmd = cursor.getInt(cursor.getColumnIndex(RetryRequestColumn.COLUMN_REQUEST_CMD.getKey()));
                int inbox = cursor.getInt(cursor.getColumnIndex(RetryRequestColumn.COLUMN_INBOX_TYPE.getKey()));
                long insertionTime = cursor.getLong(cursor.getColumnIndex(RetryRequestColumn.COLUMN_INSERTION_TIME.getKey()));
                long createTime = cursor.getLong(cursor.getColumnIndex(RetryRequestColumn.COLUMN_CREATE_TIME.getKey()));
                int retryCount = cursor.getInt(cursor.getColumnIndex(RetryRequestColumn.COLUMN_RETRY_COUNT.getKey()));
                RequestBody body = null;
                try {
                    int colIdx = cursor.getColumnIndex(RetryRequestColumn.COLUMN_REQUEST_BODY.getKey());
                    byte[] blob = cursor.getBlob(colIdx);
                    // Decoding has its own try so that an unreadable blob costs only the body, not
                    // the whole row.
                    body = RequestBody.ADAPTER.decode(blob);
                } catch (Exception decodeEx) {
                    // The stored body cannot be decoded: report the row's details and go on without a body.
                    int colIdx2 = cursor.getColumnIndex(RetryRequestColumn.COLUMN_REQUEST_BODY.getKey());
                    // -1 stands for a column type that could not be read either, so the report is
                    // still sent.
                    int colType = -1;
                    try {
                        colType = cursor.getType(colIdx2);
                    } catch (Exception e) {
                        colType = -1;
                    }
                    // The age is the current wall-clock time minus createTime, logged as rowAgeMs;
                    // a row created 5,000 ms ago reports 5000 when createTime was stored in epoch
                    // milliseconds.
                    long rowAge = System.currentTimeMillis() - createTime;
                    StringBuilder sb = StringBuilderUtils.newBuilder();
                    sb.append("reqId=").append(reqId).append(", colIdx=").append(colIdx2).append(", colType=").append(colType).append(", cmd=").append(cmd).append(", inbox=").append(inbox).append(", retries=").append(retryCount).append(", rowAgeMs=").append(rowAge);
                    String detail = StringBuilderUtils.build(sb);
                    sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getNextEarliestRequest, requestBodyDecode failure: ").append(detail)), decodeEx);
                    sessionRef.getSyncState().getTracker().getEventTracker().trackError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IMRetryRequestDao getNextEarliestRequest requestBodyDecode failure [").append(detail).append(']')), decodeEx);
                    body = null;
                }
                // A row whose body failed to decode is still returned, with a null body, so
                // callers must handle a RetryRequest2 that has no body.
                RetryRequest2 result = new RetryRequest2(reqId, cmd, inbox, body, insertionTime, createTime, retryCount);
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", "getNextEarliestRequest, success for requestId: ".concat(reqId), 4);
                return result;
            }
            ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", "getNextEarliestRequest, no requests found", 4);
            RetryRequest2 result = null;
            return result;
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", "getNextEarliestRequest, failed", e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: getNextEarliestRequest", e);
            RetryRequest2 result = null;
            return result;
        } finally {
            // Runs on each return path, after the result has been built from the cursor, and is
            // also reached with a null cursor when the query returned none or threw.
            component.getConversationModel().closeCursor(cursor);
        }
    }

    @Override
    public boolean deleteRequest(String requestId) {
        ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("deleteRequest, start for requestId: ").append(requestId)), 4);
        try {
            // The request id is bound as a query argument instead of being joined into the SQL
            // text.
            String whereClause = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(RetryRequestColumn.COLUMN_REQUEST_ID.getKey()).append(" = ?"));
            String[] whereArgs = { requestId };
            // The proxy's boolean is returned as the proxy reports it.
            boolean result = component.getProxy().delete("retry_request", whereClause, whereArgs);
            ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("deleteRequest, result: ").append(result).append(" for requestId: ").append(requestId)), 4);
            return result;
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("deleteRequest, failed for requestId: ").append(requestId)), e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: deleteRequest", e);
            return false;
        }
    }

    @Override
    public boolean requestExists(String requestId) {
        // SELECT 1 returns the constant 1 for a matching row, which is why the check below
        // compares the first column with 1.
        String sql = DiffLogSink.format(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n            SELECT 1 FROM retry_request\n            WHERE ").append(RetryRequestColumn.COLUMN_REQUEST_ID.getKey()).append(" = ?\n            LIMIT 1\n        ")));
        Cursor4 cursor = null;
        boolean result = false;
        try {
            String[] args = { requestId };
            cursor = component.getProxy().rawQuery(sql, "requestExists", args);
            // A null cursor, no matching row and a thrown exception all give false, so false does
            // not prove that the request is absent.
            if (cursor == null) {
                return result;
            }
            if (cursor.moveToNext()) {
                int intResult = cursor.getInt(0);
                result = (intResult == 1);
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestExists, result: ").append(result).append(" for requestId: ").append(requestId)), 4);
            } else {
                result = false;
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestExists, no request found for requestId: ").append(requestId)), 4);
            }
            return result;
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("requestExists, failed for requestId: ").append(requestId)), e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: requestExists", e);
            return result;
        } finally {
            // Closes the cursor on every path, including when it is still null.
            component.getConversationModel().closeCursor(cursor);
        }
    }

    @Override
    public boolean updateInsertionTime(long newInsertionTime, String requestId) {
        ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateInsertionTime, start for requestId: ").append(requestId).append(", newInsertionTime: ").append(newInsertionTime)), 4);
        try {
            // Placeholder order is the new insertion time first, then the request id, matching
            // bindLong at index 1 and bindString at index 2 below.
            String sql = DiffLogSink.format(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n                UPDATE retry_request\n                SET ").append(RetryRequestColumn.COLUMN_INSERTION_TIME.getKey()).append(" = ?\n                WHERE ").append(RetryRequestColumn.COLUMN_REQUEST_ID.getKey()).append(" = ?\n            ")));
            DbStatement statement = component.getProxy().compileStatement(sql);
            // A statement that fails to compile gives false without any log entry.
            if (statement == null) {
                return false;
            }
            try {
                statement.bindLong(1, newInsertionTime);
                statement.bindString(2, requestId);
                int rows = statement.executeUpdateDelete();
                // An id with no row updates 0 rows and gives false; any positive row count gives
                // true.
                boolean result = rows > 0;
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateInsertionTime, result: ").append(result).append(" for requestId: ").append(requestId)), 4);
                return result;
            } finally {
                // Closed in finally so the statement is released even when execution throws; the
                // outer catch then logs and tracks the error.
                statement.close();
            }
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateInsertionTime, failed for requestId: ").append(requestId)), e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: updateInsertionTime", e);
            return false;
        }
    }

    @Override
    public boolean incrementRetryCount(String requestId) {
        ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("incrementRetryCount, start for requestId: ").append(requestId)), 4);
        try {
            // The increment is done inside the UPDATE, so no count is read into Java; starting
            // from the 0 written at insert, two successful calls leave the column at 2.
            String sql = DiffLogSink.format(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n                UPDATE retry_request\n                SET ").append(RetryRequestColumn.COLUMN_RETRY_COUNT.getKey()).append(" =\n                    ").append(RetryRequestColumn.COLUMN_RETRY_COUNT.getKey()).append(" + 1\n                WHERE ").append(RetryRequestColumn.COLUMN_REQUEST_ID.getKey()).append(" = ?\n            ")));
            DbStatement statement = component.getProxy().compileStatement(sql);
            if (statement == null) {
                return false;
            }
            try {
                statement.bindString(1, requestId);
                // 0 rows, meaning no row has this id, gives false.
                int rows = statement.executeUpdateDelete();
                boolean result = rows > 0;
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("incrementRetryCount, result: ").append(result).append(" for requestId: ").append(requestId)), 4);
                return result;
            } finally {
                statement.close();
            }
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("incrementRetryCount, failed for requestId: ").append(requestId)), e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: incrementRetryCount", e);
            return false;
        }
    }

    @Override
    public int getRequestCount() {
        ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", "getRequestCount, start", 4);
        Cursor4 cursor = null;
        int result = 0;
        try {
            // COUNT(*) yields one row even for an empty table, so the count is read from column 0
            // of that row.
            cursor = component.getProxy().rawQuery("SELECT COUNT(*) FROM retry_request", "getRequestCount", new String[0]);
            // A null cursor, a missing row and a failure all return 0, so 0 does not show whether
            // the table is really empty.
            if (cursor == null) {
                return 0;
            }
            if (cursor.moveToNext()) {
                result = cursor.getInt(0);
                ImLogger.log(sessionRef.getLogger(), "IMRetryRequestDao", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getRequestCount, count: ").append(result)), 4);
                return result;
            } else {
                return 0;
            }
        } catch (Exception e) {
            sessionRef.getLogger().logError("IMRetryRequestDao", "getRequestCount, failed", e);
            sessionRef.getSyncState().getTracker().getEventTracker().trackError("IMRetryRequestDao: getRequestCount", e);
            return 0;
        } finally {
            // Closes the cursor on every path, including when the query returned none.
            component.getConversationModel().closeCursor(cursor);
        }
    }
}
