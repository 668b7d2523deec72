/*
 * Reports the outcome of prefetching panel data to MixEditingReporter: success sends code 0 and
 * empty strings, and failure sends the result's code and message plus a fixed context label. The
 * holder's panelKey goes into both reports.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetPanelInfo;

public final class AlbumPanelInfoListener implements IFetchAssetPanelInfo {
    public final AlbumPanelInfoHost holder;

    public AlbumPanelInfoListener(AlbumPanelInfoHost albumPanelInfoHost) {
        this.holder = albumPanelInfoHost;
    }

    @Override
    public final void onSuccess(Void data) {
        MixEditingReporter.report(ResultStatus3.SUCCESS.ordinal(), 0, this.holder.panelKey, "", "");
    }

    @Override
    public final void onFailed(ExceptionResult result) {
        // A null result gives code 0 and an empty message, and a null message becomes an empty
        // string, so the report never receives null text.
        int errorCode;
        String msg;
        if (result != null) {
            errorCode = result.getErrorCode();
            msg = result.getMsg();
            if (msg == null) {
                msg = "";
            }
        } else {
            errorCode = 0;
            msg = "";
        }
        MixEditingReporter.report(ResultStatus3.FAIL.ordinal(), errorCode, this.holder.panelKey, msg, "preFetch mix editing panel data in album");
    }
}
