/*
 * Reports a draft upgrade's elapsed time, result and from and to versions as one analytics event.
 * The caller sets startTime and fills the shared DraftUpgradeState; the elapsed time is computed
 * when the report is sent.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DraftUpgradeReporter {
    public long startTime;
    public final DraftUpgradeState state;

    public DraftUpgradeReporter(DraftUpgradeState draftUpgradeState) {
        this.state = draftUpgradeState;
    }

    /**
     * Clears the static slot first, so the next getDraftUpgradeReporter call gets fresh state even
     * when nothing is sent.
     */
    public final void reportDraftUpgrade() {
        DraftUpgradeState.reporter = null;
        // A zero startTime means the upgrade was never timed, so no event goes out.
        if (this.startTime == 0) {
            return;
        }
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("draft_upgrade_time", String.valueOf(System.currentTimeMillis() - this.startTime));
        linkedHashMap.put("draft_upgrade_result", String.valueOf(this.state.result));
        linkedHashMap.put("draft_upgrade_from_version", this.state.fromVersion);
        linkedHashMap.put("draft_upgrade_to_version", this.state.toVersion);
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_performance_draft_upgrade", linkedHashMap);
        }
    }
}
