/*
 * Keeps per-scene favorite effects, holding a favorite flag, an effect cache and an effect-id
 * mapping keyed by scene and resource id. searchEffects picks a path: a first load or a user
 * action runs fetchAndMergeEffects, which awaits a local favorites lookup and a platform query in
 * parallel, merges them and rebuilds the scene's flags. Later non-user calls with favorites
 * enabled are answered by fetchFavoriteEffects, which fetches only uncached effects.
 * updateSearchModels sets flags under a global limit and syncs the change in the background.
 * Callback APIs are wrapped with suspendCoroutine, and thrown errors become failures.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.effect.EffectSearchModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.Pair
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectSearchScene(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer
) : BaseComponent2(), EffectSearchService, DiContainerOwner {
    companion object {
        /**
         * Read once, when the companion is initialized; the lazy source defers the settings lookup
         * until then.
         */
        val MAX_FAVORITE_LIMIT: Int = FavoriteLimitHolder.createdSource.value
    }

    override val apiComponent: EffectSearchService = this

    /**
     * favoriteEnabled reads this during construction, so the container must be able to supply it
     * by then.
     */
    val editModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    /**
     * Platform client behind the three callback-based fetches below.
     */
    private val effectPlatform = EventFactory4.create(ServiceLocator30.DEFAULT, null)
    val favManager: ServiceKey by diContainer.inject(ServiceKey::class.java, null)

    /**
     * Favorite flag per (sceneId, resourceId). Insertion order is kept meaningful by putMove, and
     * entries flagged false stay as keys.
     */
    private val favoriteStates = LinkedHashMap<Pair<String, String>, Boolean>()
    /**
     * Effects already loaded, so fetchFavoriteEffects fetches only the ones missing here.
     */
    private val favoriteEffects = HashMap<Pair<String, String>, Effect>()
    /**
     * Maps (sceneId, resourceId) to the effect id that the platform fetch needs.
     */
    private val effectIds = HashMap<Pair<String, String>, String>()
    /**
     * Scenes that completed fetchAndMergeEffects; only these can take the cached path in
     * searchEffects.
     */
    private val loadedSceneIds = HashSet<String>()
    /**
     * Fixed at construction; when false, the platform favorite query returns empty and the
     * platform list is never modified.
     */
    private val favoriteEnabled = CreateTemplateChecker.isCreateTemplate(editModel)
    /**
     * Search models per scene, seeded in onCreate and extended when effects are favorited.
     */
    private val favoriteSearchInfo = LinkedHashMap<String, EffectSearchModel>()

    // Re-inserts the key so that it moves to the end of the insertion order.
    private fun <K : Any, V : Any> LinkedHashMap<K, V>.putMove(key: K, value: V) {
        // A plain put on an existing key keeps its old position, so removing it first is what
        // moves it to the end.
        remove(key)
        put(key, value)
    }

    private fun refreshFavorites() {
        ServiceLocator30.instance().refresh()
    }

    /**
     * Identical lists skip both calls; removal comes first, so ids present in both lists end up
     * added.
     */
    private fun updateRemoteFavorites(sceneId: String, oldIds: List<String>, newIds: List<String>) {
        if (oldIds == newIds) return
        val manager = favManager
        manager.removeFavorites(sceneId, oldIds)
        manager.addFavorites(sceneId, newIds)
    }

    override suspend fun searchResourceItems(sceneId: String): Result<List<ResourceItem>> {
        return searchEffects(sceneId, false).map { ResourceItemConverter.convert(it) }
    }

    /**
     * Only keys flagged true for this scene count. Cached effects are reused and the rest are
     * fetched by their recorded effect ids, so a key with no recorded effect id is dropped. A
     * fetch error comes back as a failed Result.
     */
    suspend fun fetchFavoriteEffects(sceneId: String): Result<List<Effect>> {
        refreshFavorites()
        val favoriteEntries = favoriteStates
            .filter { (k, v) -> v && k.first == sceneId }
        val cachedEffects = favoriteEntries.keys.mapNotNull { favoriteEffects[it] }
        val missingIds = favoriteEntries.keys
            .filter { favoriteEffects[it] == null }
            .map { it.second }
        val toLoad = missingIds.mapNotNull { effectIds[Pair(sceneId, it)] }
        return runCatching {
            val fetched = fetchEffectsByIds(sceneId, toLoad)
            fetched.forEach { effect ->
                favoriteEffects[Pair(sceneId, effect.resourceId)] = effect
            }
            // Cached effects come first, so for a duplicate resource id the cached one is kept.
            val merged = (cachedEffects + fetched).distinctBy { it.resourceId }
            // EffectOrderComparator receives the scene's flagged entries in insertion order.
            merged.sortedWith(EffectOrderComparator(favoriteEntries, sceneId))
        }
    }

    /**
     * Returns early when every id resolves through EffectListProvider2, without caching. Otherwise
     * it refetches all ids and rewrites the manager with the fetched effect ids. Example: ids [a,
     * b] with only a resolvable locally triggers a fetch of both.
     */
    suspend fun loadFavoriteEffects(sceneId: String): List<Effect> {
        val ids = favManager.getFavoriteIds(sceneId).toList()
        if (ids.isEmpty()) return emptyList()
        val existing = ids.mapNotNull { EffectListProvider2.findEffectByResourceId(it) }
        if (existing.size == ids.size) return existing
        val loaded = fetchEffectsByIds(sceneId, ids)
        val resolvedIds = loaded.map { it.effectId }
        updateRemoteFavorites(sceneId, ids, resolvedIds)
        // Cache writes are moved onto the main dispatcher.
        withContext(Dispatchers.Main) {
            loaded.forEach { effect ->
                favoriteEffects[Pair(sceneId, effect.resourceId)] = effect
            }
        }
        return loaded
    }

    override fun getEffectSearchModel(sceneId: String): EffectSearchModel? {
        return favoriteSearchInfo[sceneId]
    }

    /**
     * When favorites are disabled, it resumes at once with an empty list. Otherwise
     * EffectUpdateListener holds the continuation and ends the suspension. A synchronous throw
     * from the platform call resumes with that failure.
     */
    suspend fun queryEffectsWithCallback(sceneId: String): List<Effect> = suspendCoroutine { cont ->
        runCatching {
            if (!favoriteEnabled) {
                cont.resume(emptyList())
            } else {
                effectPlatform.fetchFavoriteList(sceneId, EffectUpdateListener(sceneId, cont))
            }
        }.exceptionOrNull()?.let { cont.resumeWith(Result.failure(it)) }
    }

    /**
     * Runs on the IO dispatcher; isFavorite picks between adding and removing the whole id list.
     */
    suspend fun syncFavoritesToRemote(sceneId: String, ids: List<String>, isFavorite: Boolean) {
        withContext(Dispatchers.IO) {
            if (isFavorite) {
                favManager.addFavorites(sceneId, ids)
            } else {
                favManager.removeFavorites(sceneId, ids)
            }
        }
    }

    /**
     * Suspends until FetchRemoteListener resumes the continuation. The callers here launch it
     * without using the returned list.
     */
    suspend fun fetchRemoteFavoriteIds(sceneId: String, effectIds: List<String>, isUserAction: Boolean): List<String> =
        suspendCoroutine { cont ->
            runCatching {
                effectPlatform.modifyFavoriteList(FetchRemoteListener(sceneId, effectIds, cont), sceneId, effectIds, isUserAction)
            }.exceptionOrNull()?.let { cont.resumeWith(Result.failure(it)) }
        }

    /**
     * Example: a second non-user search of a loaded scene with favorites enabled reads the caches.
     * A first visit or a user action always rebuilds through fetchAndMergeEffects.
     */
    override suspend fun searchEffects(sceneId: String, isUserAction: Boolean): Result<List<Effect>> {
        return if (sceneId in loadedSceneIds && !isUserAction && favoriteEnabled) {
            fetchFavoriteEffects(sceneId)
        } else {
            fetchAndMergeEffects(sceneId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Until this runs, getEffectSearchModel returns null for every scene.
        favoriteSearchInfo.putAll(editModel.editorProModel.favoriteEffectSearchInfo)
    }

    /**
     * An empty id list resumes immediately without calling the platform.
     */
    suspend fun fetchEffectsByIds(sceneId: String, ids: List<String>): List<Effect> = suspendCoroutine { cont ->
        if (ids.isEmpty()) {
            cont.resume(emptyList())
        } else {
            runCatching {
                effectPlatform.fetchEffectList(ids, false, null, FetchEffectsListener(ids, cont))
            }.exceptionOrNull()?.let { cont.resumeWith(Result.failure(it)) }
        }
    }

    suspend fun fetchAndMergeEffects(sceneId: String): Result<List<Effect>> {
        // Both lookups start before either is awaited, so they run concurrently. A failure in
        // either is rethrown by await inside runCatching.
        val localDeferred = lifecycleScope.async { loadFavoriteEffects(sceneId) }
        val remoteDeferred = lifecycleScope.async { queryEffectsWithCallback(sceneId) }
        return runCatching {
            val local = localDeferred.await()
            val remote = remoteDeferred.await()
            if (favoriteEnabled) {
                // Pushes the local favorite ids to the platform in the background; its result does
                // not affect this return.
                lifecycleScope.launch {
                    fetchRemoteFavoriteIds(sceneId, local.map { it.effectId }, true)
                }
            }
            refreshFavorites()
            // Remote results come first, so they win over local ones with the same resource id.
            val all = (remote + local).distinctBy { it.resourceId }
            // Every entry of this scene is set false with keys kept, then fetched effects are
            // marked true and moved to the end in fetch order.
            favoriteStates.replaceAll { k, v -> if (k.first == sceneId) false else v }
            all.forEach { effect ->
                favoriteStates.putMove(Pair(sceneId, effect.resourceId), true)
                favoriteEffects[Pair(sceneId, effect.resourceId)] = effect
                effectIds[Pair(sceneId, effect.resourceId)] = effect.effectId
                EffectListProvider2.putSingleEffect(effect, effect.effect_id)
            }
            // Marking the scene as loaded lets later non-user searches take the cached path.
            loadedSceneIds += sceneId
            all.toList()
        }
    }

    override fun containsEffectIds(sceneId: String, ids: List<String>): Boolean {
        refreshFavorites()
        // An empty ids list yields true; ids that are unknown or flagged false yield false.
        return ids.all { favoriteStates[Pair(sceneId, it)] == true }
    }

    override fun updateSearchModels(
        sceneId: String,
        effectIdsWithResource: List<Pair<String, String>>,
        shouldAdd: Boolean?,
        searchModels: Map<String, EffectSearchModel>?
    ): Boolean {
        refreshFavorites()
        if (effectIdsWithResource.isEmpty()) return false
        val effectIdList = effectIdsWithResource.map { it.first }
        val resourceIds = effectIdsWithResource.map { it.second }
        // Without an explicit shouldAdd, the last resource decides: if it is not currently flagged
        // true, the whole batch is added.
        val targetState = shouldAdd ?: run {
            val lastResourceId = resourceIds.last()
            favoriteStates[Pair(sceneId, lastResourceId)] != true
        }
        if (targetState) {
            // The count spans all scenes. With a limit of 50, a count of 50 still allows adding,
            // while 51 shows a toast and returns before any state changes.
            val favoriteCount = favoriteStates.count { it.value }
            if (favoriteCount > MAX_FAVORITE_LIMIT) {
                parentScene.mActivity?.let {
                    val toast = ToastBuilder3(it)
                    toast.setMessage(R.string.l7d)
                    toast.show()
                }
                return false
            }
        }
        // Each resource moves to the end, so newly set ones come last in favoriteStates order.
        resourceIds.forEach { resourceId ->
            favoriteStates.putMove(Pair(sceneId, resourceId), targetState)
        }
        effectIdsWithResource.forEach { (effectId, resourceId) ->
            effectIds[Pair(sceneId, resourceId)] = effectId
        }
        if (targetState) {
            // Null search models leave the map unchanged.
            searchModels?.let { favoriteSearchInfo.putAll(it) } ?: run {
                favoriteSearchInfo.putAll(emptyMap<String, EffectSearchModel>())
            }
        }
        // The manager sync runs first, then the platform update if favorites are enabled; the
        // boolean returns before either finishes.
        lifecycleScope.launch {
            syncFavoritesToRemote(sceneId, effectIdList, targetState)
            if (favoriteEnabled) {
                fetchRemoteFavoriteIds(sceneId, effectIdList, targetState)
            }
        }
        return targetState
    }
}
