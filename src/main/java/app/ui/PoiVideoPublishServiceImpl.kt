/*
 * Implements the video-publish POI service. It pulls a PoiPublishModel out of a draft through a
 * caller-supplied lookup and turns it into PoiData with merged search and log ids. Preloading of
 * POI recommendations is gated on the IPoiService plugin and on lazily held experiment values. A
 * preload packs a mob param and location metadata into a Bundle for PoiPublishRecommendPreloader
 * and returns a map that describes the outcome. The remaining methods forward video-understanding
 * requests or send timing and success logs.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.experiment.PoiExpandScopeMetaDataExp
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishModel
import com.ss.android.ugc.aweme.poi.videopublish.preload.PoiPublishRecommendPreloader
import com.ss.android.ugc.aweme.poi.videopublish.videounderstand.api.IPoiRecommendService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.services.publish.MobParam

class PoiVideoPublishServiceImpl : IPoiVideoPublishService {
    /**
     * Returns null when the draft lookup yields nothing or an object that is not a
     * PoiPublishModel, and also when buildPoiData finds no poiItem.
     */
    override fun getPoiData(getDraftParam: (Class<out Any>) -> Any?): PoiData? {
        (getDraftParam.invoke(PoiPublishModel::class.java) as? PoiPublishModel)?.let {
            return buildPoiData(it)
        }
        return null
    }

    /**
     * Pairs the rebuilt PoiData with the model's own poiMobParams, not the mob param merged inside
     * the PoiData. Both halves are null only when the draft holds no PoiPublishModel.
     */
    override fun getPoiDataAndMobParams(getDraftParam: (Class<out Any>) -> Any?): Pair<PoiData?, PoiMobParam?> {
        (getDraftParam.invoke(PoiPublishModel::class.java) as? PoiPublishModel)?.let {
            buildPoiData(it)?.toString()
            return buildPoiData(it) to it.poiMobParams
        }
        return null to null
    }

    /**
     * False unless the IPoiService plugin resolves and reports enable(). In that case the lazily
     * held boolean decides.
     */
    override fun hitDraftPreloadPoiRecommendExp(): Boolean =
        pluggableSpi(IPoiService::class.java)?.takeIf { it.enable() }?.run {
            LazyHolder25.value.value
        } ?: false

    /**
     * Here the lazily held value counts as hit only when toInt() gives exactly 1, and only if the
     * plugin is present and enabled.
     */
    override fun hitPreloadPoiRecommendExp(): Boolean =
        pluggableSpi(IPoiService::class.java)?.takeIf { it.enable() }?.run {
            LazyHolder26.value.value.let {
                it.toInt() == 1
            }
        } ?: false

    override fun preloadPoiRecommend(
        mobParam: MobParam,
        metaDataModelList: List<MediaLocationMetaDataModel>?,
    ): Map<String, Any> {
        // Only enterFrom and the param map from MobParamMapper come from the caller. The other
        // slots get null, an empty string, false or 0.
        val poiMobParam = PoiMobParam(
            null, null, null, null, mobParam.enterFrom, null, null, "", false, 0,
            MobParamMapper.toParamMap(mobParam), null, null, null,
        )
        // Set to true as soon as a PluginManager instance exists, before the preload call is made.
        // A null instance skips the preload and reports false.
        var hitPreload = false
        val pluginContext = PluginManager.getInstance()
        pluginContext?.also {
            hitPreload = true
            Bundle().also { bundle ->
                bundle.putObject("poi_mob_param", poiMobParam)
                // The as? cast gives null for a List that is not an ArrayList, so that metadata is
                // stored as null.
                bundle.putList("metadata", metaDataModelList as? ArrayList<MediaLocationMetaDataModel>)
            }.also { bundle ->
                it.preload(bundle, PoiPublishRecommendPreloader::class.java)
            }
        }
        // Computed whether or not a preload ran, so the returned map always carries all three
        // keys.
        val locationAllowed = PoiConfigProvider.getPoiConfig().isLocationAllowed()
        return mapOf(
            "is_hit_preload" to hitPreload,
            "is_location_allow" to locationAllowed,
            "scenario" to "RECOMMEND",
        )
    }

    override fun requestVideoUnderstand(path: String?, duration: Long?, from: String?, requestId: String?) {
        ServiceManager.get().getService(IPoiRecommendService::class.java).requestVideoUnderstand(path, duration, from, requestId)
    }

    /**
     * Logs both paths only while UnderstandingSwitch is enabled; no frame extraction call is made
     * here.
     */
    override fun startExtractFrame(videoPath: String, outputDirectory: String) {
        if (UnderstandingSwitch.isEnabled()) {
            AnalyticsHolder.tracker.sendLog("start_frame_extraction") {
                add("video_path", videoPath)
                add("output_directory", outputDirectory)
            }
        }
    }

    override fun enableReadLocationMetaData(): Boolean = PoiExpandScopeMetaDataExp.isEnabled()

    override fun trackReadMetaDataDuration(time: Long) {
        // The parameter is a start timestamp in milliseconds. For example, start 1_000 and now
        // 1_250 logs the string "250".
        val duration = (System.currentTimeMillis() - time).toString()
        MetaReader.tracker.sendLog("read_meta_data_duration_v2") {
            add("duration", duration)
        }
    }

    override fun trackReadMetaDataSuccessRate(success: Boolean) {
        MetaReader.tracker.sendLog("read_meta_data_success_rate") {
            add("is_success", if (success) 1 else 0)
        }
    }

    /**
     * Returns null when the model has no poiItem. Otherwise it returns a copy of poiItem with a
     * merged mob param and log id.
     */
    fun buildPoiData(publishModel: PoiPublishModel): PoiData? {
        return publishModel.poiItem?.run {
            // The model's searchId wins when it passes isNotNullOrEmpty. Otherwise the item's
            // mobParam searchId is used, or null when the item has no mobParam. For example, ""
            // falls back, while "abc" is kept.
            val searchId =
                publishModel.takeIf { it.searchId.isNotNullOrEmpty() }?.let { it.searchId } ?: mobParam?.searchId
            // Same precedence for logId: the model's value first, then the item's own logId.
            val logId = publishModel.takeIf { it.logId.isNotNullOrEmpty() }?.let { it.logId } ?: this.logId
            // Null when the item has no mobParam, which makes the copy below build a fresh
            // PoiMobParam from the publish model's fields.
            val tempMobParam: PoiMobParam? = mobParam?.copy(
                enterMethod = publishModel.enterMethod,
                useSessionCache = publishModel.useSessionCache,
                searchId = searchId,
                enterFrom = publishModel.enterFrom,
            )
            copy(
                mobParam = tempMobParam ?: PoiMobParam(
                    null, null, null, publishModel.enterMethod, publishModel.enterFrom, null, searchId, "", false,
                    publishModel.useSessionCache, null, null, null, null,
                ),
                logId = logId,
            )
        }
    }
}
