/*
 * Click handler for a download card's button. It sends the didClickDownloadBtn event with no
 * payload, unless the card's CTA is disabled.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.download.DownloadCard;

public final class DownloadBtnClickListener implements View.OnClickListener {
    public final DownloadCard card;

    public DownloadBtnClickListener(DownloadCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        DownloadCard card = this.card;

        // ctaDisabled is read on each click, so a button disabled after binding stops sending
        // events at once.
        if (!card.ctaDisabled) {
            card.sendEvent(null, "didClickDownloadBtn");
        }
    }
}
