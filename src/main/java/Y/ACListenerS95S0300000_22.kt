/*
 * Routes taps from many different screens through one View.OnClickListener whose constant kind
 * picks one branch of onClick. Each branch casts the three loosely typed slots host, source and
 * target to the types it expects, so whoever creates the listener must pair each kind with
 * matching objects. The branches cover AI theater draft opening, profile sort options, POI
 * discovery map cards, live event selection, profile tabs, list items, review text expansion,
 * radio items, sheet options, a content reuse confirmation and POI review and introduction clicks.
 * No state is shared between branches beyond the fields, which are fixed once the listener is
 * built.
 */
package Y

import X.AIGCDraftScene
import X.AIGCEnterFrom
import X.AIGCEnterMethod
import X.AIGCEntranceInfoBuilder
import X.AIKitServices
import X.AITheaterEventLogger
import X.AITheaterFeatureServices
import X.AITheaterGroupMessage
import X.AITheaterMessage
import X.AbilityFinder
import X.AbilityScopes
import X.AppEventReporter
import X.AssemUtils
import X.BooleanHolder
import X.BtmTokenUtils
import X.BusinessProfileTab
import X.ContentReuseExperiment
import X.ContentReuseLogger
import X.ContextUtils
import X.ConversationUtils
import X.ExpandableTextView
import X.ItemListAdapter
import X.ItemViewHolder
import X.ListItemData
import X.LiveEventAdapter
import X.LiveEventItemView
import X.MapModeScene
import X.NumberUtils
import X.ObjectHolder
import X.PageFinderParams
import X.PoiCommonMobParamsFactory
import X.PoiDetailParams
import X.PoiDetailResponses
import X.PoiDetailViewModels
import X.PoiEventLogger
import X.PoiMapModeSettings
import X.PoiMergedReviewItem
import X.PoiMobParamsWriter
import X.PoiMobUtils
import X.PoiReviewClickExperiment
import X.PoiReviewEventHelper
import X.PoiReviewScene
import X.PoiReviewSource
import X.PrivacySettingsService
import X.ProfileSortEventLogger
import X.ProfileTab
import X.ProfileTabNavigator
import X.ProfileTabStrip
import X.RadioItemConfig
import X.RadioItemView
import X.SheetDismissAction
import X.SheetOption
import X.SortOptionsPanel
import X.TextChecks
import X.ToastUtils
import X.TuxSheetUtils
import X.ViewUtils

import android.app.Activity
import android.view.View

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService
import com.ss.android.ugc.aweme.liveevent.LiveEventModule
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderRegionalWithIntroAssemBase
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.IPoiDetailDiscoveryAbility
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryMapPopupAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.HandleMoreButtonClickAbility
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiMergedListItemReviewCell
import com.ss.android.ugc.aweme.poi.mapmode.PoiMapModeFragment
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeEnterMethod
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeType
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeDataParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeTargetData
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCellV0
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.model.PoiReviewsMobParams
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import com.ss.android.ugc.aweme.theater.social.card.IcAigcCommonMessageCard
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratedReusedUISlot
import com.ss.android.ugc.profile.platform.framework.aweme.profile.widget.awemepager.AwemePagerVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS32S0001000_22

/**
 * Unified anonymous click listener; [kind] selects the click action.
 */
