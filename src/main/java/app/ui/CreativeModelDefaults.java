package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel;

import java.util.ArrayList;

/**
 * Edit lifecycle listener whose only work is in applyDefaults; the start, end and save callbacks
 * do nothing.
 */
public final class CreativeModelDefaults implements EditLifecycleListener {
    @Override
    public final void applyDefaults(CreativeModel model) {
        // Replaces any existing auto-cut and live-record models with fresh ones, the latter
        // holding an empty list, so earlier values are discarded.
        model.autoCutModel = new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false, null, null, -1, 3, null);
        model.liveRecordModel = new LiveRecordModel(new ArrayList());
    }

    @Override
    public final void onEditEnd() {
    }

    @Override
    public final void onEditSave(CreativeModel model) {
    }

    @Override
    public final void onEditStart() {
    }
}
