/*
 * Drives the location (POI) section of the video post page when a draft may exist. restorePoiDraft
 * reads the draft's extension JSON, applies any saved POI to the view model, sets hasDraft and
 * schedules the add-location entry. It then either requests POIs at once or, when a draft was
 * applied, leaves that request to the next loadPoiList. That call sees hasDraft, resets the status
 * to idle, requests once and clears the flag. Later loads request again only when the cached list
 * is empty or the selection differs from the source's current POI.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.creative.model.GpsConsumingOptModel
import com.ss.android.ugc.aweme.shortvideo.model.PublishExtensionModel

/**
 * Page source of the video post page that restores POI data from the draft.
 */
class PoiDraftStrategy(context: Context, owner: LifecycleOwner, poiExtra: PoiExtraInfo) :
    PoiPageSource(context, owner, poiExtra) {

    /**
     * Set only by restorePoiDraft when the draft holds POI data, and cleared by the first
     * loadPoiList that follows it.
     */
    var hasDraft = false

    override fun getPageName(): String {
        return "video_post_page"
    }

    var shouldInitPoi = false

    override fun isPoiEditable(): Boolean {
        return true
    }

    override fun isPoiSupported(): Boolean {
        return true
    }

    override fun getClickSource(): String {
        // A POI already in the view-model state means an existing location is being edited rather
        // than one being added.
        return if (vm.state.poiExtra != null) {
            "click_poi"
        } else {
            "click_add_location"
        }
    }

    override fun loadPoiList(poiKey: String?) {
        if (hasDraft) {
            updateStatus(PublishStatus.STATUS_POI_IDLE)
            val session = SessionRegistry.getSession(poiKey)
            session.start()
            vm.requestPoi(logId, poiKey = poiKey)
            hasDraft = false
            return
        }
        val state = vm.state.poiState.get()
        // A null state, result or list counts as empty, and so does an empty list, because takeIf
        // turns it into null.
        val isEmpty =
            state?.poiSearchResult?.poiList?.takeIf { it.isNotEmpty() } == null
        // Example: selection A while the source reports B makes this true and forces a refetch; a
        // null selection never does.
        val hasNewer = vm.state.poiSelection != null && vm.state.poiSelection != vm.poiSource.current()
        if (hasNewer || isEmpty) {
            val session = SessionRegistry.getSession(poiKey)
            session.start()
            vm.requestPoi(logId, poiKey = poiKey)
        } else {
            // The cached list still matches, so it is shown without a new request.
            updateStatus(PublishStatus.STATUS_POI_LIST_SHOW)
        }
    }

    override fun getRetagMode(): String? {
        return "no_retag"
    }

    override fun hasPoiDraft(): Boolean {
        val extra =
            PublishExtensionModel.fromString(publishContext.host.getPublishExtensionDataContainer()?.getExtensionJson())
        return extra?.poiData != null
    }

    override fun restorePoiDraft(poiKey: String?) {
        val extra =
            PublishExtensionModel.fromString(publishContext.host.getPublishExtensionDataContainer()?.getExtensionJson())
        extra?.poiData?.let {
            hasDraft = true
            vm.applyPoi(it)
            vm.enterMethod = it.mobParam?.enterMethod
            vm.logId = it.logId
            applyPoiData(it)
            val session = SessionRegistry.getSession(poiKey)
            session.setEventName("use_poi_draft")
            session.ignoreFailure()
        }
        // With the report option on, the add-location entry is scheduled at once; otherwise
        // scheduling waits on changes to locateSuccessfulState through the subscription.
        if (PoiEntranceShowReportOpt.getPoiEntranceShowReportOpt()) {
            scheduleAddLocation(hasDraft)
        } else {
            val config = SubscribeConfig<Boolean>()
            config.enabled = true
            SubscribeHelper.selectSubscribe(this, vm, PoiPublishExtensionState::locateSuccessfulState, config) {
                scheduleAddLocation(hasDraft)
            }
        }
        PublishScene.logEvent(
            "add_location_scene_init", LocationSceneInitEvent(
                hasDraft
            )
        )

        val gpsConsumingOptModel: GpsConsumingOptModel? = publishContext.host.gpsConsumingOptModel
        // A restored draft skips this request, because the pending loadPoiList performs it
        // instead.
        if (!hasDraft) {
            vm.requestPoi(logId, gpsConsumingOptModel = gpsConsumingOptModel, poiKey = poiKey)
        }
    }

}
