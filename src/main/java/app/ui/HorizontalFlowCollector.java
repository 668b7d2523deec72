/*
 * Maps an ApiState of horizontal sticker effects so that, on success, every effect list in the
 * model is copied into a new list and each copy is reported to the repository's network state
 * through onEffectsLoaded. The copies then replace the originals in a copied model, and a new
 * Success is built with the same fetch time. Any other state passes through unchanged. Each
 * invocation builds a fresh instance, stores the state there and runs invokeSuspend at once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.ApiState;
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel;

import app.sticker.StickerPanelRepository;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/* compiled from: DefaultStickerRepository.kt */
@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerRepository$horizontalFlow$1", f = "DefaultStickerRepository.kt", l = {}, m = "invokeSuspend")
public final class HorizontalFlowCollector extends _0mlP implements ThreeArgCallback {
    // Set by invoke on a fresh instance before invokeSuspend reads it.
    public ApiState apiState;
    public final StickerPanelRepository repository;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).intValue();
        // A fresh instance per call keeps apiState separate between concurrent invocations; the
        // int argument is read but not used.
        HorizontalFlowCollector horizontalFlowCollector = new HorizontalFlowCollector(this.repository, (_03KS) obj3);
        horizontalFlowCollector.apiState = (ApiState) obj;
        return horizontalFlowCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;
        ArrayList arrayList2;
        ArrayList arrayList3;
        TraceLogger.begin("DefaultStickerRepository@bad7.horizontalFlow$1");
        _07td.LJFF();
        // Runs before any mapping, so a failed result given as obj stops the work here.
        ResultUtils.throwOnFailure(obj);
        ApiState apiState2 = this.apiState;
        if (apiState2 instanceof ApiState.Success) {
            StickerPanelRepository stickerPanelRepository = this.repository;
            HorizontalEffectsModel horizontalEffectsModel = ((HorizontalEffectsWrapper) ((ApiState.Success) apiState2).data).effects;
            // The lazy value is read once and shared by all four lists.
            EffectFetchCallback8 value = stickerPanelRepository.lazyNetworkState.getValue();
            List trending_effects = horizontalEffectsModel.getTrending_effects();
            ArrayList list2 = null;
            // Trending effects are copied without a null check, unlike the three lists that
            // follow.
            arrayList = new ArrayList(trending_effects);
            // Lists are reported in a fixed order: trending, favorite, recent, insert, each under
            // the same empty key.
            value.onEffectsLoaded("", arrayList);
            List favorite_effects = horizontalEffectsModel.getFavorite_effects();
            if (favorite_effects != null) {
                arrayList2 = new ArrayList(favorite_effects);
                value.onEffectsLoaded("", arrayList2);
            } else {
                // A missing list stays null in the copied model instead of becoming empty.
                arrayList2 = null;
            }
            List recent_effects = horizontalEffectsModel.getRecent_effects();
            if (recent_effects != null) {
                arrayList3 = new ArrayList(recent_effects);
                value.onEffectsLoaded("", arrayList3);
            } else {
                arrayList3 = null;
            }
            List insert_effects = horizontalEffectsModel.getInsert_effects();
            if (insert_effects != null) {
                list2 = new ArrayList(insert_effects);
                value.onEffectsLoaded("", list2);
            }
            // Only the four lists are replaced; url_prefix, from_cache and logId are carried over
            // from the original model.
            HorizontalEffectsModel horizontalEffectsModel2 = horizontalEffectsModel.copy(arrayList, arrayList2, arrayList3, list2, horizontalEffectsModel.url_prefix, horizontalEffectsModel.from_cache, horizontalEffectsModel.logId);
            // The fetch time is kept so the rebuilt result keeps the timing of the original fetch.
            long j = ((HorizontalEffectsWrapper) ((ApiState.Success) this.apiState).data).fetchTime;
            apiState2 = new ApiState.Success<>(new HorizontalEffectsWrapper(horizontalEffectsModel2, j));
        }
        TraceLogger.end("DefaultStickerRepository@bad7.horizontalFlow$1");
        // Returns either the rebuilt Success or the original non-success state.
        return apiState2;
    }

    public HorizontalFlowCollector(StickerPanelRepository stickerPanelRepository, _03KS<? super HorizontalFlowCollector> continuation) {
        super(3, (_03KS) continuation);
        this.repository = stickerPanelRepository;
    }
}
