/*
 * Downloads PUGC and AI-alive template assets by combining three flows: the template resolved from
 * the effect, the template model requested through templateContext, and the music named by the
 * effect's music_id. The combined result is delivered to the DownloadCallback on the main
 * dispatcher, and any upstream exception goes to onTemplateDownloadError instead. An experiment
 * flag picks one of two pipelines, which differ in their download hook and music downloader class.
 * Only the flagged pipeline records the music id, so only it can be stopped by
 * onDownloadCancelled. Companion helpers tag slot resource types and remove a bgm audio track from
 * a template model.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingDownloaderImprovementV2Exp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Its state fields belong to the instance and are overwritten by each flagged download call, so
 * they describe only the most recent one.
 */
class BgmTemplateDownloadHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val templateContext: TemplateContext
) : AssetDownloadStrategy {

    /**
     * Set when a flagged download starts and cleared after each delivered emission or on failure;
     * onDownloadCancelled stops music only while it is true.
     */
    private var isDownloading = false
    /**
     * Music id of the latest flagged download, or null when that effect has none.
     */
    private var currentMusicId: String? = null
    /**
     * Reset to false at the start of each flagged download and set to true by onDownloadCancelled;
     * its value at download start is what AiTemplateMusicDownload receives.
     */
    private var cancelRequested = false

    /**
     * Matches only PUGC_TEMPLATE and AI_ALIVE_TEMPLATE. The unchecked cast throws
     * ClassCastException for anything that is not an AssetDownloadHandle.
     */
    override fun isTemplateAsset(asset: Any): Boolean {
        val assetHandle = asset as AssetDownloadHandle
        val mixEditingMaterialType = MixEditingMaterialClassifier.resolveType(assetHandle.originalAsset)
        return mixEditingMaterialType == MixEditingMaterialType.PUGC_TEMPLATE || mixEditingMaterialType == MixEditingMaterialType.AI_ALIVE_TEMPLATE
    }

    /**
     * Ignores the asset and follows the experiment flag alone.
     */
    override fun isEnabledForDownload(asset: Any) = MixEditingDownloaderImprovementV2Exp.getConfig().enabled

    /**
     * Does nothing when the flag is off. When it is on, the cancel flag is always set, but music
     * is stopped only if a download is marked in progress and a music id was recorded.
     */
    override fun onDownloadCancelled(asset: Any) {
        if (MixEditingDownloaderImprovementV2Exp.getConfig().enabled) {
            cancelRequested = true
            // Copying the field to a local lets the null check and the stopMusic call see the same
            // value.
            val musicId = currentMusicId
            if (isDownloading && musicId != null) {
                MusicServiceHolder.getMusicService().stopMusic(musicId)
            }
        }
    }

    /**
     * Builds a cold flow and launches it in the lifecycle scope, so the call returns at once and
     * the work stops when that scope is cancelled.
     */
    override fun download(
        asset: Any,
        isEffectMaterial: Boolean,
        callback: DownloadCallback,
    ) {
        val assetHandle = asset as AssetDownloadHandle
        val effect = assetHandle.originalAsset

        if (MixEditingDownloaderImprovementV2Exp.getConfig().enabled) {
            isDownloading = true
            cancelRequested = false
            // Recorded before launch so that a cancel arriving mid-download can stop this music.
            currentMusicId = effect.business_extra.music_id
            // If resolveTemplate returns null, filterNotNull leaves an empty flow, combine never
            // emits, and neither callback runs. The 100 paired here is dropped in the final
            // Triple.
            flowOf(effect.resolveTemplate())
                .filterNotNull()
                .map { 100 to it }
                .combine(
                    templateContext.requestTemplateModel(effect)
                        .onDownload(this, effect, templateContext)
                        .flowOn(Dispatchers.IO)
                        .combine(
                            if (!effect.business_extra.music_id.isNullOrEmpty()) {
                                // The music download runs on IO. Combine pairs the latest
                                // template-model progress with the latest music pair, so each new
                                // emission on either side yields a fresh DataParams.
                                AiTemplateMusicDownload(
                                    templateContext.context,
                                    requireNotNull(effect.business_extra.music_id), null, cancelRequested
                                ).asFlow().flowOn(Dispatchers.IO)
                            } else {
                                // Without a music id, one pair of 100 and null is emitted so
                                // combine is not held back waiting for music.
                                flowOf(100 to null)
                            }
                        ) { progress, dataParams ->
                            AutoCutTemplateUtils.DataParams(
                                progress = progress,
                                musicParams = dataParams.first,
                                music = dataParams.second
                            )
                        }
                ) { templatePair, dataParams -> Triple(templatePair.second, dataParams.musicParams, dataParams.music) }
                .onEach { triple ->
                    isDownloading = true
                    // triple.first comes from resolveTemplate, not requestTemplateModel, whose
                    // values only decide when emissions happen. authInfo and musicId become empty
                    // strings when no music params arrived.
                    val templateModel = triple.first
                    templateModel?.let {
                        callback.onTemplateDownloaded(
                            assetHandle,
                            templateModel,
                            triple.second?.authInfo ?: "",
                            triple.second?.musicId ?: "",
                        )
                    }
                    // Cleared after each delivered emission, so a cancel that arrives later no
                    // longer stops the music.
                    isDownloading = false
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    // Catches exceptions from every upstream stage, including the success
                    // callback. The flow then ends and reports one error.
                    isDownloading = false
                    callback.onTemplateDownloadError(assetHandle)
                }
                .launchIn(lifecycleOwner.lifecycleScope)
        } else {
            // Unflagged pipeline: same shape, but it uses onSecondaryDownload and
            // PugcTemplateMusicDownload, and it records no music id or cancel state.
            flowOf(effect.resolveTemplate())
                .filterNotNull()
                .map { 100 to it }
                .combine(
                    templateContext.requestTemplateModel(effect)
                        .onSecondaryDownload(this, effect, templateContext)
                        .flowOn(Dispatchers.IO)
                        .combine(
                            if (!effect.business_extra.music_id.isNullOrEmpty()) {
                                PugcTemplateMusicDownload(
                                    requireNotNull(effect.business_extra.music_id),
                                    templateContext.context
                                )
                                    .asFlow().flowOn(Dispatchers.IO)
                            } else {
                                flowOf(100 to null)
                            }
                        ) { progress, dataParams ->
                            AutoCutTemplateUtils.DataParams(
                                progress = progress,
                                musicParams = dataParams.first,
                                music = dataParams.second
                            )
                        }
                ) { templatePair, dataParams -> Triple(templatePair.second, dataParams.musicParams, dataParams.music) }
                .onEach { triple ->
                    isDownloading = true
                    triple.first?.let {
                        callback.onTemplateDownloaded(
                            assetHandle,
                            triple.first!!,
                            triple.second?.authInfo ?: "",
                            triple.second?.musicId ?: ""
                        )
                    }
                    isDownloading = false
                }
                .flowOn(Dispatchers.Main)
                .catch {
                    isDownloading = false
                    callback.onTemplateDownloadError(assetHandle)
                }
                .launchIn(lifecycleOwner.lifecycleScope)
        }
    }


    /**
     * Static for Java callers; both helpers mutate the passed model in place.
     */
    companion object {
        @JvmStatic
        fun tagOriginResourceType(model: NLETemplateModel) {
            // Handles only asset items whose LJIJJLI result yields a non-null NLESegmentVideo
            // through LJJIIZ. Each one gets the swig value of LJFF().LJFF(), as a decimal string,
            // under origin_resource_type. Items where that chain is null keep their extras
            // unchanged.
            model.mutableAssetItems
                .filter { NLESegmentVideo.LJJIIZ(it.LJIJJLI()) != null }
                .forEach { track ->
                    val nleTrackSlot = track
                    val nleSegmentVideo = NLESegmentVideo.LJJIIZ(nleTrackSlot.LJIJJLI())
                    nleSegmentVideo?.LJFF()?.LJFF()?.let { resType ->
                        nleTrackSlot.setExtra("origin_resource_type", resType.swigValue().toString())
                    }
                }
        }

        @JvmStatic
        fun removeBgmTrack(model: NLETemplateModel) {
            // Removes only the first audio track tagged bgm; any further matches stay, and a model
            // with none is left unchanged.
            val bgmTrack = model.tracks.firstOrNull {
                TrackTypeResolver.resolveType(it) == TrackType.AUDIO
                        && it.getExtra("biz_extra_type") == "bgm"
            }

            bgmTrack?.let {
                model.removeTrack(bgmTrack)
            }
        }

    }

}
