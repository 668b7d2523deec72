/*
 * Keeps a list of recorded segments, each a TimeSpeedModelExtension, and also holds the effect,
 * challenge, speed, beauty and camera state of the segment now being recorded. begin takes a
 * snapshot of that state from a sticker Bundle and stores an elapsed-realtime start mark. end then
 * applies any later sticker info and builds StickerInfo and SimpleEffect from the current sticker.
 * It also adds up earlier time recorded with the same background or DIY video, then appends one
 * new segment. end depends on begin: with no speed set it logs, returns -1 and adds nothing.
 * Fields marked @Transient are left out of JVM serialization.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata
import com.ss.android.ugc.aweme.shortvideo.model.RecordFilterModel
import com.ss.android.ugc.aweme.shortvideo.model.SimpleEffect
import com.ss.android.ugc.aweme.shortvideo.ui.EmbaddedWindowInfo
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo
import com.ss.android.ugc.aweme.sticker.SavePhotoStickerInfo
import com.ss.android.ugc.aweme.sticker.StickerInfo
import com.ss.android.ugc.aweme.sticker.model.BackgroundVideo
import com.ss.android.ugc.aweme.sticker.model.DiyPropVideo
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel
import com.ss.android.ugc.aweme.sticker.model.RecordUploadVideoTimeInfo
import record.InteractionMode

/**
 * 记录视频分段的信息，包括特效信息、分段开始时间、速度
 */
class RecordSegmentList : ArrayList<TimeSpeedModelExtension> {

    constructor() : super()

    /**
     * Starts with copies of the given segments; the per-segment state fields keep their defaults
     * until begin runs.
     */
    constructor(collection: MutableCollection<out TimeSpeedModelExtension>) : super(collection)

    /**
     * 当前分段对应的特效信息
     */
    @Transient
    var currentSticker: FaceStickerBean? = null

    /**
     * Set by begin from the bundle and may be replaced in end by RecordStickerCoreInfo; copied
     * into each segment's StickerInfo.
     */
    var isTextTypeSticker: Boolean = false

    /**
     * Only end assigns this, from RecordStickerCoreInfo; begin never resets it, so a value carries
     * over to later segments until replaced.
     */
    @Transient
    var aiMeStyle: AiMeStyleInfo? = null

    /**
     * 当前分段对应的挑战信息
     */
    @Transient
    var currentChallenges: MutableList<AVChallenge>? = null

    /**
     * 当前分段对应的速度
     */
    @Transient
    var currentSpeed: InteractionMode? = null

    /**
     * 美颜
     */
    var beautyMetadata: BeautyMetadata? = null

    /**
     * 当前相机信息
     */
    var cameraLensInfo: String? = null

    /**
     * Set by begin and may be replaced in end by RecordStickerCoreInfo before being stored in the
     * segment.
     */
    var isUploadTypeSticker: Boolean = false

    /**
     * Defaults to 0 when the bundle has no "upload_type_sticker_media_size" key.
     */
    var uploadTypeStickerMediaSize: Int = 0

    /**
     * True only when the bundle's "is_use_mirror_mode" int is exactly 1; a missing key reads as 0.
     */
    var isUseMirrorMode: Boolean = false


    /**
     * 特效强度
     */
    var effectIntensity: Float = -1f

    /**
     * -1 means not supplied; end copies it into StickerInfo only when it differs from -1.
     */
    @Transient
    var tabOrder = -1

    /**
     * Same -1 sentinel as tabOrder; copied into StickerInfo only when set.
     */
    @Transient
    var imprPosition = -1
    /**
     * begin sets an empty string, not null, when the key is missing; end attaches it to each new
     * segment after construction.
     */
    var mp4FilePath: String? = null

    /**
     * 视频开始时间
     */
    var segmentBeginTime: String? = null

    /**
     * 相机id
     */
    @Transient
    var cameraId: Int = -1

    /**
     * Kept from begin; in end it is merged with nodePropInfo only when both are non-null.
     */
    @Transient
    var extraBundle: Bundle? = null

