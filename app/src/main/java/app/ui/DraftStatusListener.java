/*
 * Callback that reports a draft id, its task ids and whether the task succeeded.
 */
package app.ui;

import java.util.List;

public interface DraftStatusListener {
    void updateDraftStatus(List list, String draftId, List taskIds, boolean success);
}
