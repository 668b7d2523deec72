/*
 * Click handler for a download card's button, the same as DownloadBtnClickListener: it sends
 * didClickDownloadBtn with no payload unless the card's CTA is disabled.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.download.DownloadCard;

public final class DownloadBtnTapListener implements View.OnClickListener {
    public final DownloadCard card;

    public DownloadBtnTapListener(DownloadCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        DownloadCard card = this.card;

        if (!card.ctaDisabled) {
            card.sendEvent(null, "didClickDownloadBtn");
        }
    }
}
