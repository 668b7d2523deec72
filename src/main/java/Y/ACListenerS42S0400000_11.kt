/*
 * Handles clicks for three unrelated feed controls in one listener, picking the behaviour from the
 * integer `$t` given at construction. Case 0 opens a mutual-relation list for a story relation
 * label, or routes to the profile when there is no one to list. Case 1 opens an AI-content info
 * panel or a web page, then logs a click event. Case 2 records playback state for a content icon,
 * navigates through a pluggable router, enables the delegate's config and may vibrate. The four
 * untyped fields carry each case's inputs, and their expected types change with `$t`.
 */
package Y

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.aigc.IAIInfoPanelService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.C2PAExtraData
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationServiceImpl
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0.StoryRelationLabelInfoComponent
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import app.ui.AIInfoPanelState
import app.ui.ActionType13
import app.ui.AbilityGuard
import app.ui.AbilityRegistry
import app.ui.AigcConfig
import app.ui.AigcPanelState
import app.ui.AwemeCell
import app.ui.CellHolderAdapters
import app.ui.EmptyList2
import app.ui.EntranceScreenType
import app.ui.EventTracker43
import app.ui.FeedPanelResolver
import app.ui.FeedParam2
import app.ui.FlagHolder442
import app.ui.FragmentUtils2
import app.ui.GsonHelper2
import app.ui.LabelTextResolver
import app.ui.ParamsBuilder
import app.ui.PlayerManager2
import app.ui.RelationLabelCallback
import app.ui.SettingsManager2
import app.ui.StoryComponentUtils
import app.ui.StoryEntranceUtils
import app.ui.StoryServiceDelegate
import app.ui.StringBuilderUtils
import app.ui.StringParser
import app.ui.TakoServiceDelegate
import app.ui.TuxDialogHelper
import app.ui.VibratorHelper2

/**
 * Each branch casts l0–l3 to the types it needs, so whoever builds the listener must fill the
 * slots to match `$t`, or the click throws ClassCastException. A `$t` other than 0, 1 or 2 makes
 * onClick do nothing.
 */
