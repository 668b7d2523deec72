/*
 * Contract for reading VO items in pages by offset and limit, with metadata, a total count and
 * suspending invalidation.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.SnapshotMeta;

import java.util.List;

import kotlin.Unit;

public interface PagedDataSource<VO> {
    SnapshotMeta getMeta();

    int getTotalCount();

    Object fetchPage(int offset, int limit, Continuation<? super List<? extends VO>> continuation);

    Object invalidate(Continuation<? super Unit> continuation);
}
