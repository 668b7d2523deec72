package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EcFeedPreloadImageCardListGetter extends Lambda<Object> implements Function0<Object> {
    public EcFeedPreloadImageCardListGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object cardList = SettingsManager2.getPrimaryProvider().getObjectValue(
                List.class,
                EcFeedPreloadImageCardList.emptyValue,
                "ec_feed_preload_image_card_list",
                true
        );
        // Null maps to EmptyList.INSTANCE, the same object as emptyValue, so callers of
        // cardListLazy never receive null from here.
        if (cardList == null) {
            return EmptyList.INSTANCE;
        }
        return cardList;
    }
}