class ACListenerS42S0400000_11(@JvmField var l1: Any?, @JvmField var l2: Any?, @JvmField var l0: Any?, @JvmField var l3: Any?, @JvmField val `$t`: Int) : View.OnClickListener {
	override fun onClick(view: View) {
        when (`$t`) {
            0 -> {
                // Without an activity the click is dropped entirely, including the profile path
                // below, even though that path never uses the activity.
                val c = StoryComponentUtils.getActivity(l0 as StoryRelationLabelInfoComponent) ?: return
                val mutualType = (l1 as Aweme).author?.matchedFriendStruct?.mMutualStruct?.mutualType
                val text = LabelTextResolver.getLabelText((l0 as StoryRelationLabelInfoComponent).getContentView().context, mutualType)
                // The total defaults to 0 when any link in the chain is null, and it is passed on
                // as given, so it need not equal the list size.
                val count = (l1 as Aweme).author?.matchedFriendStruct?.mMutualStruct?.total ?: 0
                // A missing list becomes EmptyList2, so the emptiness check below also covers
                // authors with no mutual data.
                val list = (l1 as Aweme).author?.matchedFriendStruct?.mMutualStruct?.userList ?: EmptyList2
                // With no users to show, the click posts "to_profile" on the data center and
                // reports an ENTER_PROFILE relation click; l3 must be a User here.
                if (list.isEmpty()) {
                    (l2 as VideoItemParams).dataCenter?.postEvent(null, "to_profile")
                    StoryServiceDelegate.instance.getStoryGuideState().onRelationClick(StoryEntranceUtils.fromSource(((l0 as StoryRelationLabelInfoComponent).itemHolder?.itemParams as VideoItemParams).baseFeedPageParams?.param?.from), "click_relation_label", ActionType13.ENTER_PROFILE, l3 as User)
                    return
                }
                val mutualRelationService = MutualRelationServiceImpl.getInstance()
                val doItComponent = l0 as StoryRelationLabelInfoComponent
                // The uid and secUid lists each drop nulls on their own, so three users with one
                // missing secUid give 3 uids and 2 secUids. The title falls back to a string
                // resource when the resolver returns null.
                mutualRelationService.showMutualRelationList(c, ArrayList<String?>(list.mapNotNull { it?.uid }), ArrayList<String?>(list.mapNotNull { it?.secUid }), count, text ?: c.getString(R.string.kcy), RelationLabelCallback(doItComponent, 0))
                // Play mode is updated only after the list is requested, and only on this
                // non-empty path.
                doItComponent.updatePlayMode(true)
            }

            1 -> {
                val aCM = AigcConfig.isEnabled()
                var v = 0
                // Short-circuiting means the setting is read only when AigcConfig is enabled, so
                // `decide` already implies `aCM`.
                val decide = aCM && SettingsManager2.getPrimaryProvider().getBoolean(31744, "aigclabel_infopanel_extend_story_comment", true, false)
                // Stays empty in this method and is used only as the creation channel when
                // AigcConfig is disabled.
                var extraData = ""
                val fakeRQ = l0 as Aweme
                val aweme = l1 as AwemeCell
                val aIInfoPanelState = l2 as AIInfoPanelState?
                val labelParams = (l3 as Map<*, *>)
                if (aCM && decide) {
                    val c2PAExtraData = fakeRQ.getC2paInfo()?.getC2paExtraData()
                    if (c2PAExtraData != null) {
                        if (StringParser.isNotEmpty(c2PAExtraData)) {
                            // The percentage type comes from the C2PA extra JSON. Any parse
                            // exception, a null result or a missing field yields 0, which is also
                            // the value when the extra data is null or empty.
                            v = runCatching {
                                GsonHelper2.fromJson(fakeRQ.getC2paInfo()?.getC2paExtraData(), C2PAExtraData::class.java)?.aigcPercentageType ?: 0
                            }.getOrDefault(0)
                        }
                    }
                    // The cast is to a non-null type, so a null service here throws instead of
                    // skipping the panel.
                    val createInfoPanelFragment = (ServiceManager.get().getService(IAIInfoPanelService::class.java) as IAIInfoPanelService).createInfoPanelFragment()
                    val mC2PAInfo = fakeRQ.getC2paInfo()
                    val fakeM = fakeRQ.getModerationAigcInfo()
                    // A null aid is passed to the panel state as an empty string.
                    val aweme2 = fakeRQ.aid ?: ""
                    val aigcLabelType = fakeRQ.aigcInfo.getAIGCLabelType()
                    val data = ServiceManager.get().getService(IUserService::class.java)
                    // The third argument is true only when the current user's id equals the aweme
                    // author's uid.
                    val qc = AigcPanelState(aigcLabelType, v, data.getCurrentUserID() == getAuthorUid(fakeRQ), mC2PAInfo, aIInfoPanelState, fakeM, aweme2)
                    // If no activity can be resolved from the cell's context, the panel is
                    // silently skipped, but the event below is still logged.
                    val invoke = TuxDialogHelper.resolveActivity(aweme.context)
                    if (invoke != null) {
                        createInfoPanelFragment.showPanel(invoke, qc)
                    }
                } else {
                    // Fallback when the feature or the setting is off: opens the webview route
                    // with the cell's enter_from appended to the page query and use_spark set to
                    // true.
                    SmartRouter.buildRoute(aweme.context, "aweme://webview").withParam("url", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://www.tiktok.com/tns-inapp/pages/ai-generated-content?hide_nav_bar=1&enter_from=").append(aweme.enterFrom))).withParam("use_spark", true).open()
                }
                // The event is built and sent on both paths, after the panel or the page has been
                // opened.
                val paramsBuilder = ParamsBuilder()
                paramsBuilder.putSanitized("enter_from", aweme.enterFrom)
                // Caller-supplied label params are merged after enter_from, so entries in the map
                // may override it.
                paramsBuilder.putAllMap(labelParams)
                paramsBuilder.putObject(fakeRQ.aigcInfo?.getAIGCLabelType(), "aigc_label_type")
                paramsBuilder.putSanitized("group_id", aIInfoPanelState?.groupId)
                paramsBuilder.putSanitized("user_id", aIInfoPanelState?.userId)
                paramsBuilder.putSanitized("country_code", aIInfoPanelState?.countryCode)
                paramsBuilder.putSanitized("aigc_creation_channel", if (AigcConfig.isEnabled()) aIInfoPanelState?.aigcCreationChannel else extraData)
                paramsBuilder.putObject(aIInfoPanelState?.moderationAigcLabelType, "moderation_aigc_label_type")
                // This reflects only AigcConfig, not the setting read into `decide`. With the
                // setting off, it is 1 even though the web page path ran.
                paramsBuilder.putInt(if (AigcConfig.isEnabled()) 1 else 0, "show_info_panel")
                paramsBuilder.putObject(aIInfoPanelState?.fingerprintId, "fingerprint_id")
                paramsBuilder.putObject(aIInfoPanelState?.invisibleWatermark, "invisible_watermark")
                EventTracker43.trackEventAll("click_creator_label_aigc", paramsBuilder.params)
            }

            2 -> {
                val aweme4 = l0 as Aweme
                val fragment3 = l1 as Fragment?
                val takoServiceDelegate = TakoServiceDelegate.instance
                // If the delegate can show this aweme, the player's current position is saved
                // under its aid. Otherwise the slide count is computed only for downloadable
                // items.
                if (takoServiceDelegate.canShow(aweme4)) {
                    takoServiceDelegate.saveTimestamp((PlayerManager2.getInstance()).currentPosition, aweme4.aid)
                } else if (takoServiceDelegate.isDownloadable(aweme4)) {
                    val sb = StringBuilderUtils.newBuilder().append("setVideoPlayTime index = ")
                    // The walk goes from fragment to host, view-pager ability, current page, root
                    // cell holder, photo-slides ability and slide count. A null at any step,
                    // including a null fragment, gives -1.
                    val abilityGuard = (if (fragment3 != null) {
                        FragmentUtils2.findHost(fragment3)?.let { abilityHost3 ->
                            AbilityRegistry.getAbility(abilityHost3, IViewPagerComponentAbility::class.java, null)?.getCurrentPageInfo()?.let { pageInfo ->
                                CellHolderAdapters.toRootCellHolder(pageInfo)?.let { cellHolder ->
                                    val scopeClass = VideoCellScope::class
                                    val abilityClass = IPhotoSlidesAbility::class
                                    // With DI enabled, a scoped lookup is tried first and the
                                    // plain registry lookup is the fallback. Both branches can
                                    // still return null, which ends as -1.
                                    val photoAbility = if (AbilityGuard.isDiEnabled()) {
                                        AbilityRegistry.findAbility(cellHolder, scopeClass, abilityClass) ?: run {
                                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("photoAbility ").append(scopeClass).append(", ").append(abilityClass))
                                            // The exception is only created, never thrown
                                            RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("require di ability ").append(IPhotoSlidesAbility::class.java).append(" but get null")))
                                            AbilityRegistry.getAbility(cellHolder, IPhotoSlidesAbility::class.java, null)
                                        }
                                    } else {
                                        AbilityRegistry.getAbility(cellHolder, IPhotoSlidesAbility::class.java, null)
                                    }
                                    (photoAbility as IPhotoSlidesAbility?)?.getSlideCount()
                                }
                            }
                        }
                    } else null) ?: -1
                    StringBuilderUtils.build(sb.append(abilityGuard))
                    // The same lookup chain runs again rather than reusing the value above, and
                    // its result and the aid go to handleError.
                    takoServiceDelegate.handleError((if (fragment3 != null) {
                        FragmentUtils2.findHost(fragment3)?.let { abilityHost2 ->
                            AbilityRegistry.getAbility(abilityHost2, IViewPagerComponentAbility::class.java, null)?.getCurrentPageInfo()?.let { pageInfo ->
                                CellHolderAdapters.toRootCellHolder(pageInfo)?.let { cellHolder ->
                                    val scopeClass = VideoCellScope::class
                                    val abilityClass = IPhotoSlidesAbility::class
                                    val photoAbility = if (AbilityGuard.isDiEnabled()) {
                                        AbilityRegistry.findAbility(cellHolder, scopeClass, abilityClass) ?: run {
                                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("photoAbility ").append(scopeClass).append(", ").append(abilityClass))
                                            // The exception is only created, never thrown
                                            RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("require di ability ").append(IPhotoSlidesAbility::class.java).append(" but get null")))
                                            AbilityRegistry.getAbility(cellHolder, IPhotoSlidesAbility::class.java, null)
                                        }
                                    } else {
                                        AbilityRegistry.getAbility(cellHolder, IPhotoSlidesAbility::class.java, null)
                                    }
                                    (photoAbility as IPhotoSlidesAbility?)?.getSlideCount()
                                }
                            }
                        }
                    } else null) ?: -1, aweme4.aid)
                }
                // Navigation runs whichever of the branches above was taken, and is skipped only
                // when no router implementation resolves.
                val pluggableSpi = pluggableSpi(ITakoRouterService::class.java) as ITakoRouterService?
                if (pluggableSpi != null) {
                    // In this case l2 must be the TuxIconView that was clicked, and l3 may be
                    // null.
                    val context = (l2 as TuxIconView).context
                    val feedParam = l3 as FeedParam2?
                    val aid = aweme4.aid
                    // A start time is looked up only for a non-empty aid. It is null when the aid
                    // is missing or any resolver step returns null, and the buffered-duration call
                    // runs twice.
                    val playTime2 = if (aid != null && aid.length > 0) {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getPlayStartTime = ").append((FeedPanelResolver.resolve(fragment3)?.getPlayerComponentAbility()?.getPlayerController()?.getBufferedDuration(aid))))
                        (FeedPanelResolver.resolve(fragment3)?.getPlayerComponentAbility()?.getPlayerController()?.getBufferedDuration(aid))
                    } else {
                        null
                    }
                    // The router opens full screen with "click_icon" as the source, and every
                    // remaining optional argument is null.
                    pluggableSpi.navigate(context, aweme4, feedParam, "click_icon", playTime2, null, null, EntranceScreenType.FULL_SCREEN, null, null, null, null, null)
                }
                // The config is enabled on every click in this case, even when no router was
                // found.
                takoServiceDelegate.getConfig().setEnabled(true)
                // Vibration depends on the flag and on the icon having a context, and always plays
                // pattern 0.
                if (FlagHolder442.enabled.value) {
                    (l2 as TuxIconView).context?.let { VibratorHelper2(it).playPattern(0) }
                }
            }
        }
    }
}
