/*
 * Checks, before a draft moves on, whether the mixed music tracks that carry lyric stickers still
 * hold lyric rights, and drops stickers or shows a toast when they do not. Rights answers are kept
 * in the shared RightsCache map keyed by music id. fetchMusicDetails answers from that map and
 * asks the network only for ids it lacks, writing results back through setCopyrightStatus, while
 * prefetchMusicDetails fills the same map ahead of time. checkDraftLyricRights narrows the draft's
 * music ids, and loadLyricRights turns the fetch result into one of three callbacks. onDestroy
 * disposes both subscriptions and empties the map.
 */
package app.ui

import android.app.Activity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.music.music.recent.apis.RecentMusicListRequest
import com.ss.android.ugc.gamora.editor.sticker.lyric.copyright.LyricsRightsNetApi
import com.ss.android.ugc.tiktok.lite.R

class LyricCopyrightPresenter(private val diContainer: DiContainer) :
    BaseComponent(),
    IApiComponentProvider,
    IApiComponentOwner {
    /**
     * The same instance is returned by both getSelfApiComponent and getApiComponent.
     */
    private val selfApiComponent: IApiComponentProvider = this

    /**
     * Retrofit client built against the network service's API host; both the prefetch path and the
     * check path request through it.
     */
    private val lyricsRightsApi: LyricsRightsNetApi =
        ServiceLocator.get()
            .getNetworkService()
            .createRetrofit(
                ServiceLocator.get().getNetworkService().getApiHost(),
                true,
                LyricsRightsNetApi::class.java,
            )

    private var loadDisposable: SubscriptionHandle? = null
    /**
     * Guards loadLyricRights, so a call made while a load is in flight returns at once; it is
     * reset in the success callback and in clear().
     */
    private var isLoading = false

    /**
     * Holds only the latest prefetch; starting a new prefetch disposes the one before it.
     */
    private var detailDisposable: SubscriptionHandle? = null

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        // Waits for a PanelController only when one is registered; the block passed is empty.
        if (diContainer.has(PanelController::class.java)) {
            whenReadyOrThrowInternal(diContainer, PanelController::class.java) { }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clear()
    }

    val lyricBusinessApi: LyricBusinessApi by lazyDiComponent(diContainer, LyricBusinessApi::class.java, null)

    val editModel: VideoPublishEditModel by lazyDi(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Returns null both for blank ids and for ids never cached, so callers treat both as unknown;
     * true means allowed and false means blocked.
     */
    private fun getCachedRightsStatus(musicId: String): Boolean? {
        if (musicId.isBlank()) return null
        return RightsCache.cache[musicId]
    }

    /**
     * SuccessResult carries the blocked ids, and ErrorResult means nothing is blocked or no answer
     * was had. Example: ["a","a"," ","b"] normalizes to ["a","b"]; with a=true cached, only "b" is
     * requested, and if the response lists b with status 0, nothing is blocked and
     * ErrorResult(["a","b"]) is emitted.
     */
    private fun fetchMusicDetails(musicIds: List<String>?): TimerObservable<MusicDetailResult> {
        val normalizedIds = musicIds
            ?.filterNot(String::isBlank)
            ?.distinct()
            .orEmpty()

        if (normalizedIds.isEmpty()) {
            // Null, empty or all-blank input yields ErrorResult holding the raw list, which may be
            // null.
            return TimerObservable.just(MusicDetailResult.ErrorResult(musicIds))
        }

        val cachedRightsMap = normalizedIds.associateWith(::getCachedRightsStatus)
        val requestIds = normalizedIds.filter { cachedRightsMap[it] == null }

        // Every id is cached, so the result is built without a request.
        if (requestIds.isEmpty()) {
            val blockedIds = normalizedIds.filter { cachedRightsMap[it] == false }
            return if (blockedIds.isNotEmpty()) {
                TimerObservable.just(MusicDetailResult.SuccessResult(blockedIds))
            } else {
                TimerObservable.just(MusicDetailResult.ErrorResult(normalizedIds))
            }
        }

        // The request runs on the IO scheduler and the result is mapped on the main scheduler, so
        // the cache writes below happen there.
        return lyricsRightsApi.getMusicDetailByIdList(RecentMusicListRequest(requestIds.toTypedArray()))
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .map { response ->
                val result = if (response.musics.isNullOrEmpty()) {
                    // An empty response caches nothing, so these ids stay unknown and are
                    // requested again next time.
                    MusicDetailResult.ErrorResult(normalizedIds)
                } else {
                    // Only items with a non-blank id and status 0 count as allowed; a requested id
                    // absent from the response is cached as false.
                    val allowedIds =
                        response.musics.orEmpty().filter { music ->
                            !music.id.isNullOrBlank() && music.status == 0
                        }.mapNotNull { it.id?.trim() }

                    val mergedMap = cachedRightsMap.toMutableMap()
                    requestIds.forEach { id ->
                        val allowed = allowedIds.contains(id)
                        mergedMap[id] = allowed
                        setCopyrightStatus(id, allowed)
                    }

                    val missingIds = normalizedIds.filter { !mergedMap.containsKey(it) }
                    missingIds.forEach { id ->
                        mergedMap[id] = false
                        setCopyrightStatus(id, false)
                    }

                    val blockedIds = normalizedIds.filter { mergedMap[it] == false }
                    if (blockedIds.isNotEmpty()) {
                        MusicDetailResult.SuccessResult(blockedIds)
                    } else {
                        MusicDetailResult.ErrorResult(normalizedIds)
                    }
                }
                result
            }
            .onErrorReturn { MusicDetailResult.ErrorResult(normalizedIds) }
    }

    /**
     * Fire-and-forget warm-up of the cache: errors are dropped, and because there is no observeOn,
     * the cache writes happen on the IO scheduler.
     */
    fun prefetchMusicDetails(musicIds: List<String>) {
        val normalizedIds =
            musicIds
                .filterNot(String::isBlank)
                .distinct()
        if (normalizedIds.isEmpty()) return

        val missingIds = normalizedIds.filter { getCachedRightsStatus(it) == null }
        if (missingIds.isEmpty()) return

        detailDisposable?.dispose()
        detailDisposable =
            lyricsRightsApi.getMusicDetailByIdList(
                RecentMusicListRequest(
                    missingIds.toTypedArray(),
                ),
            )
                .subscribeOn(IoScheduler.get())
                .map { response ->
                    response.musics.orEmpty()
                        .mapNotNull { item ->
                            val id = item.id?.takeIf(String::isNotBlank) ?: return@mapNotNull null
                            // Items with blank ids are dropped, and requested ids absent from the
                            // response stay uncached, unlike in fetchMusicDetails.
                            id to (item.status == 0)
                        }
                        .toMap()
                }
                .subscribe(
                    { rights ->
                        rights.forEach { (id, allowed) -> setCopyrightStatus(id, allowed) }
                    },
                    { },
                )
    }

    fun getSelfApiComponent(): IApiComponentProvider {
        return selfApiComponent
    }

    override fun getApiComponent(): ApiComponent {
        return selfApiComponent
    }

    fun showRightsDialog(activity: Activity, onContinue: () -> Unit, onCancel: () -> Unit) {
        val builder =
            AlertDialogBuilder(
                ThemedContext(activity, R.style.x2),
            )
        builder.setMessageRes(R.string.kpg)
        // The cancel handler runs onCancel and then onContinue, in that order.
        builder.setOnCancel {
            onCancel.invoke()
            onContinue.invoke()
        }
        builder.cancelable = false
        DialogShower(builder).show()
    }

    /**
     * Used by checkDraftLyricRights when the first checked track is blocked.
     */
    fun showCreativeToast(scene: Scene) {
        val context = scene.sceneContext
        val toastBuilder = CreativeToastBuilder().apply { messageRes(R.string.kpj) }
        ToastHelper.show(context, 2037, toastBuilder)
    }

    /**
     * Blank ids are ignored, so no blank key ever enters the cache.
     */
    override fun setCopyrightStatus(musicId: String, isAuth: Boolean) {
        if (musicId.isNotBlank()) {
            RightsCache.cache[musicId] = isAuth
        }
    }

    /**
     * musicIds[0] is treated as the current track, so the list must be non-empty;
     * checkDraftLyricRights only calls with a non-empty list. Example: with ["m1","m2"], blocked
     * ["m2"] calls onHasFalse(["m2"]), while blocked ["m1","m2"] calls only onCurrentFalse.
     */
    private fun loadLyricRights(
        musicIds: List<String>,
        onAllTrue: () -> Unit,
        onHasFalse: (List<String>) -> Unit,
        onCurrentFalse: () -> Unit,
    ) {
        if (isLoading) return
        isLoading = true

        // Any earlier load is disposed before the new one is subscribed.
        loadDisposable?.dispose()
        loadDisposable =
            fetchMusicDetails(musicIds)
                .subscribe({ result ->
                    isLoading = false
                    if (result is MusicDetailResult.SuccessResult) {
                        val blockedIds = result.musicIds
                        if (blockedIds.contains(musicIds[0])) {
                            onCurrentFalse.invoke()
                        } else {
                            onHasFalse.invoke(blockedIds)
                        }
                    } else {
                        onAllTrue.invoke()
                    }
                })
    }

    /**
     * Every early return runs nextStep. Once rights are fetched, nextStep runs in the all-allowed
     * and some-blocked cases, but in the current-track-blocked case only the toast is shown.
     */
    override fun checkDraftLyricRights(
        scene: Scene,
        lyricController: LyricEditPresenter?,
        videoEditModel: VideoPublishEditModel?,
        nextStep: () -> Unit,
    ) {
        // 1. 校验草稿
        if (videoEditModel == null || lyricController == null) {
            nextStep.invoke(); return
        }
        val isDraft = videoEditModel.creativeModel.draftInfoModel.isDraft
        if (!isDraft) {
            nextStep.invoke(); return
        }

        // 2. 获取混音音乐 id 列表
        val avMusic = extractAVMusic(videoEditModel.creativeModel.musicBuzModel)
        val mixdMusic = avMusic?.mergedMusicList?.mapNotNull { it.musicId }
        // Keeps the merged-list order, which decides which track loadLyricRights treats as
        // current.
        val musicIds = mixdMusic?.distinct()

        // 3. 获取草稿歌词贴纸
        val lyricList = lyricController.lyrics
        if (lyricList.isEmpty() || musicIds == null || musicIds.isEmpty()) {
            nextStep.invoke(); return
        }

        // 4. 保留有对应歌词贴纸的音乐 id
        val lyricSameIds = musicIds.filter { targetId -> lyricList.any { it.musicId == targetId } }
        if (lyricSameIds.isEmpty()) {
            nextStep.invoke(); return
        }

        // 5.拉取版权
        loadLyricRights(
            lyricSameIds,
            {
                // callback1: 全部授权，继续
                nextStep.invoke()
            },
            { targetIds ->
                // callback2: 有未授权
                lyricController.changeLyricSticker { old ->
                    !targetIds.contains(old)
                }
                // nextStep runs after the sticker change, using a predicate that is false for the
                // blocked ids.
                nextStep.invoke()
            },
            {
                // callback3: 当前未授权
                showCreativeToast(scene)
            },
        )
    }

    private fun clear() {
        loadDisposable?.dispose()
        loadDisposable = null
        detailDisposable?.dispose()
        detailDisposable = null
        isLoading = false
        // Empties the shared rights map, so the next check fetches every id again.
        RightsCache.cache.clear()
    }
}
