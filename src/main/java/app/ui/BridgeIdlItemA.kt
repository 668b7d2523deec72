/*
 * Handles a bridge call that starts video creation with a chosen track. handle parses the music
 * JSON and copies tracking fields into this object's state. It then checks network, download
 * permission and adaption blocking, and starts a download with this object as listener. When the
 * download completes, onMusicDownloaded reads the same stored fields to build a recording config,
 * starts recording through the external service, and reports a shoot event that shares one
 * creation id. Fields therefore carry state from handle to the callback, so handle must run first.
 */
package app.ui

import android.app.Activity
import android.widget.Toast

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.creative.model.CollectMusicModel
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel
import com.ss.android.ugc.aweme.creative.model.DMCameraModel
import com.ss.android.ugc.aweme.creative.model.HashtagsModel
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel
import com.ss.android.ugc.aweme.creative.model.ProfileParametersModel
import com.ss.android.ugc.aweme.creative.model.WWAModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicCategory
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.FromGroupPropService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

import java.util.UUID

class BridgeIdlItemA : VideoCreationWithMusicBridge(), MusicPanelListener2 {

    /**
     * Created anew by each handle call that gets past the activity check, with this object as its
     * listener.
     */
    var downloadHelper: MusicDownloadPlayHelper? = null
    /**
     * These fields are written in handle from trackInfo and read when the download completes; if a
     * call has no trackInfo they keep the values of an earlier call.
     */
    var enterFrom: String? = null
    var shootWay: String? = null
    var shootEntrance: String? = null
    /**
     * True only when trackInfo's landingBack converts to 1.
     */
    var landingBack: Boolean = false
    var completedEvent: Boolean? = null
    var musicChart: Int? = null
    var hashtags: List<String>? = null
    var effectId: String? = null
    var campaignId: String? = null
    var sourcePlatformChannel: String? = null
    var backUrl: String? = null
    /**
     * Starts true and is overwritten only by a non-null showStoryButton.
     */
    var showStoryButton: Boolean = true
    var searchSource: String? = null
    var textSticker: String? = null

    override fun hasBridgeView(): Boolean {
        // True only when a bridge context is attached and it returns a view.
        return this.IBridgeSdkContext?.getView() != null
    }

    override fun getMusicModel(): MusicModel? {
        return null
    }

    override fun onMusicSelected(model: MusicModel) {
    }

    override fun onMusicLoaded(extras: Map<String, Any>?, model: MusicModel?, path: String?) {
    }

