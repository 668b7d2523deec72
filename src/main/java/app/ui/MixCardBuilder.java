/*
 * Turns one card model into a live card on a game-detail page. build reads the data at the model's
 * key path from the page, serializes it to JSON, and wraps it with the page id and the model as
 * the initial data. It then looks up a factory in the page's registry by the model's card class
 * and asks it to create the card.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardModel;

import java.util.List;

public final class MixCardBuilder {
    public final MixPage page;

    public MixCardBuilder(GameDetailMixPageHostView page) {
        this.page = page;
    }

    public final MixPageCard build(Context context, MixCardModel cardModel) {
        MixPage hostPage = page;
        List<String> dataKeyPath = cardModel.dataKeyPath;
        // A null data path is replaced with the shared empty list, so the lookup still runs and
        // its result is serialized.
        String data = JsonHelper.toJsonString(MixDataHelper.getDataAtPath(hostPage, dataKeyPath == null ? EmptyListHolder.INSTANCE : dataKeyPath));
        MixCardInitialData initialData = new MixCardInitialData(page.getPageId(), data, cardModel);
        MixCardFactoryRegistry registry = page.getCardFactoryRegistry();
        String cardClass = cardModel.cardClass;
        // A null card class is looked up as the empty string, which matches only if a factory was
        // registered under that key.
        MixCardFactory factory = registry.get(cardClass == null ? "" : cardClass);
        MixPageCard card;
        if (factory == null) {
            LiveLogger.warn("MixCardBuilder",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("factory is null for cardClass: ").append(cardModel.cardClass)));
            // Both failure paths end by returning null, so callers must handle a missing card.
            card = null;
        } else {
            card = factory.createCard(context, initialData, page);
            if (card != null) {
                return card;
            }
        }
        // also reached when no factory was found
        LiveLogger.warn("MixCardBuilder",
                StringBuilderPool.release(StringBuilderPool.obtain().append("createCard return null for cardClass: ").append(cardModel.cardClass)));
        return card;
    }
}
