/*
 * Prepares the selected media and launches an auto-cut editing session. startAutoCut stops early
 * when auto-cut is blocked or there is nothing to cut. Otherwise it resets the preview state,
 * reports a shoot event, converts each MediaModel, and stores a copy of the result on the edit
 * model. It then decides whether to recommend music and packs everything into an AutoCutConfig for
 * the EditSession resolved from di. With no container or no EditSession, the media is still
 * converted and stored, but no session starts.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.autocut.AutoCutUtils
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R

object AutoCutHelper {
    /**
     * Lets Java callers invoke AutoCutHelper.startAutoCut directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun startAutoCut(
        list: List<MediaModel>,
        model: VideoPublishEditModel,
        di: DiContainer?,
        activity: Activity
    ) {
        // When blocked, only the toast is shown, and the empty-list check below never runs.
        if (AutoCutUtils.isAutoCutBlocked()) {
            ToastHelper.show(
                activity,
                6001,
                CreativeToastBuilder().also { builder ->
                    builder.messageRes(R.string.fdb)
                }
            )
            return
        }

        // Returns silently, with no toast; creativeInfo is later passed into AutoCutProcessConfig.
        if (list.isEmpty() || model.creativeInfo == null) return

        val autoCutModel: AutoCutModel = model.creativeModel.autoCutModel
        // Every step is null-safe, so without a container or preview API the reset is skipped.
        di?.resolve(null, EditPreviewApi::class.java)?.previewLiveData?.postValue(CollageStateFactory.create())

        MusicSourceManager.report(
            MixEditingShootEvent(
                model.mShootWay,
                model.creationId
            )
        )

        // Sized to the input list; it holds one prepared entry per media, in input order.
        val autoCutMediaList: ArrayList<AutoCutMediaModel> =
            ArrayList(list.size)
        for (mediaModel: MediaModel in list) {
            val autoCutMediaModel: AutoCutMediaModel =
                AutoCutMediaModel.toAutoCutMedia(ServiceLocator.application, mediaModel)
            AutoCutUtils.prepareMedia(autoCutMediaModel)
            autoCutMediaList.add(autoCutMediaModel)
        }

        // The model keeps the list returned by copyMediaList, while the config and helper below
        // receive autoCutMediaList itself.
        model.creativeModel.autoCutModel.curMediaList =
            AutoCutThemeUtils.copyMediaList(autoCutMediaList)
        val musicInfo: AVMusic? = model.creativeModel.musicBuzModel.extractAVMusic()
        val needRecommendMusic: Boolean = AutoCutUtils.needRecommendMusic(
            musicInfo,
            false,
            model.mShootWay,
            MusicOriginResolver.resolveMusicOrigin(model),
            model.creativeFlowData.flowDataMusicInfo
                ?.isSelectedByAuto == true,
            model.creativeModel.musicBuzModel
        )
        // Theme data exists only when music should be recommended and current music was extracted.
        // For example, needRecommendMusic true with musicInfo null gives null.
        val themeData: AutoCutThemeData? =
            if (needRecommendMusic && musicInfo != null) {
                val avMusicParam: MusicModel = AVMusicConverter.toMusicModel(musicInfo)
                AutoCutThemeData.create(
                    avMusicParam,
                    AutoCutSource.AUTO_CUT,
                    TemplateType.DESIGNER_FIXED_TEMPLATE.value,
                    "",
                    AutoCutUtils.createActions(true),
                    true,
                    null
                )
            } else {
                null
            }
        val clickFrom: String? = autoCutModel.clickFrom
        // A null or empty click source becomes edit_page before it is parsed into
        // AutoCutPageParam.
        if (clickFrom.isNullOrEmpty()) {
            autoCutModel.clickFrom = "edit_page"
        }
        // True when the current music has an id, or the shoot way is autocut_anchor even with no
        // music.
        val hasInspireMusic = musicInfo?.musicId != null || model.mShootWay == "autocut_anchor"
        val autoCutPageParam: AutoCutPageParam? =
            AutoCutPageParser.parse(autoCutModel.clickFrom)
        // The rest runs only with a resolved EditSession; it is handed to the helper and started
        // at the end.
        di?.resolve(null, EditSession::class.java)?.let {
            // The third flag is the inverse of needRecommendMusic.
            val autoCutProcessConfig = app.ui.AutoCutProcessConfig(
                true,
                true,
                !needRecommendMusic,
                ServiceManager.get().getService(ICommerceMediaService::class.java)
                    .isCommerceMusicEnabled(),
                0,
                null,
                autoCutMediaList,
                themeData,
                null,
                null,
                model.creativeInfo,
                false,
                autoCutPageParam
            )

            val uiConfig = UiConfig(
                R.attr.bm,
                R.attr.e5,
                R.attr.e7,
                R.attr.e5,
                R.attr.e5,
                R.attr.dp
            )

            // The list is non-empty here, so an element always exists, though its path may still
            // be null.
            val insideIcon: String? = list.firstOrNull()?.path

            val mobParams = MobParams(
                "image_edit_autocut",
                null,
                null,
                model.creationId,
                model.mShootWay,
                PublishEditHelper.getContentSourceType(model)
            )
            val mVideoPublishEditModel = model
            val autoCutConfig = AutoCutConfig(
                autoCutProcessConfig, uiConfig, needRecommendMusic,
                insideIcon,
                ImageAutoCutEditHelper(
                    autoCutMediaList,
                    autoCutModel,
                    hasInspireMusic
                    , needRecommendMusic
                    , musicInfo, model, it, di
                    , model.mShootWay,
                    model.creationId,
                    AutoCutUtils.buildSessionId(
                        musicInfo,
                        model.mShootWay == "autocut_anchor",
                        autoCutModel,
                        model.mShootWay,
                        MusicOriginResolver.resolveMusicOrigin(model),
                        model.creativeFlowData.flowDataMusicInfo
                            ?.isSelectedByAuto == true,
                        model.creativeModel.musicBuzModel
                    ),
                    MusicLayoutUtils.isEnabled(),
                    MusicOriginResolver.resolveMusicOrigin(model),
                    model.creativeModel.draftInfoModel.isDraft,
                    model.creativeModel.nowsShootModel?.type == 0,
                    MixEditingFeatureSwitch.getEditingMode(model),
                    {
                        // Runs later, when the helper calls it, with the musicInfo captured now.
                        selectMusicFromMixedEditing(
                            musicInfo
                        )
                    },
                    { activity ->
                        jumpToMixedEditingOnEnter(
                            needRecommendMusic,
                            musicInfo,
                            mVideoPublishEditModel,
                            activity!!
                        )
                    }
                ),
                mobParams,
                model.mShootWay,
                )

            // The only place the auto-cut flow is launched.
            it.start(
                autoCutConfig
            )
        }
    }
}