    override fun onMusicDownloaded(model: MusicModel?, musicPath: String?, musicOrigin: String?) {
        val activity = currentActivity()
        // Proceeds only with a live, not-finishing activity and all three download results
        // present; otherwise the callback does nothing.
        if (activity != null && !activity.isFinishing && musicPath != null && musicOrigin != null && model != null) {
            // One random id per completed download, shared by the record config and the shoot
            // report below.
            val creationId = UUID.randomUUID().toString()
            val builder = RecordConfig.Builder()
            builder.creationId(creationId)
            builder.shootWay(shootWay)
            builder.musicPath(musicPath)
            builder.musicOrigin(musicOrigin)
            builder.landingBack(landingBack)
            builder.enterFrom(enterFrom)
            // Missing values become defaults: a null musicChart logs "0" and a null searchSource
            // logs an empty string, while musicChart 1 logs "1".
            builder.extraLogParams(
                MapUtils.mapOf(
                    Pair("is_music_chart", musicChart?.toString() ?: "0"),
                    Pair("search_source", searchSource ?: "")
                )
            )
            // A null completedEvent is passed as false.
            val wwaModel = WWAModel(
                completedEvent ?: false,
                campaignId,
                sourcePlatformChannel,
                backUrl,
                showStoryButton,
                false,
                textSticker
            )
            val hashtagsModel = HashtagsModel(hashtags, 2)
            val profileModel = ProfileParametersModel("")
            val cameraModel = DMCameraModel(
                false, null, "", false, false, false, "", null, -1, false, 0, "",
                -1, "", false, false, null, false, null, null, null, null, null, null, false, false, false, null,
                null, null, false, null, true, false, "", null, null, null, null
            )
            val highLightModel = HighLightVideoParametersModel()
            val collectMusicModel = CollectMusicModel(null, false, false, false, false, null)
            builder.initialInputModel(
                CreativeInitialModel(
                    profileModel, cameraModel, null, null, null, null, null, null,
                    highLightModel, null, null, null, wwaModel, hashtagsModel, null, null, null, null, null, null, null,
                    collectMusicModel
                )
            )
            // The sticker is set only for a non-empty effect id.
            if (TextChecks.isNotEmpty(effectId)) {
                builder.sticker(effectId)
            }
            if (enterFrom == "personal_homepage") {
                builder.isFavouriteMusic(1)
            }
            // Adding to recent music is requested only when both origin and shoot way are
            // music_chart_list, for example a chart track picked from a chart shoot.
            if ("music_chart_list" == musicOrigin && "music_chart_list" == shootWay) {
                builder.needAddRecentMusic(true)
            }
            val config = builder.build()
            // Recording is started through the external service with the built config, the
            // activity and the selected model.
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService("HandleVideoCreationWithMusicMethodIDL", StartRecordCallback(activity, config, model, 7))
            // Entering from the collection is recorded in shared state before the event is logged.
            if (shootWay == "collection_music") {
                FavoriteMusicState.enteredFromCollection = true
                FavoriteMusicState.markCollectionEntry(true)
            }
            val eventParams = EventParams4()
            eventParams.putString("enter_method", "click_music_publish")
            eventParams.putString("shoot_entrance", shootEntrance)
            eventParams.putInt(ChartLogParamsProvider.enterMode, "from_aigc_theme_status")
            eventParams.putObject(musicChart, "is_music_chart")
            eventParams.putString("search_source", searchSource)
            val propService = ServiceManager.get().getService(FromGroupPropService::class.java)
            // Prop lists are logged only when that service is available.
            if (propService != null) {
                eventParams.putString("from_group_id_prop_list", propService.getPropIdList())
                eventParams.putString("from_group_id_prop_resource_list", propService.getPropResourceList())
            }
            eventParams.putString("prop_category", "")
            if (shootWay == "collection_music") {
                eventParams.putString("content_source", "shoot")
                eventParams.putInt(FavoriteMusicState.favoriteScene(), "favorite_scene")
            }
            if (enterFrom == "personal_homepage") {
                eventParams.putInt(1, "is_favourite_music")
            }
            // A null shoot way or enter-from is reported as an empty string, and the shoot tag
            // pairs the track id with its origin.
            val recordMobService = ServiceManager.get().getService(IRecordMobService::class.java)
            val shootWayValue = shootWay ?: ""
            val enterFromValue = enterFrom ?: ""
            val musicId = model.musicId
            val shootTag = ShootTag(musicId, musicOrigin)
            recordMobService.report(
                ChatRoomEnterArgs(
                    creationId = creationId,
                    shootWay = shootWayValue, enterFrom = enterFromValue,
                    shootTag = shootTag
                ), eventParams, null
            )
        }
    }

    /**
     * Progress, errors and cancel take no action; only a completed download leads to recording.
     */
    override fun onProgress(model: MusicModel, progress: Long) {
    }

    override fun onDownloadError(model: MusicModel, e: Exception) {
    }

    override fun onCancel() {
    }

