/*
 * Builds the list of actions shown when a feed item (an aweme) is long-pressed, plus the separate
 * list of dislike reasons. The constructor records the aweme and where the panel was opened
 * (enterFrom, fromPage, sourceType, tabName), and it builds a share package whose extras carry the
 * explore and graphic-detail context. buildItems walks a fixed order of entries. Each entry either
 * adds an item or adds null when its feature, account, compliance or entry-point checks fail, and
 * the nulls are compacted away at the end. The create* helpers follow the same rule of returning
 * null to hide an entry, and the click actions they build receive this panel as their context.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.cla.et.newet.CaptionsAndTranslationEntranceShowEvent
import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionState
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.settings.DislikeReason
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import autoscroll.AutoScrollSetting

/**
 * The explore* parameters and isEnterGraphicDetail are not stored as properties. They are read
 * only once, when sharePackage is built. iconMapper and titleMapper end up as the two IconProvider
 * fields used to override icons and titles.
 */
class LongPressPanel(
    val aweme: Aweme?,
    val enterFrom: String,
    val enterMethod: String? = null,
    val fromPage: String? = null,
    val context: Context,
    val fragment: Fragment,
    val sourceType: String = "",
    iconMapper: IconMapper? = null,
    titleMapper: TitleMapper? = null,
    exploreFromGroupId: String? = null,
    exploreTopicId: Long? = null,
    exploreTopic: String? = null,
    exploreFromPage: String? = null,
    isEnterGraphicDetail: Int? = 0,
    val tabName: String? = null
) : EventTypeProvider, EventSubscriber, ShareContext {

    var anchorView: View? = null

    /**
     * Every call site does `iconProvider?.mapIcon(...) ?: default`, so a null provider, or a
     * provider that returns null, keeps the built-in icon resource.
     */
    val iconProvider: IconProvider? = iconMapper

    /**
     * Titles are string resource IDs, and they go through the same IconProvider API as icons. A
     * null provider or null result falls back to the default string at each call site.
     */
    val titleProvider: IconProvider? = titleMapper

    /**
     * The event type is the entry point no matter whether the panel came from a long press.
     */
    override fun getEventType(isLongPress: Boolean): String? {
        return enterFrom
    }

    /**
     * Built once during construction, so its extras reflect only the constructor arguments.
     * buildItems later reads "search_type" from these extras, and createDislikeItem hands the same
     * instance to the survey check, so both see this one object.
     */
    private val sharePackage: SharePackage = run {
        val shareService = ShareServiceHolder.shareService
        // Both source strings are fixed to "long_press" for this panel. The remaining context is
        // added to the extras below.
        val pkg: AwemeSharePackage = shareService.buildSharePackage(
            0, AppContextHolder.getAppContext(), aweme, enterFrom, "long_press", "long_press"
        )

        BundleHelper.putString("from_page", fromPage, pkg.extras)
        BundleHelper.putString("explore_from_group_id", exploreFromGroupId, pkg.extras)
        // A null topic id is stored as 0, so the "explore_topic_id" key is written on every
        // construction.
        pkg.extras.putLong("explore_topic_id", exploreTopicId ?: 0L)
        BundleHelper.putString("explore_topic", exploreTopic, pkg.extras)
        BundleHelper.putString("from_explore_page", exploreFromPage, pkg.extras)
        // A null or omitted graphic-detail flag is written as 0.
        pkg.extras.putInt("is_enter_graphic_detail", isEnterGraphicDetail ?: 0)
        pkg
    }

    /**
     * Returns the instance built at construction and does not rebuild it per call.
     */
    override fun getSharePackage(): SharePackage = sharePackage

    /**
     * A new expand animator is created for each call and bound to this panel and the given params.
     */
    override fun createExpandAnimator(params: FeedActionParams): PanelExpandAnimator {
        return PanelExpandAnimator(this, params)
    }

    /**
     * This panel has no header row; each call returns a new empty list.
     */
    override fun getHeaderItems(params: FeedActionParams): List<CombinedItemBase> = ArrayList()

    /**
     * Appends each entry in display order as either an item or null, so one block decides both
     * whether an entry appears and where. The podcast feed takes a short path; every other entry
     * point runs the long chain. Both paths then share the tail: why-this-video, live photo,
     * divider, background play and auto dubbing.
     */
    override fun buildItems(params: FeedActionParams): List<CombinedItemBase> {
        val items = mutableListOf<CombinedItemBase?>()
        // Example: enterFrom "homepage_podcast" yields favorite, report and dislike (each of which
        // may still be null) followed by the shared tail.
        val isPodcast = TextUtils.equals(enterFrom, "homepage_podcast")
        // Theme attribute reused as the tint, or for some items as the background attribute, of
        // several icons below.
        val defaultTint: Int = R.attr.a0r

        if (isPodcast) {
            items += createFavoriteItem(params)
            items += createReportItem(params)
            items += createDislikeItem(params)
        } else {
            // Outside the podcast feed, favorite is considered only for favorite-source entry
            // points. createFavoriteItem can still return null.
            if (FavoriteSourceConfig.isFavoriteSource(enterFrom)) {
                items += createFavoriteItem(params)
            }
            // The insights entry appears only when the TCM service allows it for this aweme and
            // entry point.
            items += if (!ServiceManager.get().getService(ITcmService::class.java).canShowInsights(aweme, enterFrom)) {
                null
            } else {
                OptionHolder(
                    OptionDescVO(
                        R.raw.icon_line_chart,
                        R.string.dth,
                        "bc_view_insights"
                    ),
                    TcmInsightClickAction(this, params)
                )
            }

            // Stories need to be the viewer's own and shared-visible; comment-post videos never offer a download
            val isStory = StoryFeedHelper.isStoryAweme(aweme)
            // Decides whether download is offered. A story not owned by the viewer gives false. An
            // own story that is not shared-visible gives false, and so does a comment-post video.
            // Otherwise the aweme type must not be 45 and the aweme must not be a story promo.
            // Example: an own story that is shared-visible and not a promo passes to the later
            // checks.
            val showDownload = if (isStory && !AwemeOwnership.isOwnAweme(aweme)) {
                false
            } else if (aweme != null &&
                ((isStory && !aweme.isSharedStoryVisible()) || aweme.isCommentPostVideo)
            ) {
                false
            } else {
                enterFrom != "homepage_podcast" &&
                    aweme?.awemeType != 45 &&
                    !StoryFeedHelper.isStoryPromoType(aweme)
            }

            // Download also needs the "panel_download_bar" downgrade switch to be open, plus ACL
            // share info on the aweme. A mask panel with showType 0 hides the item. Every path
            // through this block logs the entry once: false when hidden, true when shown.
            items += if (showDownload && DowngradeManager.isNotBlocked("panel_download_bar")) {
                if (aweme != null && aweme.awemeACLShareInfo != null) {
                    val downloadMaskPanel = aweme.awemeACLShareInfo?.downloadMaskPanel
                    if (downloadMaskPanel != null && downloadMaskPanel.showType == 0) {
                        DownloadEntryLogger.logEvent(aweme, enterFrom, false)
                        null
                    } else {
                        DownloadEntryLogger.logEvent(aweme, enterFrom, true)
                        // A failed download that can be retried gets a retry label, which the
                        // label experiment picks. Otherwise the label depends on the aweme type.
                        val downloadLabelResId = if (DownloadFailureState.isFailed() && DownloadFailureState.canRetry()) {
                            if (DownloadLabelExperiment.isEnabled()) {
                                R.string.ccn
                            } else {
                                R.string.ixq
                            }
                        } else {
                            when (aweme.awemeType) {
                                150 -> {
                                    // For type 150 the share extension service is prepared before
                                    // the label is chosen, so this side effect happens whenever
                                    // such an item is built.
                                    ShareServiceHolder.shareExtService.prepare()

                                    val imageList = aweme.photoModeImageInfo?.imageList
                                    // Example: type 150 with exactly one image and
                                    // save-single-image-as-video enabled gives rg2 when the label
                                    // experiment is off. With the experiment on, every type-150
                                    // case gives ccf. With it off and more than one image, the
                                    // label is ym9.
                                    val isSinglePhotoToVideo = imageList != null && imageList.size == 1 &&
                                        ServiceManager.get().getService(IExternalService::class.java)
                                            .photoModeService().enableSaveSingleImageAsVideo()

                                    if (isSinglePhotoToVideo)
                                        if (!DownloadLabelExperiment.isEnabled()) R.string.rg2
                                        else R.string.ccf
                                    else if (DownloadLabelExperiment.isEnabled()) R.string.ccf
                                    else R.string.ym9
                                }

                                152 -> {
                                    if (DownloadLabelExperiment.isEnabled()) R.string.ccf
                                    else R.string.ym9
                                }

                                else -> if (!DownloadLabelExperiment.isEnabled()) R.string.ri7 else R.string.ccf
                            }
                        }

                        // The tag is the option key. Type 150 uses "save_photo" and all other
                        // types use "save".
                        val tag = if (aweme.awemeType == 150) "save_photo" else "save"

                        // showType 0 has already been excluded above. A "save" item whose mask
                        // panel has showType 2 also logs a download event through the share
                        // extension service.
                        if (tag == "save" &&
                            aweme.awemeACLShareInfo?.downloadMaskPanel?.showType == 2
                        ) {
                            ShareServiceHolder.shareExtService.logDownloadEvent(enterFrom, aweme)
                        }

                        OptionHolder(
                            OptionDescVO(
                                R.raw.icon_arrow_down_to_line,
                                downloadLabelResId,
                                tag
                            ),
                            DownloadClickAction(this, params)
                        )
                    }
                } else {
                    // An aweme with no ACL share info (or no aweme) is logged as not shown and
                    // adds no download entry.
                    DownloadEntryLogger.logEvent(aweme, enterFrom, false)
                    null
                }
            } else null

            // Every condition must hold, and they are evaluated left to right, so the aweme null
            // check guards the aweme reads after it. The anchor checks use `!= true`, so a missing
            // e-commerce plugin (a null from pluggableSpi) does not block visual search.
            val visualSearchEnabled = ServiceManager.get().getService(IUserService::class.java).isLogin() &&
                SearchControlChecker.isAllowed(SearchSecurityControlConfig.getControlLevel()) &&
                !ComplianceServiceProvider.getFamilyPairingService().isPairingEnabled() &&
                !ServiceManager.get().getService(IAccountService::class.java).getSessionState().isRestricted() &&
                !TextUtils.equals(fromPage, "graphic_detail") &&
                SearchServiceDelegate.instance.isSearchEntranceEnabled() &&
                aweme != null &&
                aweme.visualSearchInfo?.longPressEntranceEnable == true &&
                aweme.awemeType != 101 &&
                pluggableSpi(IECommerceAnchorService::class.java)?.isAnchorPreloaded(aweme) != true &&
                pluggableSpi(IECommerceAnchorService::class.java)?.isAnchorMusicValid(aweme) != true &&
                VisualSearchHelper.isVisualSearchAllowed(aweme, enterFrom)

            items += if (!visualSearchEnabled) null else {
                // The entrance name comes from a lazy holder, which is first initialised only when
                // this item is actually built.
                CombinedItemPairV(
                    OptionDescVO(
                        iconProvider?.mapIcon(
                            R.raw.icon_scan_magnifying_glass_fill,
                            "visual_search"
                        ) ?: R.raw.icon_scan_magnifying_glass_fill,
                        titleProvider?.mapIcon(R.string.ymk, "visual_search")
                            ?: R.string.ymk,
                        "visual_search",
                        VisualEntryHolder.entryLazy.value.entranceName
                    ),
                    VisualSearchClickAction(this, params)
                )
            }

            // Keyword management is narrow. It needs a logged-in, unrestricted, non-pairing
            // account, a search control level of exactly 4, the "personal_homepage" entry with
            // sourceType "output", a keyword setting value of 1 and a non-empty schema.
            items += if (ServiceManager.get().getService(IUserService::class.java).isLogin() &&
                !ComplianceServiceProvider.getFamilyPairingService().isPairingEnabled() &&
                !ServiceManager.get().getService(IAccountService::class.java).getSessionState().isRestricted() &&
                SearchSecurityControlConfig.getControlLevel() == 4 &&
                enterFrom == "personal_homepage" &&
                "output" == sourceType &&
                KeywordManageSetting.setting.value == 1 &&
                SearchRecommendConfig.sarConfigLazy.value.sarSchema.isNotEmpty()
            ) {
                OptionHolder(
                    OptionDescVO(
                        R.raw.icon_text_magnifying_glass_fill,
                        R.string.rps,
                        "search_keyword_manage"
                    ),
                    SearchKeywordManageAction(this, params)
                )
            } else null

            // The footnote entry appears only when the aweme's footnote info reports
            // getCanAddFootNote() == 1. The entry method is passed to its action.
            val footNote = aweme?.footNoteInfo
            items += if (aweme != null &&
                footNote != null &&
                footNote.getCanAddFootNote() == 1
            ) {
                OptionHolder(
                    OptionDescVO(
                        iconProvider?.mapIcon(R.raw.icon_pen_on_doc_fill, "footnote")
                            ?: R.raw.icon_pen_on_doc_fill,
                        R.string.j5u,
                        "footnote"
                    ),
                    FootnoteAddAction(this, params, enterMethod)
                )
            } else null

            // Fixed captions need a valid context, a non-comment-post aweme that is not type 150
            // and not excluded, and the v2 flag. createCaptionsItem posts its own show event.
            if (!ContextHelper.isContextInvalid(context) &&
                !(aweme?.awemeType == 150 || CaptionExclusion.isExcluded(aweme)) &&
                aweme != null && !aweme.isCommentPostVideo &&
                FixedCaptionV2Group.isFixedCaptionV2Enabled()
            ) {
                items += createCaptionsItem(params)
            }

            // This translation/captions block is separate from the one above. When both run, each
            // posts a captions show event.
            if (AwemeHelper.instance.isTranslationAllowed(aweme, TranslationEntrySource.LONG_PRESS_PANEL, enterFrom) &&
                !ContextHelper.isContextInvalid(context)
            ) {
                // The key, default icon and title all follow one photo test. Example: a photo
                // gives "translation", the languages icon and exo. Anything else gives "captions",
                // the closed-captions icon and ewv.
                val key = when {
                    aweme != null && MediaChecker.isPhoto(aweme) -> "translation"
                    else -> "captions"
                }
                val defaultIcon = when {
                    aweme != null && MediaChecker.isPhoto(aweme) -> R.raw.icon_languages_fill
                    else -> R.raw.icon_closed_captions_fill
                }
                // The state flag passed to the mapper is the same photo test, so a mapper can tell
                // the two variants apart.
                val icon = iconProvider?.mapWithState(
                    defaultIcon,
                    key,
                    aweme != null && MediaChecker.isPhoto(aweme)
                ) ?: defaultIcon
                val iconBuilder = IconDrawableBuilder().apply {
                    iconRes = icon
                    tintAttr = defaultTint
                }
                val title = when {
                    aweme != null && MediaChecker.isPhoto(aweme) -> R.string.exo
                    else -> R.string.ewv
                }

                showCaptionsEntryEvent()
                items += IconTextItem(
                    OptionDescV2(
                        iconBuilder,
                        title,
                        true,
                        key
                    ),
                    TranslationCaptionsClickAction(this, params),
                    true
                )
            }

            // The first danmaku block. It needs danmaku to be available and the aweme to qualify.
            // In separate-entry mode the item is added only if canShowDanmakuEntry allows it;
            // otherwise the toggle item is added.
            val danmakuSettings = DanmakuSettings.instance
            if (danmakuSettings.isDanmakuAvailable() && danmakuSettings.isDanmakuAweme(aweme)) {
                if (danmakuSettings.isSeparateEntry()) {
                    if (danmakuSettings.canShowDanmakuEntry(aweme)) {
                        items += createDanmakuItem(params)
                    }
                } else {
                    items += createDanmakuToggleItem(params)
                }
            }

            // Playlist management is offered only for the viewer's own non-story aweme that passes
            // the filter and permission checks, and only when the mix service wants the button
            // shown.
            items += if (!StoryFeedHelper.isStoryAweme(aweme) &&
                !PlaylistEligibility.isAwemeFiltered(aweme) &&
                AwemeOwnership.isOwnAweme(aweme) &&
                ServiceManager.get().getService(IMixFeedService::class.java).needShowAddOrRemoveButton() &&
                PlaylistEligibility.isPermittedForPlaylist(aweme)
            ) {
                // An aweme already in a mix playlist gets the filled icon and r50; any other gets
                // the outline icon and cfb. Both use the same click action and key.
                if (ServiceManager.get().getService(IMixFeedService::class.java)
                        .isMixPlaylistAweme(aweme)
                ) {
                    OptionHolder(
                        OptionDescVO(
                            iconProvider?.mapWithState(
                                R.raw.icon_playlist_fill,
                                "play_list",
                                true
                            ) ?: R.raw.icon_playlist_fill,
                            R.string.r50,
                            "play_list"
                        ),
                        MixPlaylistClickAction(this, params)
                    )
                } else {
                    OptionHolder(
                        OptionDescVO(
                            iconProvider?.mapWithState(
                                R.raw.icon_playlist,
                                "play_list",
                                false
                            ) ?: R.raw.icon_playlist,
                            R.string.cfb,
                            "play_list"
                        ),
                        MixPlaylistClickAction(this, params)
                    )
                }
            } else null

            // `&&` binds tighter than `||`. The item is hidden when personalization is off, or
            // when enterFrom is outside the listed feeds and the POI service also disallows it.
            items += if (!ComplianceServiceProvider.getPersonalizationService().isPersonalizationEnabled(true) ||
                (enterFrom != "homepage_hot" && enterFrom != "homepage_follow" && enterFrom != "homepage_friends" && enterFrom != "homepage_topic_stem" && enterFrom != "repost_feed" && enterFrom != "homepage_explore" && enterFrom != "homepage_nearby") && !PoiServiceHolder.getService().isPoiAllowed(enterFrom, tabName)
            ) {
                null
            } else if (!(enterFrom == "homepage_explore" || fromPage != "graphic_detail")) {
                null
            } else {
                // The show event is tracked while building, so it fires on every build that
                // includes this entry.
                EventLoggerWrapper.trackEventAll(
                    "manage_feeds_button_show",
                    mapOf("enter_from" to enterFrom)
                )
                OptionHolder(
                    OptionDescVO(
                        R.raw.icon_personalization,
                        R.string.lmr,
                        "manage_feed"
                    ),
                    ManageFeedClickAction(this, params)
                )
            }

            // Clear mode is hidden for promote ads, live awemes and graphic-detail contexts (see
            // isCommerceOrLive), and when the downgrade switch blocks it.
            items += if (!isCommerceOrLive() &&
                DowngradeManager.isNotBlocked("panel_clear_mode")
            ) {
                val isPolicyEnabled = LazyInstanceProvider.getInstance().isPolicyTab(enterFrom)
                // The title depends on the style mode (one, two or other) and on whether enterFrom
                // is a policy tab. Example: mode two on a policy tab gives eyq.
                val resId = if (ClearModeStyle.isModeOne()) {
                    if (isPolicyEnabled) R.string.eyn else R.string.eyo
                } else if (ClearModeStyle.isModeTwo()) {
                    if (isPolicyEnabled) R.string.eyq else R.string.eyp
                } else if (isPolicyEnabled) {
                    R.string.ez0
                } else {
                    R.string.eyz
                }
                // When the shared instance is collapsed, the entry is built disabled. The same
                // flag sets the enabled state of both the description and the item, and it picks
                // tint a0z instead of a0r.
                val isEnabled = !LazyInstanceProvider.getInstance().collapsed
                val iconBuilder = IconDrawableBuilder()
                // Only mode three uses the collapse/full-screen icons. The other modes use the
                // document/slash icons. In both cases the policy tab picks between the pair.
                val clearModeIcon = if (ClearModeStyle.isModeThree()) {
                    if (isPolicyEnabled) R.raw.icon_chevron_collapse_fill else R.raw.icon_full_screen_fill
                } else {
                    if (isPolicyEnabled) R.raw.icon_doc_text_ltr else R.raw.icon_slash_rectangle
                }
                iconBuilder.iconRes = iconProvider
                    ?.mapWithState(
                        clearModeIcon,
                        "clear_mode",
                        isPolicyEnabled
                    )
                    ?: clearModeIcon
                iconBuilder.tintAttr = if (isEnabled) R.attr.a0r else R.attr.a0z
                IconTextItem(
                    OptionDescV2(
                        iconBuilder,
                        resId,
                        isEnabled,
                        "clear_mode"
                    ),
                    ClearModeClickAction(this, params),
                    isEnabled
                )
            } else null

            // Offline mode needs an offline count of at least 3 and the "homepage_hot" feed. The
            // aweme must be a plain post: not an ad, live, photo mode, blocked or a story. The
            // account must be logged in.
            items += if (DefaultParamProvider.instance.isOfflineEnabled() &&
                DefaultParamProvider.instance.getOfflineCount() > 2 &&
                aweme != null &&
                !aweme.isAdTraffic() &&
                !aweme.isLive() &&
                !aweme.isPhotoMode() &&
                !AdChecker.isAwemeBlocked(aweme) &&
                !aweme.isTikTokStory &&
                TextUtils.equals(enterFrom, "homepage_hot") &&
                (AccountServiceLocator.getService() as AccountServiceImpl).isLogin()
            ) {
                IconTextItem(
                    OptionDescV2(
                        IconDrawableBuilder().apply {
                            iconRes = iconProvider?.mapIcon(
                                R.raw.icon_cloud_play_fill,
                                "offline_mode"
                            ) ?: R.raw.icon_cloud_play_fill
                            // This item sets the background attribute rather than the tint.
                            bgAttr = defaultTint
                        },
                        DefaultParamProvider.instance.getOfflineTitleRes(),
                        true,
                        "offline_mode"
                    ),
                    OfflineModeItem(this, params, context),
                    true
                )
            } else null

            // Customize-FYP appears only when its setting is 1, on "homepage_hot", for a non-ad,
            // non-live aweme, with a logged-in account.
            items += if (CustomizeFypSetting.lazyValue.value == 1 &&
                TextUtils.equals(enterFrom, "homepage_hot") &&
                aweme != null &&
                !aweme.isAdTraffic() &&
                !aweme.isLive() &&
                (AccountServiceLocator.getService() as AccountServiceImpl).isLogin()
            ) {
                // An icon setting of 1 selects the star icon; any other value selects the control
                // icon.
                val iconResId = if (CustomizeFypIconSetting.lazyValue.value == 1) {
                    R.raw.icon_star_on_feed_fill
                } else {
                    R.raw.icon_control_fill
                }
                IconTextItem(
                    OptionDescV2(
                        IconDrawableBuilder().apply {
                            iconRes = iconProvider?.mapIcon(
                                iconResId,
                                "prompt_customize_fyp"
                            ) ?: iconResId
                            tintAttr = defaultTint
                        },
                        R.string.mdg,
                        true,
                        "prompt_customize_fyp"
                    ),
                    PromptCustomizeAction(this, params),
                    true
                )
            } else null

            // Auto-scroll entry points need search support. Other entry points need the
            // auto-scroll setting instead. createAutoScrollItem applies its own checks afterwards
            // and may still return null.
            if (AutoScrollServiceLocator.isAutoScrollEnterFrom(enterFrom)) {
                if (SearchServiceDelegate.instance.isSearchSupported()) {
                    items += createAutoScrollItem(params)
                }
            } else if (AutoScrollSetting.isEnabled()) {
                items += createAutoScrollItem(params)
            }

            // The remove-tag entry appears only when the TCM service allows removing the tag for
            // this aweme and entry point.
            items += if (!ServiceManager.get().getService(ITcmService::class.java).canRemoveTag(aweme, enterFrom)) {
                null
            } else {
                OptionHolder(
                    OptionDescVO(
                        iconProvider?.mapIcon(R.raw.icon_block, "bc_remove_tag") ?: R.raw.icon_block,
                        R.string.dte,
                        "bc_remove_tag"
                    ),
                    TcmRemoveTagClickAction(this, params)
                )
            }

            // The ad personalization entry appears only inside a HostActivity that is not
            // finishing, and only for ad traffic that carries a raw ad. A non-null aweme that is
            // not ad traffic, or a missing raw ad, gives null.
            items += run {
                val activity = ActivityResolver.getActivity(context)
                when {
                    activity !is HostActivity -> null
                    (aweme != null && !aweme.isAdTraffic()) ||
                        aweme?.awemeRawAd == null ||
                        activity.isFinishing -> null

                    else -> {
                        // On a long-press entry the "otherclick" ad event is sent during the
                        // build, even when the about-this-ad data below yields no item.
                        if (enterMethod == "long_press") {
                            val adEvent = AdEventFactory.create("draw_ad", "otherclick", aweme?.awemeRawAd)
                            adEvent.putParam("press", "refer")
                            adEvent.send()
                        }
                        if (aweme?.awemeRawAd?.aboutThisAd != null) {
                            // A contentType of 0 hides the entry. A contentType of 1 selects ixa,
                            // and any other value selects avg.
                            if (aweme?.awemeRawAd?.aboutThisAd?.contentType != 0) {
                                OptionHolder(
                                    OptionDescVO(
                                        iconProvider?.mapIcon(
                                            R.raw.icon_question_mark_circle_ltr,
                                            "ad_personalization_new"
                                        ) ?: R.raw.icon_question_mark_circle_ltr,
                                        if (aweme?.awemeRawAd?.aboutThisAd?.contentType == 1) {
                                            R.string.ixa
                                        } else {
                                            R.string.avg
                                        },
                                        "ad_personalization_new"
                                    ),
                                    AdPersonalizationClickAction(this, params, activity)
                                )
                            } else null
                        } else null
                    }
                }
            }

            // Promote is considered when the aweme's promote entry value is in the allowed list
            // and the commerce service supports promotion.
            items += if (ListHelper.containsItem(PromoteShareLists.typesAll, aweme?.hasPromoteEntry) &&
                ServiceManager.get().getService(ICommercePromoteService::class.java)
                    .isPromoteSupported()
            ) {
                // The position is "myself" when the current user's uid equals the author uid;
                // otherwise it is "others". The action receives this value.
                val pos = if (ServiceManager.get().getService(IUserService::class.java)
                        .currentUser.uid ==
                    aweme?.getAuthorUid()
                ) "myself" else "others"
                val request = ServiceManager.get()
                    .getService(ICommercePromoteService::class.java)
                    .createPromoteRequest(PromoteCallbackAction(this, pos))
                val logger = ServiceManager.get()
                    .getService(ICommercePromoteLogger::class.java)
                // The request is created with a callback bound to this panel, and dismiss() is
                // called on it before it is handed to the click action.
                request.dismiss()

                val iconBuilder = IconDrawableBuilder().apply {
                    iconRes = iconProvider?.mapIcon(
                        R.raw.icon_fire_fill,
                        "promote_for_others_fyp"
                    ) ?: R.raw.icon_fire_fill
                    tintAttr = defaultTint
                }

                // Only an entry value of 1 enables the item. Other allowed values still show it,
                // but disabled through both enabled flags below.
                val isHasPromoteEntry = aweme != null &&
                    1 == aweme.hasPromoteEntry

                IconTextItem(
                    OptionDescV2(
                        iconBuilder,
                        when {
                            ServiceManager.get()
                                .getService(ICommercePromoteService::class.java)
                                .isPromoteEnabledForUser() -> R.string.ama
                            else -> R.string.qn9
                        },
                        isHasPromoteEntry,
                        "promote_for_others_fyp"
                    ),
                    PromoteClickAction(
                        this,
                        params,
                        isHasPromoteEntry,
                        pos,
                        request,
                        logger
                    ),
                    isHasPromoteEntry
                )
            } else null

            // Added unconditionally, but the item is null for the viewer's own aweme.
            items.add(createReportItem(params))

            items += if (aweme != null) {
                // Read as `!trackable || (!isLive && blocked)`, so the story block check never
                // hides a live aweme, while an untrackable aweme is always hidden.
                if (!StoryServiceDelegate.instance
                        .getStoryTrackManager()
                        .isTrackableAweme(aweme, false) ||
                    !aweme.isLive() &&
                    StoryBlockCheck.isBlocked()
                ) {
                    null
                } else {
                    IconTextItem(
                        OptionDescV2(
                            IconDrawableBuilder().apply {
                                iconRes = iconProvider?.mapWithState(
                                    R.raw.icon_twinkle_star_fill,
                                    "share_to_story",
                                    true
                                )
                                    ?: R.raw.icon_twinkle_star_fill
                                bgAttr = defaultTint
                            },
                            R.string.sb9,
                            true,
                            "share_to_story"
                        ),
                        StoryDataHolder(this, params),
                        true
                    )
                }
            } else {
                // A missing aweme is reported as the reason the share-to-story entrance is hidden.
                StoryFeedHelper.reportEntranceHidden(ShareBlockReason.AWEME_NULL)
                null
            }

            // Each of these three helpers returns null when its own checks fail.
            items.add(createDislikeItem(params))
            items.add(createPlaybackSpeedItem(params))
            items.add(createPipItem(params))
            // The second danmaku block adds another danmaku entry when danmaku is on for a
            // qualifying aweme. It is checked separately from the earlier block.
            items += if (
                !danmakuSettings.isDanmakuOn(aweme) ||
                !danmakuSettings.isDanmakuAweme(aweme)
            ) {
                null
            } else if (danmakuSettings.isSeparateEntry()) {
                if (danmakuSettings.canShowDanmakuEntry(aweme)) {
                    createDanmakuItem(params)
                } else null
            } else {
                createDanmakuToggleItem(params)
            }

            items.add(createMuteItem(params))
            // The not-similar entry appears only on "similar_videos_page" when the similar-video
            // flag is enabled.
            items += if (aweme != null &&
                SimilarVideoFlag.instance.isEnabled() &&
                enterFrom == "similar_videos_page"
            ) {
                OptionHolder(
                    OptionDescVO(
                        R.raw.icon_heart_broken_fill,
                        R.string.siq,
                        "not_similar"
                    ),
                    NotSimilarClickAction(this, params)
                )
            } else null
        }

        // These entries come after both branches, so the podcast feed gets them too.
        items.add(
            SimpleItemFactory.create(
                this,
                params,
                "why_this_video"
            )
        )
        items.add(
            SimpleItemFactory.create(
                this,
                params,
                "live_photo"
            )
        )
        // The divider is appended on every build and separates the main actions from the
        // background-play and dubbing entries.
        items.add(DividerItem())
        items += if (aweme != null) {
            // The search type saved in the share package extras is passed to both the visibility
            // check and the play-state lookup.
            val searchKeyword = sharePackage.extras.getString("search_type")
            val service = BackgroundPlayServiceProxy.instance
            if (!service.shouldShowEntry(aweme, enterFrom, searchKeyword)) {
                null
            } else {
                // The fragment's identity hash, as a string, tells the service which fragment
                // instance is asking.
                val picRes = service.getPlayState(
                    enterFrom,
                    System.identityHashCode(fragment).toString(),
                    searchKeyword,
                    aweme
                )
                val iconBuilder = IconDrawableBuilder().apply {
                    iconRes = iconProvider?.mapWithState(
                        picRes,
                        "bcg_audio",
                        true
                    ) ?: picRes
                }
                // The current play mode is a string resource used as the title, and it may be
                // overridden through titleProvider under the "bcg_audio" key.
                val playMode = service.getPlayMode()
                IconTextItem(
                    OptionDescV2(
                        iconBuilder,
                        titleProvider?.mapWithState(
                            playMode,
                            "bcg_audio",
                            true
                        )
                            ?: playMode,
                        true,
                        "bcg_audio"
                    ),
                    BackgroundPlayAction(this, params),
                    true
                )
            }
        } else null

        // Auto dubbing needs the feature flag, availability for this aweme, and that the viewer
        // does not follow the author.
        items += if (AutoDubbingFeature.isEnabled() &&
            AutoDubbingHelper.isAvailable(aweme) &&
            !FollowStateChecker.isFollowingUid(aweme?.getAuthorUid())
        ) {
            val baseResId = R.string.ewk
            val title = titleProvider?.mapWithState(
                baseResId,
                "auto_dubbing",
                true
            ) ?: baseResId
            val iconBuilder = IconDrawableBuilder()
            // When TTS is enabled the icon is the text-to-speech one; otherwise it is the
            // human-soundwave icon.
            val dubbingIcon = if (DubbingSettings.getInstance().isTtsEnabled()) {
                R.raw.icon_text_to_speech_checkmark_fill
            } else {
                R.raw.icon_human_soundwave_fill
            }
            iconBuilder.iconRes = iconProvider?.mapWithState(
                dubbingIcon,
                "auto_dubbing",
                true
            )
                ?: dubbingIcon
            iconBuilder.tintAttr = defaultTint
            IconTextItem(
                OptionDescV2(
                    iconBuilder,
                    title,
                    true,
                    "auto_dubbing"
                ),
                AutoDubbingClickAction(this, params),
                true
            )
        } else null

        // Turns the nullable working list into the non-null result, so every hidden entry leaves
        // no gap.
        return ListHelper.compactList(items)
    }

    /**
     * Builds dislike reasons from the "dislike_reasons" setting. If the lookup or the loop throws,
     * the items built so far are returned, and that can be an empty list.
     */
    override fun buildDislikeItems(params: FeedActionParams): List<DislikeOptionItem> {
        val rawItems = ArrayList<DislikeOptionItem>()

        try {
            val reasons = SettingsManager
                .getInstance()
                .getValue(
                    "dislike_reasons",
                    Array<DislikeReason>::class.java
                ) as Array<DislikeReason>?

            val length = reasons?.size ?: 0
            // A missing array gives length 0, so the `!!` below runs only when the array is
            // non-null.
            for (index in 0 until length) {
                val reason = reasons!![index]
                val click = DislikeReasonClickAction(this, params)
                var text = reason.text
                // The first two reasons show local strings instead of their own text. From the
                // third reason on, the stored text is kept.
                if (index == 0) {
                    text = context.getString(R.string.yb0)
                    context.getString(R.string.yb3)
                }
                if (index == 1) {
                    text = context.getString(R.string.yb1)
                    context.getString(R.string.yb4)
                }
                // Each payload keeps the reason id from settings together with the text that is
                // displayed.
                val payload = DislikeReasonPayload(reason.id, text)
                rawItems.add(DislikeOptionItem(click, payload))
            }
        } catch (ignored: Throwable) {
        }

        return rawItems
    }

    /**
     * Returns null silently when the context has no HostActivity or when the downgrade switch
     * blocks auto-scroll. Later eligibility failures are logged before returning null.
     */
    fun createAutoScrollItem(params: FeedActionParams): IconTextItem? {
        val activity = ActivityResolver.getActivity(context)
        if (activity !is HostActivity) {
            return null
        }
        if (!DowngradeManager.isNotBlocked("panel_auto_scroll")) {
            return null
        }

        // A null aweme counts as non-ad. Type 101 and graphic-detail pages are excluded.
        if ((aweme == null || !aweme.isAdTraffic()) &&
            aweme?.awemeType != 101 &&
            !TextUtils.equals(fromPage, "graphic_detail")
        ) {
            val topActivity = ActivityProvider.getCurrentActivity()
            // A missing top activity is accepted, but an invalid one is not. Casting to another
            // device also blocks the entry.
            if ((topActivity == null || !ContextHelper.isContextInvalid(topActivity)) &&
                (AccountServiceLocator.getService() as AccountServiceImpl).isLogin() &&
                (TextUtils.equals(enterFrom, "homepage_hot") ||
                    AutoScrollServiceLocator.isAutoScrollEnterFrom(enterFrom)) &&
                CastingServiceProxy.instance?.isConnected() != true
            ) {
                val ability =
                    AutoScrollServiceLocator.getAbility(activity)

                AutoScrollServiceLocator
                    .getLogger()
                    .debug(
                        "createAutoScrollItem, add auto scroll item to" +
                            " the menu"
                    )

                // When no ability exists for the activity, the state counts as stopped, which
                // shows the "start" variant.
                val state = ability?.getState()
                    ?: AutoScrollState.AUTO_SCROLL_STATE_STOP

                // Stopped gives dl2 and the auto-scroll icon. Any other state gives dl3 and the
                // off icon. The mapper's state flag is true only when stopped. The chosen icon is
                // preloaded before use.
                val titleRes = if (state == AutoScrollState.AUTO_SCROLL_STATE_STOP) {
                    R.string.dl2
                } else {
                    R.string.dl3
                }

                val title = titleProvider?.mapWithState(
                    titleRes,
                    "auto_scroll",
                    state == AutoScrollState.AUTO_SCROLL_STATE_STOP
                ) ?: titleRes

                val iconBuilder = IconDrawableBuilder()

                val iconRes = if (state == AutoScrollState.AUTO_SCROLL_STATE_STOP) {
                    AppComponentHolder.instance.getConfig()
                        .getIconConfig()
                        .preloadIcon(R.raw.icon_auto_scroll)
                    R.raw.icon_auto_scroll
                } else {
                    AppComponentHolder.instance.getConfig()
                        .getIconConfig()
                        .preloadIcon(R.raw.icon_auto_scroll_off)
                    R.raw.icon_auto_scroll_off
                }

                iconBuilder.iconRes = iconProvider?.mapWithState(
                    iconRes,
                    "auto_scroll",
                    state == AutoScrollState.AUTO_SCROLL_STATE_STOP
                ) ?: iconRes
                iconBuilder.tintAttr = R.attr.a0r

                return IconTextItem(
                    OptionDescV2(
                        iconBuilder,
                        title,
                        true,
                        "auto_scroll"
                    ),
                    AutoScrollClickAction(this, params),
                    true
                )
            }
        }

        // Logs enterFrom, fromPage, the aweme type and the ad flag, which shows which check hid
        // the entry.
        AutoScrollServiceLocator
            .getLogger()
            .info(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("not create auto scroll item, enterFrom:")
                        .append(enterFrom).append(", fromPage:").append(fromPage)
                        .append(", type:").append(aweme?.awemeType)
                        .append(", isAd:").append(aweme?.isAdTraffic())
                )
            )
        return null
    }

    /**
     * Stories never get a favorite entry. Otherwise the item is hidden only when all three hold:
     * the entry is not an enabled favorite source, isCommerceOrLive is false, and the favorite
     * service disallows favorites.
     */
    fun createFavoriteItem(params: FeedActionParams): OptionHolder? {
        if (StoryFeedHelper.isStoryAweme(aweme)) {
            return null
        }

        // A favorite-source entry point counts as enabled when no favorite service is registered,
        // or when that service enables it.
        val favoriteSourceEnabled = FavoriteSourceConfig.isFavoriteSource(enterFrom) && run {
            val service = ServiceManager.get().getService(IFavoriteService::class.java)
            service == null || service.isFavoriteSourceEnabled()
        }

        if (!favoriteSourceEnabled &&
            !isCommerceOrLive() &&
            !ServiceManager.get().getService(IFavoriteService::class.java).isFavoriteAllowed()
        ) {
            return null
        }

        // With the state agent enabled, the collection state comes from the service as a nullable
        // value, which is why the checks below compare with `== true`. Otherwise the aweme's own
        // flag is used.
        val collected = if (FavoriteStateAgentHolder.isEnabled()) {
            ServiceManager.get()
                .getService(IAwemeCollectionState::class.java)
                .getCollectState(aweme)
        } else {
            aweme != null && aweme.isCollected()
        }

        val title = if (collected == true) {
            R.string.d9e
        } else {
            R.string.d9d
        }

        val iconRes = if (collected == true) {
            R.raw.icon_bookmark_fill
        } else {
            R.raw.icon_bookmark
        }

        // Manual collect support depends only on whether enterFrom is a favorite source, not on
        // the service checks above.
        val supportManualCollect = FavoriteSourceConfig.isFavoriteSource(enterFrom)

        return OptionHolder(
            OptionDescVO(
                iconRes,
                title,
                "favorite"
            ),
            FavoriteClickAction(
                this,
                params,
                supportManualCollect
            )
        )
    }

    /**
     * Playback speed needs an eligible aweme and no active casting. A secondary event is logged
     * before the item is built.
     */
    fun createPlaybackSpeedItem(params: FeedActionParams): PlaybackSpeedOption? {
        val canShowSpeed = PlaybackSpeedManager.isSpeedEligible(aweme) &&
            CastingServiceProxy.instance?.isConnected() != true

        if (!canShowSpeed) {
            return null
        }

        AdEventReporter.logSecondaryEvent(
            aweme,
            enterFrom,
            "long_press"
        )

        val iconRes = iconProvider?.defaultIcon() ?: R.raw.icon_speed
        val titleRes = titleProvider?.defaultIcon() ?: R.string.n1p

        // A speed setting value of 2 selects PercentAction. Any other value selects
        // ImageShareContent. The icon and title are the same for both.
        return when ((PlaybackSpeedSetting
            .lazyValue
            .value as Number)
            .toInt()) {
            2 -> {
                PlaybackSpeedOption(
                    OptionDescVO(
                        iconRes,
                        titleRes,
                        "playback_speed"
                    ),
                    PercentAction(this, params)
                )
            }

            else -> {
                PlaybackSpeedOption(
                    OptionDescVO(
                        iconRes,
                        titleRes,
                        "playback_speed"
                    ),
                    ImageShareContent(this, params)
                )
            }
        }
    }

    /**
     * Mute-their-posts depends on the entry point. On a camera-story fragment it needs the feature
     * and the author check. On hot, follow or nearby it needs the model to be enabled, not limited
     * to the friends feed, and the author check. On friends it is hidden for matched-friend
     * recommendations and for the viewer's own posts. Everywhere else it is hidden.
     */
    fun createMuteItem(params: FeedActionParams): IconTextItem? {
        val fromCameraStory = StoryServiceDelegate.instance
            .getStoryCameraHelper()
            .isCameraFragment(fragment)

        val shouldShowMute = !MuteEntryBlocker.isFragmentBlocked(fragment) && run {
            if (fromCameraStory) {
                val owner = aweme?.author
                MuteTheirPostsHelper.isFeatureEnabled() &&
                    MuteTheirPostsHelper.shouldMuteTheirPosts(owner)
            } else if (
                enterFrom == "homepage_hot" ||
                enterFrom == "homepage_follow" ||
                enterFrom == "homepage_nearby"
            ) {
                val owner = aweme?.author
                val model = MuteTheirPostsHelper.getModel()
                model.enable &&
                    !model.onlyFriendsFeed &&
                    MuteTheirPostsHelper.shouldMuteTheirPosts(owner)
            } else if (enterFrom == "homepage_friends") {
                val isMatchedFriendRecommend =
                    !aweme?.author?.matchedFriendStruct?.recType.isNullOrEmpty()

                if (isMatchedFriendRecommend) {
                    false
                } else {
                    val ownerUid = aweme?.author?.uid
                    val isCurrentUserPost =
                        ownerUid == (AccountServiceLocator.getService() as AccountServiceImpl).getCurUserId()
                    if (isCurrentUserPost) {
                        false
                    } else {
                        MuteTheirPostsHelper.isFeatureEnabled()
                    }
                }
            } else {
                false
            }
        }

        if (!shouldShowMute) {
            return null
        }

        // The cached mute status is synced first, so the icon and tip below reflect it.
        aweme?.author?.let { FriendsMuteUtils.syncMuteStatusFromCache(it) }

        val iconBuilder = IconDrawableBuilder()
        // A muted author shows the eye icon; an unmuted one shows the eye-slash icon.
        val muteIcon = if (FriendsMuteUtils.isMuted(aweme?.author)) {
            R.raw.icon_eye
        } else {
            R.raw.icon_eye_slash
        }
        iconBuilder.iconRes = iconProvider?.mapWithState(muteIcon, "mute_their_posts", true) ?: muteIcon
        iconBuilder.bgAttr = R.attr.a0r

        val optionDesc = OptionDescV2(
            iconBuilder,
            FriendsMuteUtils.getMuteTipRes(aweme?.author),
            true,
            "mute_their_posts"
        )

        return IconTextItem(
            optionDesc,
            FeedLongPressHandler(this, params, fragment, context),
            true
        )
    }

    /**
     * Returns a survey-capable dislike option in survey scenes when the "m_dislike_with_reason"
     * setting is 1. Otherwise it falls back to a plain dislike entry that has its own eligibility
     * list.
     */
    fun createDislikeItem(params: FeedActionParams): CombinedItemBase? {
        val isAd = aweme != null && aweme.isAdTraffic()

        // Scenes where the dislike entry may come with a follow-up survey
        val isSurveyScene = (!isAd &&
            (
                (TextUtils.equals(enterFrom, "homepage_hot") &&
                    DislikeSurveyTemplates.templates
                        .firstOrNull { it.id == "dislike_survey" }
                        ?.schema.isNullOrEmpty()) ||
                    ((TextUtils.equals(enterFrom, "graphic_detail") || TextUtils.equals(fromPage, "graphic_detail")) &&
                        !AwemeOwnership.isOwnAweme(aweme)) ||
                    (TopicFeedServiceDelegate.instance.isTopicLoading(enterFrom) &&
                        !TextUtils.equals(enterFrom, "homepage_topic_stem")) ||
                    TextUtils.equals(enterFrom, "homepage_popular") ||
                    TextUtils.equals(enterFrom, "homepage_nearby") ||
                    TextUtils.equals(enterFrom, "homepage_explore") ||
                    TextUtils.equals(enterFrom, "homepage_playmode_top") ||
                    TextUtils.equals(enterFrom, "homepage_playmode_new") ||
                    TextUtils.equals(enterFrom, "homepage_playmode_moodboost") ||
                    (TextUtils.equals(enterFrom, "homepage_friends") &&
                        aweme?.author?.followStatus == 0 &&
                        !AwemeOwnership.isOwnAweme(aweme))
                )) ||
            TextUtils.equals(enterFrom, "repost_feed") ||
            (TextUtils.equals(enterFrom, "general_search") &&
                SearchServiceDelegate.instance.isSearchResultAweme(aweme) &&
                SearchDislikeConfig.getLevel() == 0)

        if (isSurveyScene &&
            SettingsProvider.getPrimaryProvider().getIntValue(
                31744,
                0,
                "m_dislike_with_reason",
                false
            ) == 1
        ) {
            val iconRes = if (DislikeIconFlags.showThumbsDown) {
                R.raw.icon_thumbs_down_fill
            } else {
                R.raw.icon_heart_broken
            }
            val desc = OptionDescVO(
                iconProvider?.mapIcon(iconRes, "dislike") ?: iconRes,
                if (DislikeIconFlags.useNewText) {
                    R.string.emi
                } else {
                    R.string.lla
                },
                "dislike"
            )
            val clickAction = DislikeClickAction(this, params)
            // The survey action is dropped when the survey is blocked for this share package and
            // entry point, leaving only the plain click.
            val surveyAction = if (!VisualSearchHelper.isDislikeSurveyBlocked(sharePackage, enterFrom)) {
                DislikeSurveyAction(this, params)
            } else {
                null
            }
            return DislikeSurveyOption(desc, clickAction, surveyAction)
        }

        // The own-aweme guard applies only to the first grouped list. The series-channel and
        // search-result clauses are ORed after it, so they do not check ownership.
        val showDislike = (!AwemeOwnership.isOwnAweme(aweme) || OwnAwemeDislikeRule.isAllowed(aweme)) &&
            (
                TextUtils.equals(enterFrom, "homepage_hot") ||
                    ((TextUtils.equals(enterFrom, "graphic_detail") || TextUtils.equals(fromPage, "graphic_detail")) &&
                        !TextUtils.equals(enterFrom, "others_homepage")) ||
                    (TopicFeedServiceDelegate.instance.isTopicLoading(enterFrom) &&
                        !TextUtils.equals(enterFrom, "homepage_topic_stem")) ||
                    (isAd && TalentAdRevenueShareServiceImpl.getInstance()?.shouldShowDislike() == true) ||
                    TextUtils.equals(enterFrom, "homepage_popular") ||
                    (TextUtils.equals(enterFrom, "homepage_follow") && isAd && !AwemeOwnership.isOwnAweme(aweme)) ||
                    TextUtils.equals(enterFrom, "homepage_podcast") ||
                    TextUtils.equals(enterFrom, "homepage_nearby") ||
                    TextUtils.equals(enterFrom, "homepage_explore") ||
                    TextUtils.equals(enterFrom, "homepage_playmode_new") ||
                    TextUtils.equals(enterFrom, "homepage_playmode_top") ||
                    TextUtils.equals(enterFrom, "homepage_playmode_moodboost") ||
                    (TextUtils.equals(enterFrom, "homepage_friends") &&
                        (isAd || aweme?.author?.followStatus == 0) &&
                        !AwemeOwnership.isOwnAweme(aweme)) ||
                    (TextUtils.equals(enterFrom, "others_homepage") && isAd) ||
                    TextUtils.equals(enterFrom, "repost_feed")
                ) ||
            run {
                // Ads in the series channels; a failing settings lookup disables this path
                val seriesDislikeEnabled = try {
                    // Any exception while reading the setting is reported and treated as disabled.
                    SettingsProvider.getPrimaryProvider()
                        .getBooleanValue(31744, "enable_series_channel_dislike", true, false)
                } catch (e: Exception) {
                    SettingsErrorTracker.onError()
                    false
                }
                // The series path covers ads only, on "homepage_series" or
                // "paid_series_detail_page".
                seriesDislikeEnabled && isAd &&
                    ("homepage_series" == enterFrom || "paid_series_detail_page" == enterFrom)
            } ||
            (TextUtils.equals(enterFrom, "general_search") &&
                SearchServiceDelegate.instance.isSearchResultAweme(aweme))

        if (!showDislike) {
            return null
        }

        val iconRes = if (DislikeIconFlags.showThumbsDown) {
            R.raw.icon_thumbs_down_fill
        } else {
            R.raw.icon_heart_broken
        }
        return OptionHolder(
            OptionDescVO(
                iconProvider?.mapIcon(iconRes, "dislike") ?: iconRes,
                if (DislikeIconFlags.useNewText) {
                    R.string.emi
                } else {
                    R.string.lla
                },
                "dislike"
            ),
            DislikeClickAction(this, params)
        )
    }

    /**
     * Picture-in-picture needs an aweme, the PiP service's approval for this entry point, and an
     * open downgrade switch.
     */
    fun createPipItem(params: FeedActionParams): OptionHolder? {
        val pipService = ServiceManager.get().getService(IPipFeedService::class.java)
        val currentAweme = aweme

        if (currentAweme == null || !pipService.canShowPipEntry(enterFrom, currentAweme)) {
            return null
        }
        if (!DowngradeManager.isNotBlocked("panel_pip_component")) {
            return null
        }

        // The current PiP state picks the title and the action mode. Playing gives mqr and "off".
        // Otherwise the mode is "on" when permission is held and "authorize" when it is not.
        val isPipPlaying = pipService.isPipEnabled()

        val iconRes = iconProvider?.mapWithState(
            PipIconResolver.getIconRes(),
            "picture_in_picture",
            isPipPlaying
        ) ?: PipIconResolver.getIconRes()

        return OptionHolder(
            OptionDescVO(
                iconRes,
                if (isPipPlaying) {
                    R.string.mqr
                } else {
                    R.string.mqs
                },
                "picture_in_picture"
            ),
            PipFloatingClickAction(
                this,
                params,
                enterMethod ?: "long_press",
                if (isPipPlaying) {
                    "off"
                } else if (pipService.hasPipPermission(context)) {
                    "on"
                } else {
                    "authorize"
                }
            )
        )
    }

    /**
     * The report entry is hidden for the viewer's own aweme.
     */
    fun createReportItem(params: FeedActionParams): OptionHolder? =
        if (!AwemeOwnership.isOwnAweme(aweme)) {
            OptionHolder(
                OptionDescVO(
                    R.raw.icon_flag,
                    R.string.r6a,
                    "report"
                ),
                ReportClickAction(this, params)
            )
        } else null

    /**
     * Always builds an item; callers decide whether captions apply. Each call posts a captions
     * show event.
     */
    fun createCaptionsItem(params: FeedActionParams): IconTextItem {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = iconProvider?.mapWithState(
            R.raw.icon_text_latin,
            "captions",
            true
        ) ?: R.raw.icon_text_latin
        iconBuilder.tintAttr = R.attr.a0r
        showCaptionsEntryEvent()
        // A translated aweme gets eyf without going through the title provider. Others get ey4,
        // which the provider may override.
        val title = if (AwemeHelper.instance.isTranslatedAweme(aweme)) {
            R.string.eyf
        } else {
            titleProvider?.mapIcon(
                R.string.ey4,
                "captions"
            ) ?: R.string.ey4
        }
        return IconTextItem(
            OptionDescV2(
                iconBuilder,
                title,
                true,
                "captions"
            ),
            CaptionsClickAction(this, params),
            true
        )
    }

    /**
     * Always builds the separate danmaku entry. Callers check canShowDanmakuEntry first.
     */
    fun createDanmakuItem(params: FeedActionParams): OptionHolder =
        OptionHolder(
            OptionDescVO(
                R.raw.icon_danmu,
                titleProvider?.mapIcon(
                    R.string.m1b,
                    "danmaku"
                ) ?: R.string.m1b,
                "danmaku"
            ),
            DanmakuClickAction(this, params)
        )

    fun createDanmakuToggleItem(params: FeedActionParams): OptionHolder {
        // The current danmaku state picks both the icon and the title. It is also passed to the
        // action, so the click knows which way to toggle.
        val enabled = DanmakuSettings.instance.isDanmakuEnabledFor()

        val iconRes = if (enabled) {
            R.raw.icon_danmu_slash_fill
        } else {
            R.raw.icon_danmu_fill
        }

        return OptionHolder(
            OptionDescVO(
                iconProvider?.mapWithState(
                    iconRes,
                    "danmaku",
                    enabled
                ) ?: iconRes,
                if (enabled) {
                    R.string.e1h
                } else {
                    R.string.e1g
                },
                "danmaku"
            ),
            DanmakuToggleClickAction(this, params, enabled)
        )
    }

    /**
     * True for a promote ad or a live aweme, and true for graphic-detail contexts even when the
     * aweme is null. It hides clear mode, and in createFavoriteItem it keeps the favorite entry
     * visible.
     */
    fun isCommerceOrLive(): Boolean {
        val currentAweme = aweme
        return (
            currentAweme != null &&
                (
                    ServiceManager.get()
                        .getService(ICommercePromoteService::class.java)
                        .isPromoteAd(currentAweme) ||
                        currentAweme.isLive()
                    )
            ) ||
            TextUtils.equals(enterFrom, "graphic_detail") ||
            TextUtils.equals(fromPage, "graphic_detail")
    }

    /**
     * Does nothing without an aweme. The context is wrapped in a WeakReference before it is passed
     * to the translation dialog factory.
     */
    fun showCaptionsEntryEvent() {
        val currentAweme = aweme ?: return

        val event = CaptionsAndTranslationEntranceShowEvent()
        event.getExtraParams().add(
            AwemeHelper.instance.createTranslationDialog(
                WeakReference(context),
                currentAweme,
                enterFrom
            )
        )
        // addParam takes the value first and the key second. "is_edit_available" is always 0, and
        // a missing enter method is sent as "long_press".
        event.addParam(0, "is_edit_available")
        event.addParam(enterMethod ?: "long_press", "enter_method")
        event.post()
    }

    /**
     * Subscribed events are received and ignored.
     */
    override fun onEvent(event: Any?) {
    }
}
