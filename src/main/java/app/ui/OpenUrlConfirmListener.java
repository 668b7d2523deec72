/*
 * Handles the confirm button of an open-URL dialog: it opens the ad's URI, records the
 * confirmation through two event paths plus an open-URL log that carries the stored URL, and only
 * then closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class OpenUrlConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Aweme aweme;
    public final String openUrl;

    public OpenUrlConfirmListener(Context context, Aweme aweme, String openUrl) {
        this.context = context;
        this.aweme = aweme;
        this.openUrl = openUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        Context localContext = context;
        Aweme localAweme = aweme;
        String localPath = openUrl;
        // The Aweme must not be null, since its raw ad is read for the event below; the clicked
        // button position is not used.
        AdUriUtils.handleUri(localContext, localAweme);
        AdEventLogger4.logClick(
                localContext,
                "click_open_url_window_confirm",
                localAweme,
                AdEventLogger4.buildEventParams(localContext, localAweme)
        );
        AdEventFactory.create("draw_ad", "click_open_url_window_confirm", localAweme.getAwemeRawAd())
                .send();
        AdEventLogger4.logOpenUrl(localContext, localAweme, null, localPath);
        // Dismissal comes last, after every logging call has run.
        dialog.dismiss();
    }
}