    override fun handle(
        param: MusicParams,
        complete: CompletionBlock,
        context: BridgeContext
    ) {
        // Unparseable music JSON ends the call silently, before any state is changed.
        val music = GsonProtectorUtils.parse(JsonParser(), param.music) ?: return
        val indexElement = music.asJsonObject.get("index")
        // A missing index defaults to 0; the similar flag is true only for an explicit value of 1.
        val index = indexElement?.asInt ?: 0
        val similarElement = music.asJsonObject.get("is_music_offline_similar_added")
        val isSimilar = similarElement != null && similarElement.asInt == 1
        val parsedMusic = GsonProtectorUtils.fromJson(Gson(), music, Music::class.java)
        // The numeric id comes from the id string and falls back to 0 when parsing yields null.
        parsedMusic.id = NumberParseUtils.parseLong(parsedMusic.idStr) ?: 0L
        param.trackInfo?.let {
            this.enterFrom = it.enterFrom
            this.shootWay = it.shootWay
            this.shootEntrance = it.shootEntrance
            // landingBack becomes true only for 1; null or any other number gives false.
            this.landingBack = it.landingBack?.toInt() == 1
            this.completedEvent = it.completedEvent
            this.hashtags = it.hashtags
            this.effectId = it.effectId
            this.campaignId = it.campaignId
            this.sourcePlatformChannel = it.sourcePlatformChannel
            this.backUrl = it.backUrl
            it.showStoryButton?.let { flag -> showStoryButton = flag }
            // Both ids are read but not used
            it.groupId
            it.fromGroupId
            // A null isMusicChart sets musicChart back to null.
            musicChart = it.isMusicChart?.toInt()
            this.searchSource = it.searchSource
            this.textSticker = it.textSticker
        }
        // Without an activity the call stops after the fields are updated but before a helper is
        // created.
        val activity = currentActivity() ?: return
        downloadHelper = MusicDownloadPlayHelper(this@BridgeIdlItemA, enterFrom)

        // The stream config is assigned to the helper only when it is enabled.
        val streamConfig = MusicStreamSettings.configLazy.value as MusicStreamConfig
        if (streamConfig.isEnable) {
            downloadHelper?.let {
                it.streamConfig = MusicStreamSettings.configLazy.value as MusicStreamConfig
            }
        }
        // A failing connectivity check counts as offline, which shows a toast and stops.
        val connected = try {
            NetworkMonitor.instance.isConnected()
        } catch (e: Exception) {
            false
        }
        if (!connected) {
            val helper = ToastBuilder3(activity)
            helper.setMessage(R.string.lg1)
            helper.show()
            return
        }
        val musicModel = parsedMusic.convertToMusicModel()
        if (isSimilar) {
            musicModel.setSimilarMusic(true)
        }
        // Stops when the music service rejects the download for this activity.
        if (!ServiceManager.get().getService(IMusicService::class.java).checkDownload(musicModel, activity, true)) {
            return
        }
        // A blocked adaption shows a short toast and stops before any download.
        if (ServiceManager.get().getService(IMSAdaptionService::class.java)
                .isAdaptionBlocked(activity)
        ) {
            ViewUtils2.showToast(
                Toast.makeText(
                    activity,
                    activity.getString(R.string.hh7),
                    Toast.LENGTH_SHORT
                )
            )
            return
        }
        downloadHelper?.let { it.index = index }
        // Collection shoots tag the helper with a collection source and a favorite category before
        // downloading.
        if (shootWay == "collection_music") {
            downloadHelper?.let {
                it.source = "music_collection"
                it.category = MusicCategory("favorite_song", "")
            }
        }
        // The first argument maps the shoot way to a fixed code, with -1 for any other way. The
        // last argument groups as (direct enabled and direct_shoot) or (non-direct enabled and not
        // direct_shoot). For example, music_chart_list gives code 11, and the flag is true only
        // when non-direct is enabled.
        downloadHelper?.startDownload(
            when (shootWay) {
                "collection_music" -> 7
                "profile_favorite_recommend" -> 13
                "music_chart_list" -> 11
                "wwa_campaign_shoot" -> 18
                else -> -1
            },
            musicModel,
            true,
            false,
            ServiceManager.get().getService(IMusicService::class.java)
                .isDirectShootEnabled() && shootWay == "direct_shoot" || ServiceManager.get()
                .getService(IMusicService::class.java).isNonDirectShootEnabled() && shootWay != "direct_shoot"
        )
    }

    override fun currentActivity(): Activity? {
        val attached = this.IBridgeSdkContext
        // Resolves from the attached bridge context's Android context; when no bridge context is
        // attached, null is passed.
        return ActivityResolver3.find(attached?.getContext())
    }

}
