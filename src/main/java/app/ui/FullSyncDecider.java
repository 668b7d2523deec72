/*
 * Callback for the MD5 check that decides which sync runs, if any.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachSyncConfigModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullSyncDecider extends Lambda2 implements Function1<Boolean, Unit> {
    public FullSyncDecider() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean fullSync) {
        // true means the server asked for a full sync; false starts an incremental sync only when
        // records are waiting, otherwise nothing runs.
        if (fullSync) {
            // 需全量同步
            RecordSyncManager.startSync(SyncType.FULL_SYNC, ((OutreachSyncConfigModel) OutreachSyncManager.syncConfig.getValue()).getRetryTimes());
        } else if (!SyncRecordStore.unSyncedRecords.isEmpty()) {
            // An empty unSyncedRecords set means there is nothing to upload, so no request is
            // made.
            RecordSyncManager.startSync(SyncType.INCREMENTAL_SYNC, ((OutreachSyncConfigModel) OutreachSyncManager.syncConfig.getValue()).getRetryTimes());
        }
        return Unit.INSTANCE;
    }
}
