/*
 * Contract for fetching, caching, downloading and selecting live effects. Each method that takes a
 * Continuation is a Kotlin suspend function. It returns either its result or the
 * coroutine-suspended marker, so it has to be called from coroutine code. The other methods are
 * synchronous reads of local state, such as the current effect id, download status, effect files
 * and directories, and the latest or default effect group. Remote lookups come in several shapes,
 * keyed by ids, names, keys, tags or parameter maps.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.google.gson.n;

import java.util.List;
import java.util.Map;

public interface LiveEffectRepository {
   Object fetchEffects(Continuation<? super List<EffectGroup<LiveEffect>>> continuation);

   Object insertEffect(LiveEffect effect, Continuation<? super EffectGroup<LiveEffect>> continuation);

   Object fetchEffectByParams(Map<String, String> params, Continuation<? super EffectGroup<LiveEffect>> continuation);

   Object fetchCategory(String id, Continuation<? super StickerList2> continuation);

   Object saveEffect(LiveEffect effect, boolean flag, Continuation<? super EffectGroup<LiveEffect>> continuation);

   Object checkEffectExists(String first, String second, Continuation<? super Boolean> continuation);

   Object isEnabled(Continuation<? super Boolean> continuation);

   Object fetchEffectsByIds(List<String> ids, Continuation<? super List<? extends LiveEffect>> continuation);

   /**
    * This takes the same parameter map as fetchEffectByParams, but its declared result is an
    * ApiResult2 that can hold either a Throwable or the effect group, so a failure can come back
    * as a value.
    */
   Object fetchEffectsResult(Map<String, String> params, Continuation<? super ApiResult2<Throwable, EffectGroup<LiveEffect>>> continuation);

   Object downloadEffect(String first, String second, String third, Map params, Continuation continuation);

   Object fetchEffectInfo(String first, String second, Map<String, String> params, Continuation<? super LiveEffect> continuation);

   StickerList2 getEffectPath(String first, String second);

   boolean hasLocalEffects();

   boolean isDownloaded(String id);

   StickerList2 getEffectFile(String id);

   String getCurrentEffectId();

   void setCurrentEffect(LiveEffect effect);

   Object fetchCategories(Continuation<? super List<StickerCategory2>> continuation);

   Object fetchCategoryEffects(Map<String, String> params, Continuation<? super List<EffectGroup<LiveEffect>>> continuation);

   StickerList2 getEffectDir(String id);

   Object fetchEffectByName(String first, String second, String third, Continuation<? super LiveEffect> continuation);

   Object fetchEffectByKey(String first, String second, Continuation<? super LiveEffect> continuation);

   Object applyEffectWithOptions(String first, String second, String third, Map<String, String> params, boolean firstFlag, boolean secondFlag,
         Continuation<? super StickerList2> continuation);

   LiveEffect findLocalEffect(String id);

   Object findEffect(String id, Continuation continuation);

   /**
    * This takes no continuation and returns Object, so the contract does not fix its result type.
    */
   Object loadCachedEffects();

   /**
    * This is the only accessor here that returns a BoardSource of effect groups; the other reads
    * return a single value.
    */
   BoardSource<EffectGroup<LiveEffect>> observeEffects();

   Object deleteEffect(String id, Continuation<? super Boolean> continuation);

   LiveEffect findEffectById(String id);

   Object resolveEffectPath(String first, String second, Continuation<? super StickerList2> continuation);

   Object fetchRecommendCategories(Continuation<? super List<StickerCategory2>> continuation);

   Object fetchEffectsWithTag(String first, String second, String third, String fourth, Map params, Continuation continuation);

   Object updateSettings(boolean enabled, n settings, Continuation<? super Boolean> continuation);

   Object fetchRemoteEffects(String id, Map params, Continuation continuation, boolean flag);

   EffectGroup<LiveEffect> getDefaultEffect();

   Object fetchTopCategories(Continuation<? super List<StickerCategory2>> continuation);

   Object updateEffect(LiveEffect effect, boolean flag, Continuation<? super EffectGroup<LiveEffect>> continuation);

   Object submitEffectParams(Map<String, String> params, Continuation<? super StickerList2> continuation);

   EffectGroup<LiveEffect> getLatestEffect();

   void clearCache();
}
