/*
 * Sends play analytics for one feed item when run as a Callable, picking the event label and
 * parameter set from pageType and pageTag. Page type 0 enriches the player controller's play-info
 * JSON. The ranges around 1000, 8000 and 2000 each build a fresh parameter object from the panel,
 * add play order, TTS/CLA/ASR flags, item, creation and author fields, then the report parameters
 * for the panel's fragment. An "opus" tag matching no page type reports a mismatch instead.
 * Separately, an item with a non-empty study id also sends an "ads_bls_ugc_play" event, and all
 * this work sits between matching TraceLogger begin and end calls.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CameoInfo
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.isSelfSee
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel
import org.json.JSONObject
import java.util.concurrent.Callable

class MonitorVideoPlayTask(
        val pageType: Int,
        val playerController: FeedPlayerController3,
        val playOrder: Int,
        val hasTts: Int,
        val hasCla: Int,
        val asrSubtitle: Int,
        val aweme: Aweme?,
        val labelName: String?,
        panel: IBaseListFragmentPanel?,
        context: Context?,
        val pageTag: String?) : Callable<Any> {


    val extraJson: JSONObject? = null
    val panel: IBaseListFragmentPanel? = panel

    override fun call(): Any? {
        // The same tag string is passed to TraceLogger.end at the end of call, so changing one
        // means changing both.
        TraceLogger.begin("PlayerMonitorUtil@47e8.monitorVideoPlay\$1L")
        // Page types are matched within 100 of their base value
        if (this.pageType == 0) {
            // Writes go into the object returned by playInfoJson; feed_count is clamped at zero,
            // so a tracker count of -3 is sent as 0.
            val playInfoJson: JSONObject = this.playerController.playInfoJson
            // If any enrichment call throws, the error is logged and the event below is still sent
            // with the keys added before the failure.
            try {
                playInfoJson.put("feed_count", Math.max(0L, FeedCountTracker.INSTANCE.count))
                playInfoJson.put("play_order", this.playOrder)
                playInfoJson.put("has_tts", this.hasTts)
                playInfoJson.put("has_cla", this.hasCla)
                playInfoJson.put("asr_subtitle", this.asrSubtitle)
                AwemeEventFactory.INSTANCE.addAwemeFields(this.aweme, playInfoJson)
                AvMobServiceDelegate.INSTANCE.appendCreationParams(playInfoJson, this.aweme)
                FollowStatusHelper2.appendAwemeParams(playInfoJson, this.aweme, null, null, null, null)
                FollowStatusHelper2.appendUserParams(playInfoJson, UserProfileMapper.fromUser(StoryServiceDelegate.INSTANCE.storyDownloader.getUserByUid(this.aweme.getAuthorUid())), null, null)
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
            val mobClick: MobClick = MobClick.obtain()
            // The params are merged with extraJson and sent under the homepage_hot label, with
            // labelName as the value.
            mobClick.setEventName("video_play").setLabelName("homepage_hot").setValue(this.labelName).setJsonObject(JsonMergeUtils.mergeJson(this.extraJson, playInfoJson))
            EventTracker43.onEvent(mobClick)
        } else if (Math.abs(this.pageType - 1000) < 100) {
            val params: JSONObject = PanelParamsBuilder.build(this.panel)
            params.put("play_order", this.playOrder)
            params.put("has_tts", this.hasTts)
            params.put("has_cla", this.hasCla)
            params.put("asr_subtitle", this.asrSubtitle)
            AwemeEventFactory.INSTANCE.addAwemeFields(this.aweme, params)
            AvMobServiceDelegate.INSTANCE.appendCreationParams(params, this.aweme)
            FollowStatusHelper2.appendAwemeParams(params, this.aweme, null, null, null, null)
            FollowStatusHelper2.appendUserParams(params, UserProfileMapper.fromUser(StoryServiceDelegate.INSTANCE.storyDownloader.getUserByUid(this.aweme.getAuthorUid())), null, null)
            // Status is only considered for a non-null item; isOwner and isCameo exempt the viewer
            // from the visibility-based statuses below.
            if (this.aweme != null) {
                val isOwner: Boolean = AwemeFilter5.isOwn(this.aweme)
                var isCameo: Boolean = false
                val curUserId: String? = (ServiceLocator31.getService() as AccountUserServiceImpl).curUserId
                val cameoInfo = this.aweme.aiTheaterInfo?.cameoInfo
                // isCameo turns true at the first cameo entry whose user id equals the current
                // user id; a null or empty list leaves it false.
                if (cameoInfo != null && !cameoInfo.isEmpty()) {
                    val it = cameoInfo.iterator()
                    while (it.hasNext()) {
                        val next: CameoInfo? = it.next()

                        if (next?.userBaseInfo?.userId == curUserId) {
                            isCameo = true
                            break
                        }
                    }
                }
                // The first matching case wins, and no status key is added when none matches.
                // Prohibited and deleted apply to every viewer, while self-see, private and
                // restricted are skipped for the owner or a cameo user; restricted also needs the
                // author to be missing or to have a followStatus other than 2. For example, a
                // deleted item the viewer owns still gets 22, while a private item viewed by its
                // owner gets no status.
                if (this.aweme.isProhibited()) {
                    params.put("status", 141)
                } else if (this.aweme.isDelete()) {
                    params.put("status", 22)
                } else if (this.aweme.isSelfSee() && !isOwner && !isCameo) {
                    params.put("status", 144)
                } else if (this.aweme.isPrivate() && !isOwner && !isCameo) {
                    params.put("status", 140)
                } else if (AwemeFilter3.isRestricted(this.aweme) && (this.aweme.author == null || this.aweme.author.followStatus != 2) && !isOwner && !isCameo) {
                    params.put("status", 141)
                }
            }
            try {
                // Only non-null values are copied, each via toString(); a null panel makes the !!
                // throw inside this try, so it is logged and the event still goes out without
                // these keys.
                for (entry in BtmSDK.createReportParams("c0.d0", PageFinder.via(this.panel!!.fragment)).entries) {
                    if (entry.value != null) {
                        params.put(entry.key as String, entry.value.toString())
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }

            // Sent under personal_homepage with the enriched params merged with extraJson.
            EventTracker43.sendEventV1WithJson(0L, "video_play", "personal_homepage", this.labelName, JsonMergeUtils.mergeJson(this.extraJson, params))
        } else if (Math.abs(this.pageType - 8000) < 100) {
            val params2: JSONObject = PanelParamsBuilder.build(this.panel)
            params2.put("play_order", this.playOrder)
            params2.put("has_tts", this.hasTts)
            params2.put("has_cla", this.hasCla)
            params2.put("asr_subtitle", this.asrSubtitle)
            AwemeEventFactory.INSTANCE.addAwemeFields(this.aweme, params2)
            AvMobServiceDelegate.INSTANCE.appendCreationParams(params2, this.aweme)
            FollowStatusHelper2.appendAwemeParams(params2, this.aweme, null, null, null, null)
            FollowStatusHelper2.appendUserParams(params2, UserProfileMapper.fromUser(StoryServiceDelegate.INSTANCE.storyDownloader.getUserByUid(this.aweme.getAuthorUid())), null, null)
            try {
                for (entry in BtmSDK.createReportParams("c0.d0", PageFinder.via(this.panel!!.fragment)).entries) {
                    if (entry.value != null) {
                        params2.put(entry.key as String, entry.value.toString())
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
            // Two events go out: the play event carries params2 as built, without merging
            // extraJson, while the show event carries only a freshly built panel parameter set
            // merged with extraJson.
            EventTracker43.sendEventV1WithJson(0L, "video_play", "toplist_friend", this.labelName, params2)
            EventTracker43.sendEventV1WithJson(0L, "show", "toplist_friend", this.labelName, JsonMergeUtils.mergeJson(this.extraJson, PanelParamsBuilder.build(this.panel)))
        } else if (Math.abs(this.pageType - 2000) < 100) {
            val params3: JSONObject = PanelParamsBuilder.build(this.panel)
            params3.put("play_order", this.playOrder)
            params3.put("has_tts", this.hasTts)
            params3.put("has_cla", this.hasCla)
            params3.put("asr_subtitle", this.asrSubtitle)
            AwemeEventFactory.INSTANCE.addAwemeFields(this.aweme, params3)
            AvMobServiceDelegate.INSTANCE.appendCreationParams(params3, this.aweme)
            FollowStatusHelper2.appendAwemeParams(params3, this.aweme, null, null, null, null)
            FollowStatusHelper2.appendUserParams(params3, UserProfileMapper.fromUser(StoryServiceDelegate.INSTANCE.storyDownloader.getUserByUid(this.aweme.getAuthorUid())), null, null)
            try {
                for (entry in BtmSDK.createReportParams("c0.d0", PageFinder.via(this.panel!!.fragment)).entries) {
                    if (entry.value != null) {
                        params3.put(entry.key as String, entry.value.toString())
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
            // An update_tips tag sends under that label. Any other tag routes params3 through an
            // EventParams6 builder that adds enter_from_request when a panel exists, plus the
            // report parameters, and sends under others_homepage.
            if (TextUtils.equals("update_tips", this.pageTag)) {
                EventTracker43.sendEventV1WithJson(0L, "video_play", "update_tips", this.labelName, JsonMergeUtils.mergeJson(this.extraJson, params3))
            } else {
                val builder: EventParams6 = EventParams6.of(params3)
                if (this.panel != null) {
                    builder.addParam("enter_from_request", this.panel.getEnterFromRequest())
                }
                try {
                    for (entry in BtmSDK.createReportParams("c0.d0", PageFinder.via(this.panel!!.fragment)).entries) {
                        if (entry.value != null) {
                            builder.addParam(entry.key as String, entry.value.toString())
                        }
                    }
                } catch (e: Exception) {
                    ViewUtils5.logException(e)
                }
                EventTracker43.sendEventV1WithJson(0L, "video_play", "others_homepage", this.labelName, JsonMergeUtils.mergeJson(this.extraJson, builder.build()))
            }
        } else if (TextUtils.equals(this.pageTag, "opus")) {
            PageMismatchReporter.report("6", "page type not match", this.labelName, JsonMergeUtils.mergeJson(this.extraJson, PanelParamsBuilder.build(this.panel)), this.aweme)
        }
        val studyId = this.aweme?.commerceVideoAuthInfo?.studyId
        if (!TextUtils.isEmpty(studyId)) {
            val jsonMergeUtils: JSONObject = JsonMergeUtils.mergeJson(this.extraJson, this.playerController.playInfoJson)
            try {
                // studyId is read through a safe-call chain, so being non-empty means aweme is
                // non-null and this !! cannot fail on it.
                if (this.aweme!!.isAd) {
                    jsonMergeUtils.put("ad_id", this.aweme.awemeRawAd.adId)
                }
                jsonMergeUtils.put("group_id", this.aweme.aid)
                jsonMergeUtils.put("author_id", this.aweme.getAuthorUid())
                jsonMergeUtils.put("feed_count", Math.max(0L, FeedCountTracker.INSTANCE.count))
                jsonMergeUtils.put("play_order", this.playOrder)
                // A failure anywhere in this block is logged, and the event below is still sent
                // with the keys added up to that point.
                jsonMergeUtils.put("study_id", CastIntegerProtector.parseInt(studyId))
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
            EventTracker43.trackText2ImageJson("ads_bls_ugc_play", jsonMergeUtils)
        }
        TraceLogger.end("PlayerMonitorUtil@47e8.monitorVideoPlay\$1L")
        // call yields null when it completes; its output is the events sent above.
        return null
    }

}
