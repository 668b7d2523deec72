/*
 * Drives a feed-item anchor that leads into AI live-photo creation. It decides whether the anchor
 * may show, builds its view and event params, and routes a click to a sheet, a post album or a
 * story album. Runtime decisions all go through the lazily created AI live service and are read
 * again at each show or click. Data flows from the item's aiAliveInfo and the anchor struct into
 * the album params. The page context supplies the fragment managers and lifecycle owners for the
 * opened screens.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.aweme.services.external.OpenPostAlbumParams
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.services.story.IAlbumParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS235S0300000_24
import kotlin.jvm.internal.AwS418S0200000_24

class AiLiveAnchor : AnchorBaseDelegate() {

    /**
     * The property below casts this lazy holder's value to IAILiveService on each read.
     */
    val aiLiveServiceLazy = LazyFactory2.create(AiLiveServiceInitializer())
    val aiLiveService: IAILiveService get() = aiLiveServiceLazy.value as IAILiveService

    /**
     * Returns a fresh anchor with no state carried over from this one.
     */
    override fun cloneItem(): AnchorItem {
        return AiLiveAnchor()
    }

    override fun type(): Int {
        return AnchorType4.AI_LIVE_PHOTO_ANCHOR_TYPE.TYPE
    }

    override fun buildMobConfiguration(): AnchorMobConfig {
        // The prompt is null when the item has no AI alive info; is_story is the formatted story
        // check for the item.
        val params = mutableMapOf<String, String?>(
            "origin_ai_alive_prompt" to aweme.aiAliveInfo?.modelPrompt,
            "is_story" to MobValueFormatter.format(StoryFeedHelper.isStoryItem(aweme))
        )
        // Taken before the template fields below are merged into params.
        val copyParams = LinkedMapCopier.copyMap(params)
        // Template fields of the template anchors on the same page are added to the event params.
        (pageContext as? AnchorContext)?.let { anchorContext ->
            anchorContext.anchorList.filterIsInstance<TemplateAnchorMaker>().forEach { maker ->
                maker.anchorMobConfiguration?.let { config ->
                    config.baseParams()?.filterKeys {
                        // Only these three keys are taken from each template maker, from both its
                        // base and copied params. Because later puts overwrite earlier ones, a key
                        // present in both ends with the copied value, and a later maker overrides
                        // an earlier one.
                        it in arrayOf("tt_template_type", "tt_template_id", "template_dispatch_type")
                    }?.let { params.putAll(it) }
                    config.copiedParams()?.filterKeys {
                        it in arrayOf("tt_template_type", "tt_template_id", "template_dispatch_type")
                    }?.let { params.putAll(it) }
                }
            }
        }
        // The params supplier returns the map with the template keys added; the copied supplier
        // returns the map taken earlier.
        return AnchorMobConfig({ params }, { copyParams })
    }

    override fun bindCover(view: SmartImageView) {
        loadCover(view, AwS418S0200000_24(this, view, 86))
    }

    override fun onAnchorShown(anchorContext: AnchorContext, source: String, isAd: Boolean) {
        // The guide download is requested on every show, before the enable check, so it runs even
        // when posting is disabled.
        aiLiveService.downloadGuideResourceIfNeed()
        if (aiLiveService.isPostAILiveEnable()) {
            aiLiveService.refreshQuotaCacheIfNeed(RefreshQuotaScene.FIRST_SHOW_ANCHOR)
            val info = aweme.aiAliveInfo
            // Work is launched only when the item has non-empty text and the host is a
            // HostActivity. It runs on the IO dispatcher in that activity's lifecycle scope, so it
            // is cancelled with the activity's lifecycle.
            if (StringParser.isNotEmpty(info?.text)) {
                activity?.let { host ->
                    if (host is HostActivity) {
                        host.lifecycleScope?.let { scope ->
                            scope.launch(
                                dispatcher = CoroutineDispatchers.io,
                                task = AiLiveCoroutineTask(this, info, null)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onAnchorClick(view: View, extra: ParamsBuilder) {
        val translatedText = aiLiveService.getTranslateResult(aweme.aiAliveInfo?.text)
        val baseAiAliveInfo = aweme.aiAliveInfo
        // When a non-empty translation exists, it replaces the text while prompt type, model
        // prompt, model key and style image are kept. Otherwise the item's own info is used, which
        // may be null.
        val task = if (StringParser.isNotEmpty(translatedText) && translatedText != null && baseAiAliveInfo != null) {
            baseAiAliveInfo.copy(
                translatedText,
                baseAiAliveInfo.promptType,
                baseAiAliveInfo.modelPrompt,
                baseAiAliveInfo.modelKey,
                baseAiAliveInfo.styleImageUrl
            ) ?: aweme.aiAliveInfo
        } else {
            aweme.aiAliveInfo
        }
        // Example: an item opened from homepage_hot gives ai_livephoto_anchor_fyp even when it is
        // a story item, because that check comes first.
        val enterMethod = when {
            enterFrom == "homepage_hot" -> "ai_livephoto_anchor_fyp"
            StoryFeedHelper.isStoryItem(aweme) -> "ai_livephoto_anchor_friends"
            else -> "ai_livephoto_other"
        }
        // Fallback when the item has no AI alive info: the dynamic string serves as both text and
        // model prompt, with a default prompt type, an empty model key, and the first thumbnail
        // URL or an empty string.
        val aiAliveInfo = task ?: AIAliveInfo(
            aiLiveService.getDynamicString(R.string.gc),
            "default",
            aiLiveService.getDynamicString(R.string.gc),
            "",
            anchorStruct?.thumbnail?.urlList?.firstOrNull().orEmpty()
        )
        // An untranslated copy travels alongside the possibly translated info; it is null when the
        // item has none.
        val originalAiAliveInfo = aweme.aiAliveInfo?.let {
            it.copy(it.text, it.promptType, it.modelPrompt, it.modelKey, it.styleImageUrl)
        }
        val albumParam = OpenPostAlbumParams(
            enterMethod,
            aiAliveInfo,
            "ai_livephoto_anchor",
            enterFrom,
            false,
            originalAiAliveInfo,
            null
        )
        // Three exits are tried in order: the sheet when posting is enabled and the service asks
        // for it, then the post album when posting is enabled, otherwise the story album path.
        if (aiLiveService.isPostAILiveEnable() && aiLiveService.shouldShowSheetWhenClickAnchor()) {
            // Prefers the page fragment's child manager, then the host activity's manager. With
            // neither, the click is dropped before the quota refresh.
            val fragmentContext = pageContext?.fragment?.childFragmentManager ?: (pageContext?.activity as? HostActivity)?.supportFragmentManager ?: return
            aiLiveService.refreshQuotaCache(RefreshQuotaScene.CLICK_ANCHOR)
            aiLiveService.provideAILiveSheetContentView(activity, albumParam).show(fragmentContext, "ai_live")
            return
        }
        if (aiLiveService.isPostAILiveEnable()) {
            // Unlike the sheet branch, a missing fragment manager does not stop this path; null is
            // passed on. The lifecycle owner comes from the page fragment first, then from the
            // clicked view.
            val fragmentManager = pageContext?.fragment?.childFragmentManager ?: (view.context as? HostActivity)?.supportFragmentManager
            val fragment = pageContext?.fragment
            val lifecycleOwner: LifecycleOwner? =
                fragment?.let(SafFragmentResolver2::resolveForFragment)?.safLifecycleOwner
                    ?: SafFragmentResolver2.resolveForView(view)?.safLifecycleOwner
            aiLiveService.goPostAlbum(activity, albumParam, lifecycleOwner, fragmentManager)
            return
        }
        // Reached only when posting is disabled. Nothing happens unless the default album param is
        // an EnterStoryParam.
        val defaultAlbumParam: IAlbumParam? = aiLiveService.defaultAlbumParam()
        if (defaultAlbumParam is EnterStoryParam) {
            // The first three fields are replaced with the anchor's source, method and position
            // strings, and one field is set to 18. Every other field is taken from the default
            // param.
            val shootInfoBundle = defaultAlbumParam.copy(
                "ai_livephoto_anchor",
                "ai_livephoto_anchor_story",
                "ai_live_photo_anchor",
                defaultAlbumParam.creationId,
                defaultAlbumParam.fromGroupId,
                defaultAlbumParam.shootEnterFrom,
                defaultAlbumParam.shootEnterMethod,
                defaultAlbumParam.storyShootEnterPosition,
                defaultAlbumParam.shootExtraData,
                defaultAlbumParam.isUploadDirectEnter,
                defaultAlbumParam.isStoryEnhancedEntrance,
                defaultAlbumParam.enableSwipeUpExit,
                defaultAlbumParam.sharedElementTransitionMode,
                defaultAlbumParam.sharedElementRoundedMaskInitialY,
                18,
                defaultAlbumParam.interceptorWhenFailEnterStoryAlbum,
                defaultAlbumParam.socAlbumConfig,
                defaultAlbumParam.creationSearchModel,
                defaultAlbumParam.requestId,
                defaultAlbumParam.baseSecretReplyData,
                defaultAlbumParam.entranceType,
                defaultAlbumParam.isFromSocialCameraEntrance,
                defaultAlbumParam.storyArchiveTabName,
                defaultAlbumParam.isSubOnlyStory,
                defaultAlbumParam.afterPublishLandingMode
            )
            shootInfoBundle?.let {
                // When the story album entrance flag is off, the guide-check route is used, with
                // manager and lifecycle owner resolved as in the post branch. When it is on, the
                // album opens directly.
                if (!aiLiveService.enableStoryAILivePhotoAlbumEntrance()) {
                    val manager = pageContext?.fragment?.childFragmentManager ?: (view.context as? HostActivity)?.supportFragmentManager
                    val albumFragment = pageContext?.fragment
                    val lifecycleOwner: LifecycleOwner? =
                        albumFragment?.let(SafFragmentResolver2::resolveForFragment)?.safLifecycleOwner
                            ?: SafFragmentResolver2.resolveForView(view)?.safLifecycleOwner
                    aiLiveService.goStoryAlbumWithGuideCheck(
                        activity,
                        view.context,
                        lifecycleOwner,
                        manager,
                        it
                    )
                } else {
                    aiLiveService.goStoryAlbum(activity, it)
                }
            }
        }
    }

    override fun canShowAnchor(structs: List<AnchorCommonStruct>): AnchorResult {
        // NOT_FOUND is returned when the external service is absent, AI live is disabled, or the
        // service forbids the anchor.
        val aiLive = pluggableSpi(IExternalService::class.java)?.getAILiveService()
        if (aiLive != null && aiLive.isAILiveEnable() && !aiLive.forbidAnchor()) {
            val isLoadingMore = AppServices.instance.getStoryCameraHelper().isLoadingMore(pageContext?.fragment)
            val isStoryShown = ServiceManager.get().getService(IStoryService::class.java).getStoryAnalytics().isStoryShown(aweme)
            // The anchor is also hidden while the page fragment is loading more and the item's
            // story has already been shown. Otherwise the base class decides from the structs.
            return if (isLoadingMore && isStoryShown) AnchorResult.NOT_FOUND else super.canShowAnchor(structs)
        }
        return AnchorResult.NOT_FOUND
    }

    override fun createAnchorView(viewGroup: ViewGroup, host: Dialog, extra: ParamsBuilder, index: Int): View? {
        // Without an anchor struct, no view is built and null is returned.
        anchorStruct?.let { struct ->
            return AnchorAssembly.createView(viewGroup.context).apply {
                /**
                 * Cover source order is the style image URL, then the struct thumbnail, then its
                 * icon. With none of them, no image is set.
                 */
                val coverModel: UrlModel? = ImageLoader15.toUrlModel(aweme.aiAliveInfo?.styleImageUrl)
                    ?: struct.thumbnail ?: struct.icon
                coverModel?.let { setImage(it) }
                setSubTitle(struct.description)
                /**
                 * A null keyword gives an empty title.
                 */
                setTitle(struct.keyword ?: "")
                setOnClick(MusicClickListener(this@AiLiveAnchor, extra, 3, 42), this)
                setButtonIcon(AnchorRouteUtils.getIcon(struct))
                setButtonVisible(true)
                setButtonOnClickListener(AwS235S0300000_24(this@AiLiveAnchor, this, extra, 14))
                /**
                 * The view is attached to the given group here and also returned to the caller.
                 */
                viewGroup.addView(this)
            }
        }
        return null
    }
}
