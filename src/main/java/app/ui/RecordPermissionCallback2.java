/*
 * Handles recording permission results. Granted resumes the record manager with the fragment's
 * data channel, denied shows a toast and logs a refusal event, and every other outcome is ignored.
 */
package app.ui;

import com.bytedance.android.live.broadcast.BaseBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class RecordPermissionCallback2 implements PermissionCallback8 {
    public final BaseBroadcastFragment fragment;

    public RecordPermissionCallback2(BaseBroadcastFragment baseBroadcastFragment) {
        this.fragment = baseBroadcastFragment;
    }

    @Override
    public final void onPermissionCancel(String... strArr) {
    }

    @Override
    public final void onPermissionDenied(String... strArr) {
        ToastUtils.show(R.string.xdz);
        // The event carries the fragment's data channel plus fixed action and target labels.
        RecordEventLogger.log(this.fragment.getDataChannel(), "click_not_allow", "access_photos");
    }

    @Override
    public final void onPermissionError(String str, String... strArr) {
    }

    @Override
    public final void onPermissionGranted(String... strArr) {
        LiveRecordManager.INSTANCE.resumeRecord(this.fragment.getDataChannel());
    }

    @Override
    public final void onPermissionShown(String... strArr) {
    }

    @Override
    public final void onPermissionSkipped(String... strArr) {
    }
}
