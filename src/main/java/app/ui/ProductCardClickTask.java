/*
 * Handles a click on a product card as a Runnable. It records the card in VsaCardCache, may
 * refresh cards for the next Aweme, tracks the click, and marks a card reshow as pending when the
 * settings check approves. run wraps this in TaskTracer begin and end markers and rethrows only
 * errors that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.libra.EcUgVsaEnableReshowAfterClickSettings;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;

public final class ProductCardClickTask implements Runnable {

    public final Aweme aweme;

    public final String awemeId;

    public final VsaCard card;

    public final Aweme nextAweme;

    public final EcUgProduct product;

    public final Context context;

    public final BtmEntity btmEntity;

    public ProductCardClickTask(Aweme aweme, String awemeId, VsaCard card, Aweme nextAweme, EcUgProduct product, Context context, BtmEntity btmEntity) {
        this.aweme = aweme;
        this.awemeId = awemeId;
        this.card = card;
        this.nextAweme = nextAweme;
        this.product = product;
        this.context = context;
        this.btmEntity = btmEntity;
    }

    public final void runClick() {
        VsaCardCache.addCard(aweme, awemeId);

        // The card update runs only when the preload mode value is 2, and then with a one-element
        // list holding the clicked product's parsed ID.
        if (((Number) VsaConfig.preloadMode.getValue()).intValue() == 2) {
            VsaCardManager.updateCards(card, nextAweme, Collections.singletonList(ListParser.parseProductId(product.productId)));
        }
        // Tracking happens before the reshow check, on every click, whatever the preload mode.
        TrackingConfig.trackClick(context, aweme, awemeId, false);
        // 检查商品是否需要 reShow 卡片
        if (EcUgVsaEnableReshowAfterClickSettings.shouldReshowAfterClick(VsaParamsBuilder.buildParams(
                VsaParamsBuilder.INSTANCE,
                context,
                null,
                aweme,
                nextAweme,
                ListParser.parseProductId(product.productId),
                VsaEntrySource.PRODUCT_CARD,
                true,
                btmEntity,
                2
        ))) {
            // 设置 reShow 标志
            VsaCardManager.reshowPending = true;
        }
    }

    @Override
    public void run()  {
        TaskTracer.begin("EcUgVSAManager@aafd.firstShowVSAProductCard$1$1$1$1$onCardContentClick$$inlined$runOnWorkerThread$1");
        try {

            // Only ignorable errors are swallowed; others propagate and skip TaskTracer.end.
            runClick();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TaskTracer.end("EcUgVSAManager@aafd.firstShowVSAProductCard$1$1$1$1$onCardContentClick$$inlined$runOnWorkerThread$1");
    }
}
