/*
 * Declares load, save and stop hooks for a cache that works with list-index snapshots and entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry;

import java.util.List;

import kotlin.Unit;

public interface CacheBackend {

    Object onLoad(ListIndexSnapshot snapshot);

    Object onSave(SnapshotEntry entry, List values);

    Unit onStop();
}
