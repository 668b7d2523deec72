/*
 * Declares one call that syncs tasks from a diff result, a set and the edit state.
 */
package app.ui;

import java.util.Set;

public interface DataSyncHandler {
    Object syncTasks(SyncDiffResult syncDiffResult, Set set, EditState editState, _03KS continuation);
}
