/*
 * View client that tells the item listener its card is ready when the LJIJ callback runs, but only
 * while the item assem has a placeholder.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem;

public final class MixLynxViewClient extends LynxViewClient {

    public final LynxCard card;

    public final MultiSparkItemAssem assem;

    public final SparkItemListener listener;

    public MixLynxViewClient(LynxCard card, MultiSparkItemAssem assem, SparkItemListener listener) {
        this.card = card;
        this.assem = assem;
        this.listener = listener;
    }

    @Override
    public final void LJIJ() {
        // With no placeholder the callback does nothing, so onCardReady is skipped for that card.
        if (this.assem.placeholder != null) {
            this.listener.onCardReady(this.card);
        }
    }
}
