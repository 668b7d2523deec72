/*
 * A single shared stateless mapper casts its input to a List and wraps it in a
 * DiscoverSectionItem.BannerSection. An input that is not a List throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.DiscoverSectionItem;

import java.util.List;

public final class BannerSectionMapper<T, R> implements ResultMapper4 {
    public static final BannerSectionMapper INSTANCE = new BannerSectionMapper<>();

    @Override // X.ResultMapper4
    public final Object apply(Object obj) {
        List list = (List) obj;
        return new DiscoverSectionItem.BannerSection(list);
    }
}
