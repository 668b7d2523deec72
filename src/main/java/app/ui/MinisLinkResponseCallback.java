/*
 * Completes a link request started from the share-panel item. When the response carries a link, it
 * copies the text through ShareUtils.copyText and shows a confirmation toast. It then closes the
 * share panel through SharePanelLauncher and logs the outcome.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.TiktokMinisLinkResponse;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class MinisLinkResponseCallback implements LinkResponseCallback {
    public final ShareActionParams state;

    public MinisLinkResponseCallback(ShareActionParams state) {
        this.state = state;
    }

    @Override // app.ui.LinkResponseCallback
    public final void onResponse(boolean success, NetworkResponse<TiktokMinisLinkResponse> networkResponse) {
        TiktokMinisLinkResponse tiktokMinisLinkResponse;
        if (networkResponse != null) {
            // A null response and null data are treated alike, skipping the copy and toast.
            tiktokMinisLinkResponse = networkResponse.data;
        } else {
            tiktokMinisLinkResponse = null;
        }
        if (!(tiktokMinisLinkResponse == null || tiktokMinisLinkResponse.minisLink == null)) {
            ShareUtils.copyText(this.state.context, tiktokMinisLinkResponse.minisLink);
            ToastBuilder toast = new ToastBuilder(this.state.context);
            toast.setMessage(R.string.ah4);
            toast.setIcon(R.raw.icon_tick_circle_fill);
            toast.setIconTint(R.attr.a0r);
            toast.show();
        }
        // The copy and toast use state.context, but the panel is dismissed only when the separate
        // hostContext was supplied; a null hostContext leaves the panel open.
        Context context = this.state.hostContext;
        if (context != null) {
            String str = ShareSheetPanelFragment._pnsPageId;
            SharePanelLauncher.dismissSharePanel(context);
        }
        // The success flag appears only in this log and does not affect which steps run.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMinisLink, isSuccess:").append(success).append(", resp:").append(tiktokMinisLinkResponse != null ? tiktokMinisLinkResponse.minisLink : null));
    }
}
