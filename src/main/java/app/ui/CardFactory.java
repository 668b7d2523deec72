/*
 * Builds one view holder factory per card protocol of a search card type. All the factories share
 * the same fragment, callbacks and view type binder.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CardFactory {
    public static final CardFactory instance = new CardFactory();

    public static List createCard(SearchCardType searchCardType, Fragment fragment, Function0 function0, FeedViewTypeBinder feedViewTypeBinder, Function0 navController) {
        List createProtocols = CardProtocolFactory.createProtocols(searchCardType);
        // The initial capacity comes from the protocol collection, with 10 given as the fallback.
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(createProtocols, 10));
        int i = 0;
        // Each protocol gets its own view type, counting up from 101.
        for (Object obj : createProtocols) {
            int i2 = i + 1;
            // Guards against index overflow: i only goes negative after wrapping past
            // Integer.MAX_VALUE.
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            // View types follow list order. The first protocol gets 101 and the third gets 103, so
            // reordering the protocols changes which view type each card uses.
            arrayList.add(new SearchCardViewHolderFactory(i + 101, function0, fragment, feedViewTypeBinder, (ISearchCardProtocol) obj, navController));
            i = i2;
        }
        return arrayList;
    }
}