class ACListenerS95S0300000_22(
        var host: Any?,
        var source: Any?,
        var target: Any?,
        val kind: Int,
    ) : View.OnClickListener {

    /**
     * Every branch works from the kind fixed at construction and the clicked view. A slot holding
     * the wrong type makes the cast throw ClassCastException at click time. A kind with no
     * matching branch does nothing, because the when has no else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0: host is the AI theater UI slot, source the clicked message and target an
            // optional message card. It prefers opening the generated video's draft and falls back
            // to a toast.
            0 -> {
                val service = AITheaterFeatureServices.getService()
                if (service != null) {
                    val config = service.getConfig()
                    // The draft path needs both a service and a config that reports drafts as
                    // enabled. If either is missing, or drafts are disabled, control drops to the
                    // toast below.
                    if (config != null && config.isDraftEnabled()) {
                        val conversationId = ConversationUtils.getConversation(source as AITheaterMessage).conversationId
                        // A group message is logged as 1 and any other message as 0. The
                        // conversation id comes from the message cast to AITheaterMessage.
                        val isGroup = if (source is AITheaterGroupMessage) 1 else 0
                        AITheaterEventLogger.logMessageClick(isGroup, conversationId, "generate_aitheater_video_success")
                        val context2 = (host as AITheaterSocialGeneratedReusedUISlot).getContext_2()
                        if (context2 != null) {
                            // The draft is opened only when the card, its task info and its task
                            // id are all present. The draft is keyed by that task id under the AI
                            // theater scene.
                            val taskId2 = (target as IcAigcCommonMessageCard?)?.taskInfo?.taskId
                            if (taskId2 != null) {
                                (AIKitServices.navigateService.value as NavigateService)
                                    .openDraft(context2,
                                        AIGCDraft(AIGCDraftScene.AI_THEATER, true, taskId2,
                                            AIGCEntranceInfo.copyWithDefaults(AIGCEntranceInfoBuilder.build("generate_aitheater_video_success_no_draft",
                                                AIGCEnterFrom.GENERATE_AITHEATER_VIDEO_SUCCESS_NO_DRAFT, AIGC.RefPageName.Chat),
                                                null, null, false, null, null, "chat", null,
                                                AIGCEnterMethod.GENERATE_AITHEATER_VIDEO_SUCCESS, null, false, false, 64255), null, null))
                            }
                        }
                        // This return is reached whenever drafts are enabled, even if no context
                        // or task id was found. In that case the click is logged but no draft
                        // opens and no toast appears.
                        return
                    }
                }
                // This is the fallback when drafts are unavailable. The activity is looked up from
                // the slot's context, and a null context passes a null activity to showToast.
                val context2 = (host as AITheaterSocialGeneratedReusedUISlot).getContext_2()
                val activity: Activity? = if (context2 != null) ContextUtils.findActivity(context2) else null
                ToastUtils.showToast(activity, R.string.d35)
            }
            // Kind 1: host is the pager view model, source the sort panel and target a holder
            // whose element is the logged element string. It applies one sort state, closes the
            // popup and logs the choice as upload_date.
            1 -> {
                (host as AwemePagerVM).setState(AwS32S0001000_22(0, 7))
                val panel = source as SortOptionsPanel
                panel.popup?.dismiss()
                val enterFrom = panel.enterFrom
                // A user or aweme that is missing, or one without an id, is logged with an empty
                // id rather than skipped.
                val uid = panel.user?.uid ?: ""
                val aid = panel.aweme?.aid ?: ""
                val element = (target as ObjectHolder).element as String?
                ProfileSortEventLogger.logSortOptionClick(enterFrom, uid, aid, "upload_date", element)
            }
            // Kind 10: host is the discovery map popup assem, source the tapped card and target an
            // optional card list response. It may launch the full map mode and then always tries
            // to forward the tap to the discovery ability.
            10 -> {
                val assem = host as PoiDetailDiscoveryMapPopupAssem
                val card = source as PoiDiscoveryCard
                val cardListResponse = target as PoiDiscoveryApi.PoiDiscoveryCardListResponse?
                if (PoiMapModeSettings.getValue() == 3 || PoiMapModeSettings.getValue() == 4 || PoiMapModeSettings.getValue() == 5) {
                    val fragment3 = AssemUtils.findFragment(assem)
                    if (fragment3 != null) {
                        val detailResponse = PoiDetailResponses.get(fragment3)
                        // The detail params can be null. The POI id and the mob params derived
                        // from them then fall back to an empty id and null fields.
                        val detailParams = PoiDetailViewModels.get(fragment3)?.getDetailState()?.params as PoiDetailParams?
                        if (detailResponse != null) {
                            val dynamicMapParams = detailResponse.dynamicMapParams
                            if (dynamicMapParams != null && dynamicMapParams.enableDynamicMap == true) {
                                val context4 = view.context
                                val scope4 = AbilityScopes.ofFragment(fragment3, null)
                                val scene = MapModeScene.SCENE_REGION_POI_DETAIL_LANDING
                                val poiId = detailParams?.poiId ?: ""
                                // The target is the tapped card's POI at its location; a card
                                // without a location gives null coordinates.
                                val targetData = PoiMapModeTargetData(card.poiId,
                                    PoiLocation(card.location?.lat, card.location?.lng, null))
                                val poiName = detailResponse.name
                                val fragment4 = AssemUtils.findFragment(assem)
                                // The selected tab comes from the discovery ability in the
                                // fragment's scope. It is null when the fragment or the ability is
                                // missing.
                                val selectedTab = if (fragment4 != null) {
                                    AbilityFinder.find(AbilityScopes.ofFragment(fragment4, null),
                                        IPoiDetailDiscoveryAbility::class.java, null)?.getSelectedTab()
                                } else null
                                val bounds = cardListResponse?.dynamicMapWindow
                                val dataParams = PoiMapModeDataParams(targetData, null, null, poiId, poiName, selectedTab, bounds, null)
                                val enterMethod = MapModeEnterMethod.CLICK_MAP_POI_MARKER
                                val mobParams = detailParams?.mobParams
                                // Without a card list response the bounds are null and the map
                                // mode type defaults to OTHERS.
                                val mapModeType = cardListResponse?.mapModeType ?: MapModeType.OTHERS
                                val mapMobParams = PoiMapModeMobParams(mobParams?.fromGroupId, mobParams?.fromPoiId, enterMethod,
                                    mobParams?.enterFrom, mobParams?.enterMethod, mobParams?.initialEnterFrom,
                                    mobParams?.initialEnterMethod, mobParams?.initialPoiFromGroupId, mobParams?.initialPoiId,
                                    mobParams?.adClickId, mapModeType, detailResponse.collectInfo, null, null, null)
                                // After the launch, control does not return. It continues to the
                                // card click forwarding below, so both actions happen on the same
                                // tap.
                                PoiMapModeFragment.launch(context4, scope4, scene, dataParams, mapMobParams)
                            }
                        }
                    }
                }
                // This lookup runs for every kind 10 tap, whether or not map mode was launched.
                // The card is handed to the ability only when both the fragment and the ability
                // are found.
                val fragment5 = AssemUtils.findFragment(host as PoiDetailDiscoveryMapPopupAssem)
                if (fragment5 != null) {
                    val ability2 = AbilityFinder.find(AbilityScopes.ofFragment(fragment5, null), IPoiDetailDiscoveryAbility::class.java, null)
                    if (ability2 != null) {
                        ability2.onCardClick(source as PoiDiscoveryCard)
                    }
                }
            }
            // Kind 11: host is the item view, source the event module and target the adapter. The
            // box is checked and the module marked selected before the adapter's listener, if any,
            // is told, so the listener sees the module already selected.
            11 -> {
                (host as LiveEventItemView).checkBox.setChecked(true)
                val module = source as LiveEventModule
                module.selected = true
                val listener = (target as LiveEventAdapter).listener
                if (listener != null) {
                    listener.onLiveEventSelected(module)
                }
            }
            // Kind 12: host is the tab navigator, source a tab that must also be a
            // BusinessProfileTab and target the tab strip. The navigator selects the tab's
            // position, then the strip's shared click handling runs, then the business object gets
            // the click if it is set.
            12 -> {
                (host as ProfileTabNavigator).selectTab((source as ProfileTab).position)
                val tabStrip = target as ProfileTabStrip
                ProfileTabStrip.onTabViewClick(view)
                val business = (source as BusinessProfileTab).business
                if (business != null) {
                    business.onTabClick(view)
                }
                tabStrip.getTextNavigatorScrollable()
            }
            // Kind 13 matches kind 12, except the click is passed to the tab's business listener
            // from getBusinessListener, so source only needs to be a ProfileTab.
            13 -> {
                (host as ProfileTabNavigator).selectTab((source as ProfileTab).position)
                val tabStrip = target as ProfileTabStrip
                ProfileTabStrip.onTabViewClick(view)
                val listener = (source as ProfileTab).getBusinessListener()
                if (listener != null) {
                    listener.onTabClick(view)
                }
                tabStrip.getTextNavigatorScrollable()
            }
            // Kind 14: host is the list adapter, source the view holder and target the optional
            // list item data. The holder's item data and the target data go to the adapter's click
            // listener, and the tap is ignored when no listener is set.
            14 -> {
                val listener = (host as ItemListAdapter).itemClickListener
                if (listener != null) {
                    listener.onItemClick((source as ItemViewHolder).itemData, target as ListItemData?)
                }
            }
            // Kind 2 matches kind 1, except it applies a different sort state and logs the option
            // as most_watched.
            2 -> {
                (host as AwemePagerVM).setState(AwS32S0001000_22(1, 7))
                val panel = source as SortOptionsPanel
                panel.popup?.dismiss()
                val enterFrom = panel.enterFrom
                val uid = panel.user?.uid ?: ""
                val aid = panel.aweme?.aid ?: ""
                val element = (target as ObjectHolder).element as String?
                ProfileSortEventLogger.logSortOptionClick(enterFrom, uid, aid, "most_watched", element)
            }
            // Kind 3: host is the review text view, source the review model and target the V0
            // review cell. Which path runs depends on both the review scene and the experiment
            // flag.
            3 -> {
                "cell expanded: " + (host as ExpandableTextView).expandable
                val review = source as PoiReviewsApi.PoiReviewModel
                // On the POI detail page with the experiment on, the click is reported to
                // HandleMoreButtonClickAbility: click_more when the text can expand and click_text
                // otherwise. A review without an id is reported with an empty id.
                if (review.scene == PoiReviewScene.POI_DETAIL_PAGE && PoiReviewClickExperiment.isEnabled()) {
                    val textView = host as ExpandableTextView
                    // In this path, expandable text is always expanded, even if it is already
                    // expanded. The review click listener is not called here.
                    if (textView.expandable) {
                        val ability = AbilityFinder.find(AbilityScopes.ofView(textView, null), HandleMoreButtonClickAbility::class.java, null)
                        if (ability != null) {
                            ability.handleClick("click_more", review.reviewId ?: "", null)
                        }
                        (target as PoiDetailReviewListItemCellV0).expandReview()
                        (target as PoiDetailReviewListItemCellV0).getReviewListener()
                    } else {
                        val ability = AbilityFinder.find(AbilityScopes.ofView(textView, null), HandleMoreButtonClickAbility::class.java, null)
                        if (ability != null) {
                            ability.handleClick("click_text", review.reviewId ?: "", null)
                        }
                    }
                } else {
                    // Outside the experiment path, a tap on text that cannot expand does nothing.
                    val textView = host as ExpandableTextView
                    if (textView.expandable) {
                        // Already expanded text is not expanded again, but the review click
                        // listener is still notified when it is set.
                        if (!textView.expanded) {
                            (target as PoiDetailReviewListItemCellV0).expandReview()
                        }
                        (target as PoiDetailReviewListItemCellV0).getReviewListener()
                        val listener = (target as PoiDetailReviewListItemCellV0).reviewClickListener
                        if (listener != null) {
                            listener.onReviewClick(review)
                        }
                    }
                }
            }
            // Kind 4 matches kind 3 for PoiReviewsListItemCell. One difference: its review
            // listener is called without a null check in the non-experiment path.
            4 -> {
                "cell expanded: " + (host as ExpandableTextView).expandable
                val review = source as PoiReviewsApi.PoiReviewModel
                if (review.scene == PoiReviewScene.POI_DETAIL_PAGE && PoiReviewClickExperiment.isEnabled()) {
                    val textView = host as ExpandableTextView
                    if (textView.expandable) {
                        val ability = AbilityFinder.find(AbilityScopes.ofView(textView, null), HandleMoreButtonClickAbility::class.java, null)
                        if (ability != null) {
                            ability.handleClick("click_more", review.reviewId ?: "", null)
                        }
                        (target as PoiReviewsListItemCell).expandReview()
                    } else {
                        val ability = AbilityFinder.find(AbilityScopes.ofView(textView, null), HandleMoreButtonClickAbility::class.java, null)
                        if (ability != null) {
                            ability.handleClick("click_text", review.reviewId ?: "", null)
                        }
                    }
                } else {
                    // Outside the experiment, only expandable text reacts. It first expands if it
                    // is collapsed and then always reports the review click.
                    val textView = host as ExpandableTextView
                    if (textView.expandable) {
                        if (!textView.expanded) {
                            (target as PoiReviewsListItemCell).expandReview()
                        }
                        (target as PoiReviewsListItemCell).getReviewListener().onReviewClick(review)
                    }
                }
            }
            // Kind 5: host is a boolean flag, source the radio item config and target the radio
            // item view.
            5 -> {
                // A true flag swallows the click entirely. Otherwise the item's change callback,
                // if set, receives the radio view and true.
                if ((host as BooleanHolder).element) {
                    return
                }
                val callback2 = (source as RadioItemConfig).onCheckedChange
                if (callback2 != null) {
                    callback2.invoke((target as RadioItemView).radioView, true)
                }
            }
            // Kind 6: host is a one-argument callback, source the chosen option and target the
            // sheet's view. The option's value is passed to the callback before the sheet is
            // dismissed with the default action.
            6 -> {
                (host as Function1<Any?, *>).invoke((source as SheetOption).value)
                val pageId = TuxSheet._pnsPageId
                TuxSheetUtils.dismiss(target as View?, SheetDismissAction.DEFAULT)
            }
            // Kind 7: host flags the reuse type, source is the confirm callback and target the
            // sheet. Confirm is logged first, and the switch is logged only under the experiment.
            // Then the callback runs and only afterwards is the sheet dismissed.
            7 -> {
                ContentReuseLogger.logPopupClick("confirm")
                if (ContentReuseExperiment.isEnabled()) {
                    // A true flag is logged as subtitle and false as bullet. The download and
                    // reuse permission values may be null when no settings are returned.
                    val reuseType = if ((host as BooleanHolder).element) "subtitle" else "bullet"
                    val download = PrivacySettingsService.getSettingsManager().getNoPAControlSettings()?.download
                    val contentReuse = PrivacySettingsService.getSettingsManager().getNoPAControlSettings()?.contentReusePermission
                    ContentReuseLogger.logSwitch(download, contentReuse, "switch", reuseType)
                }
                (source as Function0<*>).invoke()
                (target as TuxSheet).dismiss()
            }
            // Kind 8: host is the merged list review cell, source the merged review item and
            // target a flag telling whether the review is shown translated. Nothing happens when
            // the cell has no context.
            8 -> {
                val cell = host as PoiMergedListItemReviewCell
                val item = source as PoiMergedReviewItem
                val translated = (target as BooleanHolder).element
                val context2 = cell.context
                if (context2 != null) {
                    val response = item.reviewCard
                    val fragment = AssemUtils.findFragment(cell)
                    val viewModel = if (fragment != null) PoiDetailViewModels.get(fragment) else null
                    val poiDetailParams = viewModel?.getDetailState()?.params as PoiDetailParams?
                    val createRoute = SmartRouter.buildRoute(context2, "//poi/review_list")
                    val ss2String = ""
                    // The review list page is opened with this review's id pinned, as a
                    // one-element string list.
                    createRoute.withParam("poi_id", response.poiId ?: "")
                    createRoute.withParamStringList("pin_reviews_ids", arrayListOf(response.reviewId ?: ""))
                    createRoute.withParam("enter_from", "poi_detail")
                    createRoute.withParam("enter_method", "click_review")
                    // The sheet mode flag and the detail page entry fields come from the detail
                    // params when they exist and are passed as null otherwise.
                    createRoute.withParam("poi_detail_in_sheet_mode", poiDetailParams?.inSheetMode)
                    val fromGroupId = cell.getMobParams()?.fromGroupId ?: ""
                    createRoute.withParam("from_group_id", fromGroupId)
                    val initialEnterFrom = cell.getMobParams()?.initialEnterFrom ?: ""
                    createRoute.withParam("initial_poi_enter_from", initialEnterFrom)
                    val initialEnterMethod = cell.getMobParams()?.initialEnterMethod ?: ""
                    createRoute.withParam("initial_poi_enter_method", initialEnterMethod)
                    val initialPoiFromGroupId = cell.getMobParams()?.initialPoiFromGroupId ?: ""
                    createRoute.withParam("initial_poi_from_group_id", initialPoiFromGroupId)
                    val initialPoiId = cell.getMobParams()?.initialPoiId ?: ""
                    createRoute.withParam("initial_poi_id", initialPoiId)
                    val enterFrom = poiDetailParams?.mobParams?.enterFrom
                    createRoute.withParam("poi_detail_enter_from", enterFrom)
                    val enterMethod = poiDetailParams?.mobParams?.enterMethod
                    createRoute.withParam("poi_detail_enter_method", enterMethod)
                    val groupId = poiDetailParams?.anchorParams?.groupId
                    // The token name joins a fixed prefix with the cell's position from
                    // getPosition(true). The order field further down uses getPosition(false).
                    createRoute.withParam("poi_reviews_mob_params", PoiReviewsMobParams(groupId))
                    createRoute.withParam("source_btm_token",
                        BtmTokenUtils.createSourceToken("c6581.d36681_i" + cell.getPosition(true),
                            PageFinder.via(cell.itemView), null))
                    // Common mob params are added only when the factory returns some for the
                    // fragment's scope; without a fragment the factory gets a null scope.
                    val fragment2 = PoiMobUtils.findFragment(cell)
                    val commonParams = PoiCommonMobParamsFactory.fromScope(if (fragment2 != null) AbilityScopes.ofFragment(fragment2, null) else null)
                    if (commonParams != null) {
                        createRoute.withParam("poi_common_mob_params", commonParams)
                    }
                    // The route opens before the click event is logged, so the event is still
                    // built and sent after navigation starts.
                    createRoute.open()
                    val reviewId = response.reviewId ?: ""
                    val authorId = response.author?.userId ?: ""
                    val poiId = response.poiId ?: ""
                    val collectInfo = item.collectInfo ?: ""
                    // A missing rating becomes zero, and the field is later written as a float
                    // string such as 4.5 or 0.0.
                    val rating = NumberUtils.floatOrZero(PoiMergedListItemReviewCell.getRating(response))
                    val hasText = if (TextChecks.hasText(response.text)) 1 else 0
                    // The like count starts at 0 and is replaced only when statistics and their
                    // like count are present. The value is narrowed with toInt, so a count of 12
                    // is written as "12".
                    var likeCount = 0
                    val order = cell.getPosition(false)
                    val statistics = response.statistics
                    if (statistics != null) {
                        val count = statistics.likeCount
                        if (count != null) {
                            likeCount = count.toInt()
                        }
                    }
                    val imageCount = NumberUtils.intOrZero(response.imageCount)
                    val text = response.text
                    // char_len is the length of the review text, or zero when the text is null.
                    // For example, a review reading Great food gives 10.
                    val charLength = NumberUtils.intOrZero(text?.length)
                    val status = response.author?.reviewUserSource
                    // A review without a source is logged as the TikTok review source value.
                    val source2 = response.source ?: PoiReviewSource.PoiReviewSource_TikTok.value
                    val logId = item.logId
                    val textLang = response.textLang
                    val fromGroupId2 = cell.getMobParams()?.fromGroupId
                    val fragment3 = PoiMobUtils.findFragment(cell)
                    val scope = if (fragment3 != null) AbilityScopes.ofFragment(fragment3, null) else null
                    val finder = PageFinder.via(PoiMobUtils.findFragment(cell))
                    // A LinkedHashMap keeps the event fields in insertion order. A key written
                    // later replaces an earlier value, so enter_from and from_group_id set
                    // directly here override anything the helper calls put under those keys.
                    val map: HashMap<String, String> = LinkedHashMap()
                    PoiMobParamsWriter.putCommonParams(map, scope)
                    map["enter_from"] = "poi_detail"
                    map["review_id"] = reviewId
                    map["author_id"] = authorId
                    map["poi_id"] = poiId
                    PoiMobUtils.putCollectInfo(collectInfo, map)
                    PoiReviewEventHelper.appendCommonParams(map)
                    map["rating"] = rating.toString()
                    map["has_text"] = hasText.toString()
                    map["order"] = order.toString()
                    map["like_cnt"] = likeCount.toString()
                    map["image_cnt"] = imageCount.toString()
                    map["char_len"] = charLength.toString()
                    map["author_status"] = status ?: "normal"
                    map["source"] = source2.toString()
                    map["log_id"] = logId ?: ""
                    map["review_lang"] = textLang ?: ""
                    map["translate_status"] = if (translated) "translated" else "original"
                    // from_group_id is taken again from the cell's mob params and is written last,
                    // so it replaces any earlier value for that key.
                    map["from_group_id"] = fromGroupId2 ?: ss2String
                    PoiEventLogger.logEvent("click_poi_review_item", map, PageFinderParams(finder))
                }
            }
            // Kind 9: host is the introduction text view, source a view to reveal and target the
            // header assem. The clicked view itself must be an ExpandableTextView, because it is
            // cast to set expanded.
            9 -> {
                val textView = host as ExpandableTextView
                // Only a collapsed, expandable text reacts. It shows the source view with
                // visibility 0, the Android VISIBLE value, marks the clicked view expanded and
                // reports the show-more event.
                if (textView.expandable && textView.collapsed) {
                    ViewUtils.setVisibility(0, source as View?)
                    (view as ExpandableTextView).expanded = true
                    // The event fields come from the header state: the POI id, the from group id
                    // in the page mob params and the collect info in the detail response. Each
                    // missing one is written as an empty string.
                    val header = target as PoiDetailContentHeaderRegionalWithIntroAssemBase
                    val map: HashMap<String, String> = LinkedHashMap()
                    map["enter_from"] = "poi_detail"
                    map["poi_id"] = header.getHeaderState().poiId ?: ""
                    map["from_group_id"] = header.getHeaderState().pageParams?.mobParams?.fromGroupId ?: ""
                    val collectInfo = header.getHeaderState().detailResponse?.collectInfo ?: ""
                    PoiMobUtils.putCollectInfo(collectInfo, map)
                    AppEventReporter.report("click_to_show_more_introduction", map)
                }
            }
        }
    }
}
