package app.ui;

import java.util.List;

public final class EcFeedPreloadImageCardList {
    public static final EmptyList2 emptyValue = EmptyList2.INSTANCE;
    /**
     * A fixed single-entry list that is independent of the ec_feed_preload_image_card_list
     * setting.
     */
    public static final List<String> allowedCardTypes = ListUtils16.asList(new String[]{"27"});
    public static final DeferredValue2<Object> cardListLazy =
            LazyFactory2.lazy(new EcFeedPreloadImageCardListGetter());
}
