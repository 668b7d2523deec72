/*
 * Completes the panel's link request. When the response carries a link, it copies the text through
 * ShareUtils.copyText and shows a confirmation toast with a tick icon. It then dismisses the
 * panel's sheet and logs the outcome.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.TiktokMinisLinkResponse;
import com.ss.android.ugc.tiktok.lite.R;

public final class LinkDialogResponseCallback implements LinkResponseCallback {
    public final MinisMorePanel host;

    public LinkDialogResponseCallback(MinisMorePanel minisMorePanel) {
        this.host = minisMorePanel;
    }

    @Override // app.ui.LinkResponseCallback
    public final void onResponse(boolean success, NetworkResponse<TiktokMinisLinkResponse> networkResponse) {
        TiktokMinisLinkResponse tiktokMinisLinkResponse;
        // A null response and a response with null data both end up as null, which skips the copy
        // and the toast.
        if (networkResponse != null) {
            tiktokMinisLinkResponse = networkResponse.data;
        } else {
            tiktokMinisLinkResponse = null;
        }
        // The branch depends only on whether a link came back; the success flag is never consulted
        // except in the log below.
        if (!(tiktokMinisLinkResponse == null || tiktokMinisLinkResponse.minisLink == null)) {
            ShareUtils.copyText(this.host.context, tiktokMinisLinkResponse.minisLink);
            ToastBuilder toast = new ToastBuilder(this.host.context);
            toast.setMessage(R.string.ah4);
            toast.setIcon(R.raw.icon_tick_circle_fill);
            toast.setIconTint(R.attr.a0r);
            toast.show();
        }
        // The sheet is dismissed on every response, so a failed request still closes it.
        DialogFragment dialogFragment = this.host.sheet;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        // The log records the link, or null when none came back.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetchMinisLink, isSuccess:").append(success).append(", resp:").append(tiktokMinisLinkResponse != null ? tiktokMinisLinkResponse.minisLink : null));
    }
}
