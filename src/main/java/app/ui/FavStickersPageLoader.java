/*
 * Loads one page of favourite stickers through a retrying request, using the caller's cursor and
 * count when params are given.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.IMStickerFavPageSizeConfig;
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerFavoritesResp;

public final class FavStickersPageLoader extends RetryingRequest<GetStickerFavoritesResp, FavouriteStickersLoadParam> {
    public FavStickersPageLoader(ScopeHolder scope) {
        super(scope);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Object doRequest(Object param, RefreshWithRetryContinuation continuation) {
        FavouriteStickersLoadParam params = (FavouriteStickersLoadParam) param;
        StickerApi api = StickerApiProvider.getFavoriteApi();
        long offset;
        long count;
        if (params != null) {
            offset = params.cursor;
            count = params.count;
        } else {
            offset = 0L;
            count = ((IMStickerFavPageSizeConfig.Config) IMStickerFavPageSizeConfig.configLazy.getValue()).refreshCount;
        }
        // The reply feature flag is read afresh for every request and passed to getFavorites.
        return api.getFavorites(offset, count, ReplyFeatureFlags.isFeatureEnabled(), continuation);
    }
}
