/*
 * Times the share panel's first frame and then decides whether to start lazy loading of the IM
 * share section. onDrawStarted stamps the uptime clock, and onDrawFinished records the elapsed
 * milliseconds under the first-frame key before calling loadLazily on the wrapped assem, unless
 * the IM share flag is on and neither direct-share extra is set.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelImRootAssem;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class ImShareTimingCallback implements DrawCallback {

    /**
     * Holds -1 until onDrawStarted runs and is not reset afterwards, so a later onDrawFinished
     * measures from the same start.
     */
    public long startTime;
    public final SharePanelImRootAssem assem;

    public ImShareTimingCallback(SharePanelImRootAssem assem) {
        this.assem = assem;
        this.startTime = -1L;
    }

    @Override
    public final void onDrawFinished() {
        // A start of -1 means onDrawStarted never ran, so -1 is recorded instead of a duration;
        // e.g. a start of 1200 and a now of 1450 give 250.
        long duration = this.startTime > 0L ? SystemClock.uptimeMillis() - this.startTime : -1L;

        DurationPerfMon perfMon = DurationPerfMon.INSTANCE;
        DurationPerfKey key = DurationPerfKey.SHARE_PANEL_FIRST_FRAME;
        SharePanelFirstFrameEventBody body = new SharePanelFirstFrameEventBody(duration);
        perfMon.record(key, body);

        boolean imShareEnabled = (Boolean) RtcIntConfigA.imShareEnabled.getValue();

        // With the flag on, a null panel state, share package or extras leaves both flags false
        // and returns before loading; with the flag off, loading always happens.
        if (imShareEnabled) {
            SharePanelImRootAssem assemRef = this.assem;

            ShareContactHierarchyData data = (ShareContactHierarchyData) assemRef.panelStateHolder.getValue();
            boolean isCommentDirectShare = false;
            boolean isShowEdit = false;
            if (data != null) {
                BaseSharePackage sharePackage = data.sharePackage;
                if (sharePackage != null) {
                    BaseBundle extras = sharePackage.extras;
                    if (extras != null) {
                        isCommentDirectShare = extras.getBoolean("comment_direct_share");
                    }
                }
            }

            ShareContactHierarchyData data2 = (ShareContactHierarchyData) assemRef.panelStateHolder.getValue();
            if (data2 != null) {
                BaseSharePackage sharePackage2 = data2.sharePackage;
                if (sharePackage2 != null) {
                    BaseBundle extras2 = sharePackage2.extras;
                    if (extras2 != null) {
                        isShowEdit = extras2.getBoolean("show_edit_send_direct_im_share");
                    }
                }
            }

            if (!isCommentDirectShare && !isShowEdit) {
                return;
            }
        }

        this.assem.loadLazily();
    }

    @Override
    public final void onDrawStarted() {
        this.startTime = SystemClock.uptimeMillis();
    }
}
