/*
 * emptyValue is the fallback the getter passes to the settings lookup; allowedCardTypes holds only
 * "27"; cardListLazy fetches the configured list once and never yields null.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import java.util.List;

public final class EcFeedPreloadImageCardList {
    public static final EmptyList emptyValue = EmptyList.INSTANCE;
    public static final List<String> allowedCardTypes = CollectionsKt.listOf(new String[]{"27"});
    public static final Lazy<Object> cardListLazy =
            LazyKt.lazy(new EcFeedPreloadImageCardListGetter());
}
