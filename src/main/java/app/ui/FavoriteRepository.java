/*
 * Contract for a favorites store: fetching favorite lists, checking whether an effect or id is a
 * favorite, updating one effect's favorite state, exposing its map and store, and clearing the
 * cache.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import effect.favorite.EffectFavoriteRepository;

public interface FavoriteRepository {
    void clearCache();

    boolean containsEffect(String effectId);

    DraftTask fetchFavorites(boolean refresh, StringMapHolder2 params);

    DraftTask fetchList(boolean refresh, FavoriteParams params);

    EffectFavoriteRepository getFavoriteMap();

    Flow3 getFavoriteStore();

    boolean isFavorite(String effectId);

    boolean isFavoriteEffect(Effect effect);

    void setLoadingMore(boolean loadingMore);

    DraftTask updateFavorite(FavoriteModifySource source, Effect effect, boolean favorite);
}
