package app.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicController
import com.ss.android.ugc.tiktok.lite.R
import java.io.Serializable
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import services.AccountService

class ChooseMusicPresenter(@JvmField val controller: RecordChooseMusicController) :
    ActionCallback53 {

    override fun onShown(intParam: Int) {
        val host = controller.host
        val shortVideoContextViewModel =
            host.resolve(ViewModelProvider::class.java, null)!!
                .get(ShortVideoContextViewModel::class.java)

        val videoContext = shortVideoContextViewModel.shortVideoContext
        if (videoContext == null) {
            ToolsLog.error("choose music error, ShortVideoContext is null")
            return
        }

        val eventParams = EventParams7()
            .putString("creation_id", videoContext.creationId())
            .putString("shoot_way", videoContext.shootWay)
            .putString("enter_method", videoContext.enterMethod)
            .putString("enter_from", "video_shoot_page")
            .putString("route", "1")
            .putString("is_photo", if (shortVideoContextViewModel.isPhotoMode()) "1" else "0")
            .putString("position", "shoot_page")
            .putString("label", "shoot_page")
            .putInt(videoContext.videoLength, "creation_duration")
            .putString("shoot_tab_name", videoContext.shootTabName())
            .putAll(ExtraParams7().put("is_commercial", "is_promote_pa"))
            .putString(
                "from_group_id",
                PublishSessionState.resolveCurrentAwemeId()
            )

        val draftId: Int = videoContext.draftId
        if (draftId != 0) {
            eventParams.putInt(draftId, "draft_id")
        }
        if (videoContext.newDraftId.length > 0) {
            eventParams.putString("new_draft_id", videoContext.newDraftId)
        }
        if (ToastFeatureGate.isEnabled()) {
            eventParams.putString("music_selected_from", MusicSelectedFrom.resolve(videoContext))
        } else if (StringParser.isNotEmpty(videoContext.musicSelectedFrom())) {
            eventParams.putString("music_selected_from", videoContext.musicSelectedFrom())
        }
        EventTracker43.trackEventAll("change_music", eventParams.params)

        val challenges: List<AVChallenge> = AppSession.session().challenges
        if (TextUtils.equals(videoContext.shootWay, "challenge") &&
            !ListUtils6.isEmpty(challenges) &&
            ListUtils17.first(challenges) != null
        ) {
            val challenge = ListUtils17.first(challenges)
            if (challenge != null && challenge.isCommerce) {
                val builder = ParamsBuilder2()
                builder.params.put("shoot_way", videoContext.shootWay)
                val cid = ListProtector.get(challenges, 0)?.cid ?: ""
                builder.params.put("challenge_id", cid)
                EventLogHelper.logWithLevel("music_button_click_monitor", 0, builder.build())
            }
        }

        val bundle = Bundle()
        val baseScene = host.find(null, BaseScene3::class.java) as Scene?
        val sceneBundle = baseScene?.mArguments
            ?: run {
                val intent = controller.hostActivity.getIntent()
                try {
                    intent.getExtras()
                } catch (e: Exception) {
                    null
                }
            }

        var stickerMusic: Serializable? = null
        var skipStickerInfo = false
        if (sceneBundle != null) {
            stickerMusic = sceneBundle.getSerializable("sticker_music")
            if (stickerMusic != null) {
                val panel = controller.panel
                val firstDuration: TimeSpeedModelExtension? =
                    if (ShootContextUtils.isCameraLayoutEnabled(controller.videoContext)) {
                        val captureSegments = controller.videoContext.creativeModel.cameraLayoutModel?.captureSegments
                        if (captureSegments == null) null else ListUtils17.first(captureSegments)
                    } else {
                        val durings = controller.videoContext.cameraComponentModel.mDurings
                        if (durings == null) null else ListUtils17.first(durings)
                    }
                val isBusi = if (firstDuration != null) {
                    firstDuration.isBusiSticker()
                } else {
                    panel?.faceSticker?.isBusi() ?: false
                }
                // With sticker music passed in, sticker info is only added for business stickers
                skipStickerInfo = !isBusi
            }
        }

        if (!skipStickerInfo) {
            val timeSpeedModel: TimeSpeedModelExtension? = if (ShootContextUtils.isCameraLayoutEnabled(videoContext)) {
                val captureSegments = videoContext.creativeModel.cameraLayoutModel?.captureSegments
                if (captureSegments == null) null else ListUtils17.first(captureSegments)
            } else {
                ListUtils17.first(videoContext.cameraComponentModel.mDurings)
            }

            if (timeSpeedModel != null) {
                val musicIdList = timeSpeedModel.getStickerMusicIds()
                if (musicIdList != null && !musicIdList.isEmpty()) {
                    ViewUtils5.putString(
                        "first_sticker_music_ids",
                        GsonProtectorUtils.toJson(AccountService.gson!!, musicIdList),
                        bundle
                    )
                    ViewUtils5.putString(
                        "first_sticker_id",
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder().append("").append(timeSpeedModel.getStickerId())
                        ),
                        bundle
                    )
                    bundle.putBoolean("is_busi_sticker", timeSpeedModel.isBusiSticker())
                    val effectInfo = timeSpeedModel.getEffectInfo()
                    ViewUtils5.putSerializable(bundle, "effect_icon_url", if (effectInfo == null) null else effectInfo.getIconUrl())
                }
                val challengeTags = timeSpeedModel.getHashtag()
                if (challengeTags != null) {
                    ViewUtils5.putString(
                        "challenge",
                        ListProtector.get(challengeTags, 0)?.cid,
                        bundle
                    )
                }
            } else {
                val panel = controller.panel
                val faceSticker = panel?.faceSticker
                if (panel != null && faceSticker != null) {
                    val musicRecommend = controller.musicEffectPanel
                    val musicIdList: List<String>? = musicRecommend?.stateData?.value?.let { musicRecommendResult ->
                        val mode = videoContext.shootMode
                        val beatsModeOn = (mode == 14 || mode == 18)
                        val useLoopStrategy = SettingsManager2.getPrimaryProvider()
                            .getInt(31744, 0, "effect_recommend_music_strategy_opt", true) == 1
                        val musics: List<MusicModel>? = if (useLoopStrategy) {
                            val candidates = if (beatsModeOn) musicRecommendResult.loopMusics
                            else musicRecommendResult.normalMusics
                            val firstMusic = musicRecommendResult.musicFor(beatsModeOn)
                            when {
                                candidates != null -> candidates
                                firstMusic == null -> null
                                else -> ListUtils16.asList(arrayOf(musicRecommendResult.musicFor(beatsModeOn)))
                            }
                        } else {
                            musicRecommendResult.musicFor(beatsModeOn)?.let { ListUtils16.asList(arrayOf(it)) }
                        }
                        if (musics == null) return@let null

                        val shuffledMusics = ListUtils17.copy(musics)
                        val musicIds = ArrayList<String>()
                        for (music in shuffledMusics) {
                            music.getMusicId()?.let { musicIds.add(it) }
                        }
                        val allMusicIds = ArrayList<String>()
                        val stickerMusicIds = faceSticker.getMusicIds()
                        if (stickerMusicIds != null && !stickerMusicIds.isEmpty()) {
                            allMusicIds.addAll(faceSticker.getMusicIds())
                        }
                        allMusicIds.addAll(musicIds)
                        allMusicIds
                    } ?: faceSticker.getMusicIds()

                    if (musicIdList != null && musicIdList.size > 0) {
                        var resultIdList: List<String> = musicIdList
                        if (SettingsManager2.getPrimaryProvider()
                                .getInt(31744, 0, "effect_recommend_music_strategy_opt", true) == 1 &&
                            !faceSticker.isBusi()
                        ) {
                            resultIdList = ListUtils17.shuffle(resultIdList)
                            if (resultIdList.size > 2) {
                                resultIdList = resultIdList.subList(0, 2)
                            }
                        }
                        ViewUtils5.putString(
                            "first_sticker_music_ids",
                            GsonProtectorUtils.toJson(AccountService.gson!!, resultIdList),
                            bundle
                        )
                        ViewUtils5.putString(
                            "first_sticker_id",
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder().append("").append(faceSticker.getStickerId())
                            ),
                            bundle
                        )
                        bundle.putBoolean("is_busi_sticker", faceSticker.isBusi())
                        ViewUtils5.putSerializable(bundle, "effect_icon_url", faceSticker.getIconUrl())
                    }

                    val currentPanel = controller.panel
                    if (currentPanel != null) {
                        val challengeInfo = currentPanel.findItem(AFwS252S0000000_21.`get$arr$`(201)) as? ChallengeInfo
                        if (challengeInfo != null) {
                            val challengeList = challengeInfo.challenges
                            if (challengeList != null) {
                                val challenge = ListUtils17.first(challengeList) as AVChallenge?
                                if (challenge != null) {
                                    ViewUtils5.putString("challenge", challenge.cid, bundle)
                                }
                            }
                        }
                    }
                }
            }
        }

        val maxSourceDuration: Long =
            if (MusicLoopHelper.isLoopMode2()) videoContext.cameraComponentModel.mMaxDuration else 0L

        val effect = controller.panel?.animator?.currentEffect()
        val effectId = if (effect == null) null else effect.getEffectId()
        val extraEventParams = LinkedHashMap<String, String>()
        val resourceId = controller.panel?.animator?.currentEffect()?.getResourceId()
        extraEventParams.put("resource_id", if (resourceId == null) "" else resourceId)
        ViewUtils5.putSerializable(
            bundle,
            "music_request_param",
            PublishParamUtils.buildEventParams(
                videoContext,
                maxSourceDuration,
                effectId,
                null, null,
                extraEventParams,
                false,
                0x17C
            )
        )

        if ((AppSession.session().challenges as ArrayList<*>).size > 0) {
            ViewUtils5.putString(
                "challenge",
                ListProtector.get(AppSession.session().challenges, 0).cid,
                bundle
            )
        }
        ViewUtils5.putSerializable(bundle, "sticker_music", stickerMusic)
        ViewUtils5.putString("shoot_tab_name", videoContext.shootTabName(), bundle)

        val shootWay = videoContext.shootWay
        val creationId = videoContext.creationId()
        val sceneType = Pair(shootWay, creationId)

        val currentEffect = controller.panel?.animator?.currentEffect()
        if (EffectFlags.isMusicBeatEffect(currentEffect)) {
            controller.musicPanelController.refreshMusicState()
        }

        val isEffectStrongBeatEffect = currentEffect != null &&
            currentEffect.getTags() != null &&
            currentEffect.getTags().contains("strong_beat")

        val shootMode = videoContext.shootMode

        val maxVideoDuration: Long = when (shootMode) {
            10 -> ServiceLocator30.getInstance().getServices().getMaxDurationResolver().getMaxShootingDuration(true, videoContext)
            11, 14, 18 -> ServiceLocator30.getInstance().getServices().getMaxDurationResolver().getMaxShootingDuration(false, videoContext)
            else -> videoContext.cameraComponentModel.mMaxDuration
        }
        bundle.putLong("max_video_duration", maxVideoDuration)
        bundle.putLong("shoot_video_length", 0L)

        val mission = videoContext.creativeModel.commerceModel.getMission()
        if (!TextUtils.isEmpty(if (mission != null && !mission.isMusicToasted()) mission.getMusicId() else null)) {
            val musicMission = videoContext.creativeModel.commerceModel.getMission()
            ViewUtils5.putString(
                "mission_music_id",
                if (musicMission != null && !musicMission.isMusicToasted()) musicMission.getMusicId() else null,
                bundle
            )
        }
        val idMission = videoContext.creativeModel.commerceModel.getMission()
        if (!TextUtils.isEmpty(if (idMission == null) null else idMission.getMissionId())) {
            val currentMission = videoContext.creativeModel.commerceModel.getMission()
            ViewUtils5.putString(
                "mission_id",
                if (currentMission == null) null else currentMission.getMissionId(),
                bundle
            )
        }

        val isDirectShoot = (videoContext.shootMode == 14 || videoContext.shootMode == 18)

        val avMusic = extractAVMusic(videoContext.creativeModel.musicBuzModel)
        val musicModel = if (avMusic != null) MusicModelConverter.convert(avMusic) else null
        controller.musicPanelController.setMusicEnabled(true)
        ViewUtils5.putString(
            "music_selected_from",
            if (!ToastFeatureGate.isEnabled()) videoContext.musicSelectedFrom() else MusicSelectedFrom.resolve(videoContext),
            bundle
        )
        ViewUtils5.putString("music_selected_method", "manual", bundle)
        controller.musicSelectedFlag = false

        if (musicModel != null && musicModel.getMemeSong() != null) {
            bundle.putBoolean("music_allow_cut", false)
            bundle.putBoolean("extra_is_sound_loop", true)
        }

        AccountService.musicService!!.openMusicPage(
            controller.hostActivity,
            controller.navigationScene,
            MusicPanelFactory.createMusicPanelParams(
                controller.hostActivity.getString(R.string.eol),
                bundle,
                sceneType.first,
                sceneType.second,
                isEffectStrongBeatEffect,
                isDirectShoot,
                videoContext.coverUrl(),
                videoContext.sourceType(),
                videoContext.sourceId(),
                musicModel,
                controller.selectionCallback?.hasMusicSelection() ?: false,
                videoContext.contentInfo().getContentSource(),
                videoContext.contentInfo().getContentType(),
                0x500
            ),
            AwS380S0200000_21(videoContext, controller, 0x88),
            AwS548S0100000_21(controller, 0x1BE),
            AwS548S0100000_21(controller, 0x1BF),
            AwS548S0100000_21(controller, 0x1C0)
        )
    }
}
