/*
 * Listener for a fetch-effects-by-ids call that puts an effect at the front of a favorites list,
 * saves that list together with the favorites response, and records the effect in the repository's
 * favorite map. On success it uses the first fetched effect and falls back to the stored effect
 * when the response or its data is null or empty. On failure it inserts newEffect instead. Both
 * paths change the passed effects list in place before saving it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse;

import effect.favorite.EffectFavoriteRepository;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class FavoriteEffectListCallback implements IFetchEffectListByIdsListener {
    public final Effect effect;
    public final List<Effect> effects;
    public final EffectFavoriteRepository favoriteRepository;
    public final FetchFavoriteListResponse response;
    public final Effect newEffect;

    public FavoriteEffectListCallback(Effect effect, List<Effect> effects, EffectFavoriteRepository favoriteRepository, FetchFavoriteListResponse response, Effect newEffect) {
        this.effect = effect;
        this.effects = effects;
        this.favoriteRepository = favoriteRepository;
        this.response = response;
        this.newEffect = newEffect;
    }

    @Override  // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
    public void onFail(ExceptionResult exceptionResult) {
        // On failure the supplied newEffect is stored as is, both at index 0 of the list and in
        // the map under its own id.
        ListProtector.add(this.effects, 0, this.newEffect);
        this.favoriteRepository.saveFavoriteList(this.response, this.effects);
        this.favoriteRepository.favoriteMap.put(this.newEffect.getEffectId(), this.newEffect);
    }

    @Override  // com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
    public void onSuccess(Object result) {
        // A null result passes the cast and is handled below as empty data.
        EffectListResponse listResponse = (EffectListResponse)result;
        // Falls back to the original effect when the fetched list is empty
        Object fetchedEffect = this.effect;
        List<Effect> data;
        if(listResponse != null) {
            data = listResponse.getData();
        }
        else {
            data = null;
        }
        // Example: data of [A, B] puts A at index 0, while empty or null data puts this.effect
        // there.
        if(data != null && !data.isEmpty()) {
            fetchedEffect = ListProtector.get(listResponse.getData(), 0);
        }
        // The insert runs before the save, so the saved list already has the new entry first.
        ListProtector.add(this.effects, 0, fetchedEffect);
        // The map entry written next is keyed by newEffect's id, even when its value is the
        // fetched effect.
        this.favoriteRepository.saveFavoriteList(this.response, this.effects);
        ((ConcurrentHashMap)this.favoriteRepository.favoriteMap).put(this.newEffect.getEffectId(), fetchedEffect);
    }
}
