/*
 * Listener that mirrors a video's favorite toggle onto its paid collection. When a mutation
 * arrives for a video id, it finds the video through IAwemeService. If the video belongs to a paid
 * collection, it sets that collection's series favorite state to the same boolean. Both services
 * come from lazy holders built from provider functions, and the single INSTANCE shares them.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.service.ISeriesFavoriteService;

public final class PaidCollectionFavoriteSync implements FavoriteStateListener {
    public static final PaidCollectionFavoriteSync INSTANCE = new PaidCollectionFavoriteSync();
    public static final DeferredValue2 awemeServiceLazy = LazyFactory2.lazy(new AwemeServiceProvider());
    public static final DeferredValue2 seriesFavoriteServiceLazy = LazyFactory2.lazy(new SeriesFavoritePageDataProvider());

    @Override
    public final void onMutationValue(String str, Object obj, FavoriteAction favoriteAction) {
        // The value must be a Boolean; any other type fails the cast before onMutation runs.
        onMutation(str, ((Boolean) obj).booleanValue(), favoriteAction);
    }

    @Override
    public final void onMutation(String str, boolean z, FavoriteAction favoriteAction) {
        Aweme aweme;
        // Action kinds other than MUTATION are ignored.
        if (favoriteAction == FavoriteAction.MUTATION) {
            IAwemeService iAwemeService = (IAwemeService) awemeServiceLazy.getValue();
            if (iAwemeService != null && (aweme = iAwemeService.getAwemeById(str)) != null) {
                PaidContentInfo paidContentInfo = aweme.mPaidContentInfo;
                if (paidContentInfo != null) {
                    long paidCollectionId = paidContentInfo.getPaidCollectionId();
                    // A collection id of 0 is skipped, so no request is sent. Otherwise the
                    // request runs on the io scheduler and is observed on the main thread.
                    if (paidCollectionId != 0) {
                        ((ISeriesFavoriteService) seriesFavoriteServiceLazy.getValue()).setSeriesFavorite(paidCollectionId, z, true).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe();
                    }
                }
            }
        }
    }
}