    /**
     * Must run before end for each segment. It overwrites every bundle-backed field; missing keys
     * give false, 0, null or the listed defaults such as -1. aiMeStyle is left unchanged.
     */
    fun begin(
        currentSpeed: InteractionMode,
        stickerBundle: Bundle,
        extraBundle: Bundle?
    ) {
        this.currentSpeed = currentSpeed
        this.currentSticker = stickerBundle.getParcelable("currentSticker")
        isUploadTypeSticker = stickerBundle.getBoolean("is_uploadtype_sticker")
        uploadTypeStickerMediaSize = stickerBundle.getInt("upload_type_sticker_media_size")
        isTextTypeSticker = stickerBundle.getBoolean("is_texttype_sticker")
        this.currentChallenges =
            stickerBundle.getParcelableArrayList("currentChallenge")
        this.cameraId = stickerBundle.getInt("cameraId", -1)
        // The cast throws if the "beautyMetadata" entry is present but of another type; an absent
        // key yields null.
        this.beautyMetadata =
            stickerBundle.getSerializable("beautyMetadata") as BeautyMetadata?
        this.cameraLensInfo = stickerBundle.getString("cameraLensInfo")
        // Milliseconds since boot from a monotonic clock, unlike the wall-clock timestamp end
        // stores per segment.
        this.segmentBeginTime = SystemClock.elapsedRealtime().toString()
        this.isUseMirrorMode = stickerBundle.getInt("is_use_mirror_mode", 0) == 1
        this.tabOrder = stickerBundle.getInt("tabOrder", -1)
        this.imprPosition = stickerBundle.getInt("imprPosition", -1)
        this.effectIntensity = stickerBundle.getFloat("effect_intensity", -1f)
        this.mp4FilePath = stickerBundle.getString("mp4_file_path", "")
        this.extraBundle = extraBundle
    }

    /**
     * Convenience form that passes the bundle as nodePropInfo and null for everything else. No
     * recorded-sticker override, background-video timing or DIY-video timing is applied.
     */
    fun end(time: Long, stickerInfo: Bundle?): Long {
        return this.end(
            time,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            stickerInfo,
            null,
            null,
            null
        )
    }

