/*
 * Converts an all-favorites response into a collection content response, copying items and the max
 * cursor and deriving the more-pages flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.AllFavoriteContentResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FavoriteContentMapper<T, R> implements ResultMapper4 {
    public static final FavoriteContentMapper INSTANCE = new FavoriteContentMapper<Object, CollectionContentResponse>();

    @Override
    public final Object apply(Object obj) {
        AllFavoriteContentResponse allFavoriteContentResponse = (AllFavoriteContentResponse) obj;
        List<Aweme> list = allFavoriteContentResponse.items;
        Long l = allFavoriteContentResponse.maxCursor;
        Integer num = allFavoriteContentResponse.hasMore;
        // hasMore becomes true only for the integer 1, so null, 0 or 2 all give false; items and
        // maxCursor pass through unchanged, nulls included.
        return new CollectionContentResponse(list, l, Boolean.valueOf(num != null && num.intValue() == 1));
    }
}
