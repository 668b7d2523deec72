/*
 * On each event, shows the R.string.pda toast using the context of the gift widget given at
 * construction.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftWidgetToastCallback implements RankingEventListener {
    public final GiftWidgetKotlin widget;

    @Override
    public final void onEvent() {
        ToastUtils.show(R.string.pda, this.widget.context);
    }

    public GiftWidgetToastCallback(GiftWidgetKotlin giftWidgetKotlin) {
        this.widget = giftWidgetKotlin;
    }
}
