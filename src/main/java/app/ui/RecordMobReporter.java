/*
 * Sends a record-entry event built from creation info in a Bundle, unless is_aivatar is set.
 * Missing creation id, shoot way and enter-from values become empty strings. The last group id,
 * its source and the enter mode are read from PublishSessionState.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mob.record.IRecordMobService;

public final class RecordMobReporter {
    public static void reportRecordEntry(Bundle mobInfo) {
        // getBoolean gives false for an absent key, so only an explicit true skips the report.
        if (mobInfo.getBoolean("is_aivatar")) return;
        IRecordMobService recordMobService = ServiceManager.get().getService(IRecordMobService.class);
        RecordMobParams params = new RecordMobParams(
                        mobInfo.getString("creation_id", ""),
                        mobInfo.getString("shoot_way", ""),
                        mobInfo.getString("enter_from", ""),
                        null,
                        null,
                        null,
                        null,
                120);

        EventMapBuilder eventParams = new EventMapBuilder();
        eventParams.appendParam("last_group_id", PublishSessionState.lastGroupId);
        eventParams.appendParam("last_gid_from", PublishSessionState.lastGidFrom);
        eventParams.appendValue(PublishSessionState.enterMode, "from_aigc_theme_status");
        recordMobService.recordEntry(params, eventParams, null);
    }
}
