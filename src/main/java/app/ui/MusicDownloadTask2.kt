/*
 * Chooses the music for an effect and reports it through a producer scope, using the mix-editing
 * music match rule. A music id passed in up front takes priority. Otherwise the rule decides the
 * outcome: no music, a cached id with the AI music list as fallback, an unused AI list entry
 * picked by the effect's position among the effect materials, or a recommendation for the effect.
 * Each branch either hands an id to the downloader's emitResult or offers a triple and closes the
 * scope. invoke then suspends in awaitClose until the scope is closed or cancelled. The companion
 * functions build the AI list stream and look up reusable music.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 音乐下载任务
 * 
 * 根据混剪编辑音乐匹配规则发起音乐下载逻辑,支持:
 * - NO_MATCH: 不匹配音乐
 * - MUSIC_PANEL_FIRST: 先获取音乐ID,再接入 AI 音乐列表结果
 * - MUSIC_PANEL_LIST: 按特效位置从 AI 音乐列表中选择
 * - MUSIC_RECOMMEND_4_EFFECT: 为特效推荐音乐
 */
class MusicDownloadTask2(
    private val musicIdFromAudioInfo: String?,
    private val downloader: EffectAssetDownloader,
    private val effectId: String?,
    private val effect: Effect
) {
    /**
     * In every no-music outcome the scope is offered ValueTriple(100, null, true). The recommend
     * branch instead offers ValueTriple(0, null, false) first and ValueTriple(100, music, false)
     * afterwards.
     */
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        ToolsLog.info(
            LogTags.EFFECT, "MusicDownloadManager",
            "EffectAssetDownloader downloadMusic-->musicId:$musicIdFromAudioInfo"
        )
        // 如果已经有音乐ID,直接使用
        if (!musicIdFromAudioInfo.isNullOrEmpty()) {
            // A non-empty id skips the rule check entirely. Both null and an empty string fall
            // through to the rules.
            downloader.emitResult(scope, musicIdFromAudioInfo, effectId)
        } else {
            // 根据规则选择音乐下载策略
            when {
                // 音乐匹配规则-NO_MATCH 不匹配音乐
                getMixEditingMusicMatchRule() == MusicPanelMode.NO_MATCH.ordinal -> {
                    // Closing the scope right after the offer is what lets the awaitClose at the
                    // end of invoke return.
                    scope.offer(ValueTriple(100, null, true))
                    scope.close()
                }
                
                // 音乐匹配规则-MUSIC_PANEL_FIRST 先获取音乐ID,再接入 AI 音乐列表结果
                getMixEditingMusicMatchRule() == MusicPanelMode.MUSIC_PANEL_FIRST.ordinal -> {
                    // fromCallable reads the cached id only when subscribed. If that read throws,
                    // onErrorResumeNext switches to the AI list stream, with each list result
                    // mapped to a music id.
                    val resultFlow = Observable4.fromCallable { downloader.getCachedMusicId() }
                        .onErrorResumeNext(
                            getAiMusicListFlow(downloader).map(MusicIdExtractor.instance)
                        )

                    // 订阅并处理结果
                    val disposable = resultFlow.subscribe({
                        // Each id the stream emits is passed to emitResult. An error instead
                        // closes the scope with that error as the cause.
                        downloader.emitResult(scope, it, effectId)
                    }, {
                        scope.close(it)
                    })
                    // Adding the subscription to compositeDisposable ties its lifetime to the
                    // downloader's disposables.
                    downloader.compositeDisposable.add(disposable)
                }
                
                // 音乐匹配规则-MUSIC_PANEL_LIST 从音乐列表中选择
                getMixEditingMusicMatchRule() == MusicPanelMode.MUSIC_PANEL_LIST.ordinal -> {
                    val reusedMusicId = getReusedMusicId(downloader)
                    if (reusedMusicId != null) {
                        downloader.emitResult(scope, reusedMusicId, effectId)
                        // This return leaves invoke entirely, so the awaitClose at the end is
                        // never reached on this path.
                        return
                    }
                    
                    // 异步获取 AI 音乐列表
                    val resultListDeferred =
                        runInScope { async { downloader.loadAiMusicList() } }
                    
                    // 收集素材中已使用的音乐ID
                    val materialItems = downloader.materialItems.getItems()
                    // The AI list load started above runs concurrently with this scan. The scan
                    // collects the music ids already used by materials so that they can be
                    // excluded later.
                    val musicIdList = ArrayList<String>()
                    for (item in materialItems) {
                        // Sound-sync and AI template items contribute their own id, CC, PUGC and
                        // AIGT templates contribute their asset's music_id, and all other types
                        // contribute nothing. buildSet removes repeats only within a single item.
                        val itemMusicIds = buildSet {
                            when (item.type) {
                                MixEditingMaterialType.SOUND_SYNC,
                                MixEditingMaterialType.AI_TEMPLATE -> add(item.id)
                                MixEditingMaterialType.CC_TEMPLATE,
                                MixEditingMaterialType.PUGC_TEMPLATE,
                                MixEditingMaterialType.AIGT -> {
                                    item.asset?.business_extra?.music_id?.let { add(it) }
                                }
                                else -> {}
                            }
                        }
                        musicIdList.addAll(itemMusicIds)
                    }
                    
                    // 统计特效素材数量及当前特效所在位置
                    val effectItems = materialItems.filter { it.type == MixEditingMaterialType.EFFECT_TYPE }
                    // For example, effects [a, b, c] with effectId b give (3, 1). An effectId that
                    // is not among them gives an index of -1.
                    val targetPosition = effectItems.size to effectItems.map { it.id }.indexOf(effectId)
                    val (effectCount, effectIndex) = targetPosition
                    // await suspends until the AI list load finishes, and it rethrows if that load
                    // failed.
                    val aiMusicList = resultListDeferred.await()
                    
                    // 排除已使用的音乐后,按特效位置取音乐ID
                    val candidates = aiMusicList.filter { !musicIdList.contains(it.musicId) }
                    val musicModel = if (effectCount > 0 && effectIndex >= 0) {
                        // effectIndex % effectCount keeps the index below the effect count: with 3
                        // effects and index 1, candidate 1 is requested. A result that is not a
                        // MusicModel becomes null through the safe cast.
                        ListProtector.get(candidates, effectIndex % effectCount) as? MusicModel
                    } else {
                        null
                    }
                    // This branch covers both a missing candidate and an effect that was not found
                    // among the effect materials. Either case ends in the no-music triple and a
                    // close.
                    if (musicModel == null) {
                        scope.offer(ValueTriple(100, null, true))
                        scope.close()
                    } else {
                        downloader.emitResult(scope, musicModel.musicId, effectId)
                    }
                }
                
                // 音乐匹配规则-MUSIC_RECOMMEND_4_EFFECT 为特效推荐音乐
                getMixEditingMusicMatchRule() == MusicPanelMode.MUSIC_RECOMMEND_4_EFFECT.ordinal -> {
                    // The collector receives this first triple before the recommendation lookup
                    // runs.
                    scope.offer(ValueTriple(0, null, false))
                    val musicRequestParam = downloader.requestParamProvider.invoke(
                        effect.effectId, effect.resourceId
                    )
                    val music = RecommendMusicManager.getRecommendMusic(effect, musicRequestParam)
                    // The recommended music goes out in the final triple, and the scope is then
                    // closed.
                    scope.offer(ValueTriple(100, music, false))
                    scope.close()
                }
            }
        }
        
        // 等待完成
        scope.awaitClose { }
    }
    
    companion object {
        /**
         * The AI music list is mapped through updateAiMusicResult on the IO scheduler, followed by
         * one random AI result that is observed on the main scheduler. When no source observable
         * exists, the stream is an error instead.
         */
        fun getAiMusicListFlow(downloader: EffectAssetDownloader): MusicListObservable {
            return (AiMusicManager.musicListObservable
                ?: Observable4.error(RuntimeException("get music list failed")))
                .subscribeOn(IoScheduler2.get())
                .map {
                    downloader.updateAiMusicResult(it)
                }
                .concatWith(
                    Observable4.fromCallable { downloader.getRandomAiMusicResult() }
                        .observeOn(MainScheduler.get())
                )
        }

        /**
         * 获取重复使用的音乐ID
         * 
         * 从编辑模型中查找是否有重复使用的音乐信息
         * 
         * @param downloader 特效素材下载器,提供编辑模型
         * @return 重复使用的音乐ID,如果没有则返回 null
         */
        fun getReusedMusicId(downloader: EffectAssetDownloader): String? {
            // The edit model is fetched from modelProvider on every call.
            val videoPublishEditModel = downloader.modelProvider.invoke()
            val reusedMusicInfo =
                videoPublishEditModel.creativeModel.mixEditingModel.reusedMusicInfo
            // The id is returned only when reusedMusicInfo exists and its origin appears in the
            // values from SecSettings.Helper.getValue(); in every other case the result is null.
            return if (reusedMusicInfo != null &&
                (reusedMusicInfo.reusedMusicOrigin in SecSettings.Helper.getValue())
            ) {
                reusedMusicInfo.reusedMusicId
            } else {
                null
            }
        }
    }
}