    /**
     * @return 返回真实时间
     */
    fun end(
        timeMicrosecond: Long,
        inputWindowInfo: EmbaddedWindowInfo?,
        paths: List<String>?,
        arTextsList: List<String>?,
        recordStickerInfo: RecordStickerCoreInfo?,
        savePhotoStickerInfo: SavePhotoStickerInfo?,
        backgroundVideo: BackgroundVideo?,
        diyPropVideo: DiyPropVideo?,
        diyBuzExtra: String?,
        nodePropInfo: Bundle?,
        aigcInfo: MutableList<AIGCInfo>?,
        newGSEffectModel: NewGreenScreenEffectModel?,
        recordFilterModel: RecordFilterModel?
    ): Long {
        // A null speed means begin was never called; the method returns -1 before any field or
        // list change.
        val speed =
            currentSpeed
                ?: run {
                    AppContextProvider.getLogger().d(
                        "ShortVideoSegments:currentSpeed is null,mark sure that the begin method had been called before"
                    )
                    return -1
                }

        // Stays 0 unless a non-empty sticker's edit-page JSON supplies "edit_page_button_style".
        var editPageButtonStyle = 0
        // These overrides write to fields, not locals, so they also hold for segments recorded
        // later.
        if (recordStickerInfo != null) {
            this.isTextTypeSticker = recordStickerInfo.isTextTypeSticker
            this.isUploadTypeSticker = recordStickerInfo.isUploadTypeSticker
            this.currentSticker = recordStickerInfo.currentSticker
            this.aiMeStyle = recordStickerInfo.aiMeStyle
            this.currentChallenges = recordStickerInfo.currentChallenges
        }

        // Local copy lets the compiler smart-cast; both null and the NONE sentinel count as an
        // empty sticker.
        val currentSticker = this.currentSticker
        val isEmptySticker =
            currentSticker == null || currentSticker === FaceStickerBean.NONE
        // 空贴纸时为 null
        val effectSticker = if (isEmptySticker) null else currentSticker
        // Each challenge gets the "with_sticker_on_edit_page" flag from the sticker's edit-page
        // JSON, or 0 when the JSON or key is absent.
        if (!isEmptySticker) {
            val currentChallenges = this.currentChallenges
            if (!ListUtils.isListEmpty(currentChallenges)) {
                for (challenge in currentChallenges!!) {
                    challenge.withStickerOnEditPage =
                        EffectExtraHelper.getEditPageJson(this.currentSticker)?.optInt(
                            "with_sticker_on_edit_page",
                            0
                        ) ?: 0
                }
            }
            val json = EffectExtraHelper.getEditPageJson(currentSticker)
            editPageButtonStyle = json?.optInt("edit_page_button_style", 0) ?: 0
        }

        val extraStickerInfo = this.extraBundle
        // nodePropInfo is read afterwards for several StickerInfo fields and is also stored in the
        // new segment.
        if (extraStickerInfo != null && nodePropInfo != null) {
            ViewUtils.mergeBundles(nodePropInfo, extraStickerInfo)
        }

        // Start is the total real time of earlier segments that used an equal background video;
        // end is start plus this segment's real time. Example: earlier matches of 3000 and 2000
        // give start 5000 and end 5000 plus the current real time.
        val backgroundVideoTime = backgroundVideo?.let {
            var time = 0L
            for (item in this) {
                if (backgroundVideo == item.backgroundVideo) {
                    time += TimeSpeedModelExtension.calculateRealTime(
                        item.duration,
                        item.speed
                    ).toLong()
                }
            }
            RecordUploadVideoTimeInfo(
                time,
                TimeSpeedModelExtension.calculateRealTime(timeMicrosecond, speed.value()) + time
            )
        }
        // Same start and end calculation as for the background video, matched on an equal DIY prop
        // video.
        val diyPropVideoTime = diyPropVideo?.let {
            var time = 0L
            for (item in this) {
                if (diyPropVideo == item.diyPropVideo) {
                    time += TimeSpeedModelExtension.calculateRealTime(
                        item.duration,
                        item.speed
                    ).toLong()
                }
            }
            RecordUploadVideoTimeInfo(
                time,
                TimeSpeedModelExtension.calculateRealTime(timeMicrosecond,
                    speed.value()
                ) + time
            )
        }
        // TTEH effects with a non-empty ttehStickerId use that id instead of the numeric one; an
        // empty sticker ends with a null id.
        var stickerId: String? = "-1"
        if (currentSticker != null) {
            stickerId = currentSticker.stickerId.toString()
            if (currentSticker.isTTEHEffect && !TextUtils.isEmpty(currentSticker.ttehStickerId)) {
                stickerId = currentSticker.ttehStickerId
            }
        }
        if (isEmptySticker) {
            stickerId = null
        }
        // Built whenever the sticker is non-null, so the NONE sentinel also gets a StickerInfo,
        // while effectSticker and simpleEffect stay null for it.
        var stickerInfo: StickerInfo? = null
        if (currentSticker != null) {
            stickerInfo = StickerInfo(
                currentSticker.propSource,
                currentSticker.gradeKey,
                currentSticker.recId,
                currentSticker.isMobileEffect,
                currentSticker.isStackableEffect,
                currentSticker.source,
                currentSticker.fromSource,
                currentSticker.stickerId,
                currentSticker.resourceID,
                currentSticker.tabKey,
                currentSticker.metTemplateResourceId,
                currentSticker.effectLabel,
                currentSticker.basicEventParam,
                currentSticker.isAMEMobileEffect,
                EffectExtraHelper.isMultiCamera(currentSticker)
            )
            stickerInfo.addToAnchor = currentSticker.isAddToAnchor
            stickerInfo.effectModerationStatus = currentSticker.effectModerationStatus
            // Falls back to "0" when the moderation status is null.
            stickerInfo.mobileEffectStatus =
                currentSticker.effectModerationStatus?.toString() ?: "0"
            stickerInfo.isAMETemplate = currentSticker.isAMETemplate
            stickerInfo.isAMEMobileEffect = currentSticker.isAMEMobileEffect
            stickerInfo.recommendReason = currentSticker.recommendReason
            stickerInfo.recommendRuleTags = currentSticker.recommendRuleTags
            stickerInfo.isCachedProp = currentSticker.isCachedData
            // Stored as text, so the default -1f becomes "-1.0".
            stickerInfo.effectIntensity = this.effectIntensity.toString() + ""
            stickerInfo.mParentStickerId = currentSticker.parentId
            if (this.tabOrder != -1) stickerInfo.tabOrder =
                (this.tabOrder.toString() + "").toString()
            if (this.imprPosition != -1) stickerInfo.imprPosition =
                (this.imprPosition.toString() + "").toString()
            stickerInfo.isTextTypeSticker = isTextTypeSticker
            stickerInfo.isMusicBeatSticker = EffectFlags.isMusicBeatBean(currentSticker)

            stickerInfo.welfareActivityId =
                EffectExtraHelper.getStringProperty(
                    currentSticker,
                    "welfare_activity_id"
                )
            stickerInfo.isGameTypeSticker = EffectFlags.isGameControlBean(currentSticker)
            // 商业化贴纸
            stickerInfo.isCommerceSticker = currentSticker.isBusi
            // Keys missing from nodePropInfo fall back to "" for the ids, mentions and search
            // params, "-1" for the tab id and false for auto use; without nodePropInfo these
            // StickerInfo fields are not set here.
            if (nodePropInfo != null) {
                stickerInfo.selectedEffectIds =
                    nodePropInfo.getString("stackable_item_list", "")
                stickerInfo.isAutoUseProp =
                    nodePropInfo.getBoolean("is_auto_use_prop", false)
                stickerInfo.mentionUserInfo =
                    nodePropInfo.getString("current_sticker_mention", "")
                stickerInfo.propTabId =
                    nodePropInfo.getString("prop_tab_id", "-1")
                stickerInfo.mentionUserInfoList = nodePropInfo.getStringArrayList("current_sticker_mention_list")
                stickerInfo.propSearchParams =
                    nodePropInfo.getString("prop_search_params", "")
            }
            // Falls back to an empty tab type when the field is null.
            val tabSticker = this.currentSticker
            if (tabSticker != null) {
                stickerInfo.tabType = tabSticker.tabType
            } else {
                stickerInfo.tabType = ""
            }
            stickerInfo.effectLabel = currentSticker.effectLabel
            stickerInfo.graphNodes = currentSticker.graphNodes
            // A source value of 1 marks an original sticker.
            stickerInfo.isOriginalSticker = currentSticker.source == 1
            stickerInfo.isAudioGraphOutput = AudioGraphChecks.hasUseOutputAudioGraph(currentSticker)
        }
        // Created only for a non-empty sticker; the ninth argument is always null here.
        var simpleEffect: SimpleEffect? = null
        if (effectSticker != null) {
            simpleEffect = SimpleEffect(
                effectSticker.iconUrl,
                effectSticker.name, effectSticker.extra,
                effectSticker.designerId,
                effectSticker.types,
                effectSticker.resourceID,
                effectSticker.effectPublishTime,
                effectSticker.sdkExtra,
                null,
                effectSticker.isBusi
            )
        }
        var musicIds = effectSticker?.musicIds
        var isCommerceSticker = effectSticker?.isBusi ?: false
        // True when there is no sticker, or when the sticker has no "instrument" or "audio_effect"
        // tag, no "Instrument" type and no game control. If tags is null, types is not checked.
        // Example: a sticker tagged "audio_effect" gives false.
        val isPlainSticker = currentSticker == null ||
                ((currentSticker.tags == null || (!currentSticker.tags.contains("instrument") && !currentSticker.types.contains("Instrument"))) &&
                        (currentSticker.tags == null || !currentSticker.tags.contains("audio_effect")))
                        && !EffectFlags.isGameControlBean(currentSticker)

        // Wall-clock milliseconds as text, stored as the segment's creation timestamp.
        val timestamp = System.currentTimeMillis().toString() + ""
        // timeMicrosecond is narrowed to Int, so values above Int.MAX_VALUE microseconds, about
        // 35.8 minutes, wrap around.
        this.add(TimeSpeedModelExtension(
            timeMicrosecond.toInt(),
            speed.value(),
            stickerId,
            effectSticker?.templatePropId,
            effectSticker?.customizedPropId,
            effectSticker?.customizedPropIconPath,
            effectSticker?.customizedPropPath,
            effectSticker?.diyType,
            effectSticker?.customizedBuzExtra,
            stickerInfo,
            aiMeStyle,
            simpleEffect,
            this.currentChallenges,
            musicIds,
            inputWindowInfo,
            paths,
            arTextsList,
            cameraId,
            isCommerceSticker,
            editPageButtonStyle,
            isPlainSticker,
            backgroundVideo,
            diyPropVideo,
            backgroundVideoTime,
            diyPropVideoTime,
            timestamp,
            beautyMetadata,
            recordFilterModel,
            cameraLensInfo,
            savePhotoStickerInfo,
            segmentBeginTime,
            isUploadTypeSticker,
            uploadTypeStickerMediaSize,
            diyBuzExtra,
            isUseMirrorMode,
            nodePropInfo,
            aigcInfo,
            newGSEffectModel,
            effectSticker?.effectMessage).apply { mp4FilePath = this@RecordSegmentList.mp4FilePath })

        // Returns the same speed-adjusted real time that the background and DIY video end values
        // add on.
        return TimeSpeedModelExtension.calculateRealTime(timeMicrosecond, speed.value())
    }
}
