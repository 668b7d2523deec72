/*
 * Runs one paged draft list load as a two-argument suspend block. It builds SQL from the query,
 * limit, type, filter and callback, runs it on the helper's database, and appends each visible
 * row's DraftViewInfo to the caller's list. The outcome goes into the shared _025v element: true
 * after a full read, false after any exception, which also clears the list. The cursor is closed
 * in every case, and pending drafts are flushed after a successful read.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._025v;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;

public final class DraftViewInfoListQuery extends _0mlP implements Function2 {
    public final DraftCallback $callback;
    public final DraftFilter $filter;
    public final DraftListQuerySqlLimit $limit;
    public final DraftQuery4 $query;
    public final List<DraftViewInfo> $result;
    public final _025v $success;
    public final DraftType $type;

    /**
     * The result list and flag belong to the caller and are changed in place, so the caller reads
     * the outcome from them once the block has run.
     */
    public DraftViewInfoListQuery(DraftQuery4 draftQuery, DraftListQuerySqlLimit sqlLimit, DraftType draftType, DraftFilter draftFilter, DraftCallback callback, List<DraftViewInfo> list, _025v booleanRef, _03KS<? super DraftViewInfoListQuery> continuation) {
        super(2, (_03KS) continuation);
        this.$query = draftQuery;
        this.$limit = sqlLimit;
        this.$type = draftType;
        this.$filter = draftFilter;
        this.$callback = callback;
        this.$result = list;
        this.$success = booleanRef;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies every captured value into a new block, so each run writes to the same
        // caller-owned list and flag.
        return (_03KS<Unit>) (_03KS) new DraftViewInfoListQuery(this.$query, this.$limit, this.$type, this.$filter, this.$callback, this.$result, this.$success, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh block bound to the given continuation and starts it by passing Unit.
        return ((DraftViewInfoListQuery) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DraftViewInfoHelper@1079.getDraftViewInfoList$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Cursor cursor = null;
        try {
            DraftViewInfoHelper.prepareDatabase();
            String sql = DraftSqlBuilder.buildSql(new DraftQuerySqlParams(this.$query, this.$limit, null, true, this.$type, null, this.$filter, this.$callback, false, 292));
            cursor = ((SQLiteDatabase) DraftViewInfoHelper.databaseLazy.getValue()).rawQuery(sql, null);
            // Only drafts marked as visible are collected.
            if (cursor != null && CursorHelper.getCount(cursor) > 0) {
                // A null cursor or a zero count skips reading. Rows are read in cursor order and
                // appended after whatever the list already holds.
                while (CursorHelper.moveToNext(cursor)) {
                    DraftViewInfo info = DraftViewInfoHelper.readDraftViewInfo(cursor);
                    if (info.draftOperationInfo.isNeedShow) {
                        this.$result.add(info);
                    }
                }
            }
            // pendingDrafts is flushed only once the read is done and only when non-empty. The
            // cast requires an ArrayList at runtime; otherwise the ClassCastException lands in the
            // catch and marks the load failed.
            if (((ArrayList) DraftViewInfoHelper.pendingDrafts).size() > 0) {
                DraftViewInfoHelper.flushPending();
            }
            // Reached only after every row and any flush complete; an earlier exception skips it
            // and the catch sets false instead.
            this.$success.element = true;
            DraftDbTrace.traceLoad(true, null);
        } catch (Exception e) {
            // A failed load reports the error and leaves an empty result.
            DraftDbTrace.traceLoad(false, e);
            DraftLogger.logError("DraftDatabaseHelper", e);
            this.$success.element = false;
            this.$result.clear();
        } finally {
            if (cursor != null) {
                // Closing in finally releases the cursor whether the read returned normally or
                // threw.
                cursor.close();
            }
        }
        // The catch does not rethrow, so this end marker follows either outcome unless the error
        // handling itself throws.
        TraceSection.end("DraftViewInfoHelper@1079.getDraftViewInfoList$2");
        return Unit.INSTANCE;
    }
}
