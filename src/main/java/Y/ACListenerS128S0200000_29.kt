/*
 * Routes clicks from many different views to one of 28 handlers, chosen by the index fixed at
 * construction. The holder and target fields are untyped, and each branch casts them to the types
 * it expects, so an index paired with the wrong objects fails at click time with a
 * ClassCastException. The branches cover several jobs: closing sheets when the user touches
 * outside them, menu dismissal, importing device sounds, product-card and live-card tracking,
 * review-bar actions, emoji quick replies, recharge payment, camera flash cycling, share panels,
 * video preview, the boost banner link, insights and chat routing, mini-app share links and mall
 * tab selection. State that outlives a click lives only in fields the branches write back into the
 * holder objects. Only the video preview branch goes through the companion helper, which wraps
 * startActivity in the hook tracker's pre- and post-invoke calls.
 */
package Y

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.ui.AccountUserServiceImpl
import app.ui.ApiHookTracker
import app.ArrayUtils
import app.ui.AvatarItem6
import app.AvatarItemHandler
import app.ui.BaseLiveCardView
import app.ui.BaseMallViewHolder
import app.BrandedSchemaProvider
import app.ui.ButtonHolderB
import app.ui.CardClickParams
import app.ui.CardTypeChecker
import app.ContextHolder
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.CoroutineScopeFactory2
import app.DismissCallbackHolder
import app.ui.EncodedText
import app.ui.EventTracker28
import app.ui.EventTracker43
import app.ExposureStore
import app.ui.ExposureStoreFactory
import app.ui.ExtraInfo9
import app.ui.FeedProductCardController
import app.ui.FragmentLoadCallback
import app.ui.FragmentUtils2
import app.ui.IntentLauncher
import app.ui.LiveProductCard
import app.ui.LiveSheetStateA
import app.ui.LiveSheetStateB
import app.LiveSheetStateC
import app.ui.LoadImportedSoundsJob
import app.ui.MenuAction3
import app.ui.MinisShareHelper
import app.ui.MixMallAdapterBase
import app.MobParams
import app.NetworkMonitor
import app.ui.OptimizerHelper
import app.ui.ParamsBuilder
import app.ui.ParamsFiller2
import app.ui.PhotoBoostFeedbackHelper
import app.ui.PhotoMode
import app.ui.PhotoModeMobLogger
import app.ui.PopCardLayout
import app.ui.QuickReplyTracker
import app.ui.ScenePageHost
import app.ui.SelectableHolder
import app.ui.SelectionListener13
import app.ui.ServiceLocator31
import app.ui.ShakeSheetPopup
import app.ui.ShareChannel2
import app.ShareCompleteEvent
import app.ShareLinkCallback
import app.StringBuilderUtils
import app.ui.SystemSmallEmojiItem
import app.ui.ToastBuilder6
import app.ui.ToastHelper6
import app.ui.UrlBundleMerger
import app.ui.VideoReviewState
import app.ui.ViewClickThrottle2
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.choosemusic.fragment.ImportDeviceSoundsFragment
import com.ss.android.ugc.aweme.commercialize.service.ICommerceCommonService
import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.service.service.IIMChatService
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.poweritems.SystemSmallEmojiCell
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment
import com.ss.android.ugc.aweme.share.silent.ShareSelectorPanelFragment
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PhotoModeAfterCreationFeedbackBottomBarAssem
import com.ss.android.ugc.tiktok.lite.R
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.ui.PreviewItemFragment
import java.util.Arrays
import kotlin.jvm.internal.AwS46S1000000_1

// One listener class shared by many click handlers; index selects which handler runs.
class ACListenerS128S0200000_29(
    @JvmField var holder: Any?,
    @JvmField var target: Any?,
    @JvmField val index: Int
) : View.OnClickListener {
    /**
     * The view may be null when called directly, but branches 16 and 18 dereference it with !!, so
     * they need a real clicked view.
     */
    override fun onClick(view: View?) {
        when (this.index) {
            0 -> {
                // Acts only while the sheet state is enabled and the dialog is showing, so a late
                // click after dismissal does nothing.
                if ((this.holder as LiveSheetStateA).enabled && (this.target as Dialog).isShowing) {
                    val sheetState = this.holder as LiveSheetStateA
                    val context = (this.target as Dialog).context
                    // The theme is consulted only while the flag is false, and only a true theme
                    // value changes it. A theme that sets windowCloseOnTouchOutside to false
                    // therefore repeats this lookup on every click.
                    if (!sheetState.cancelOnTouchOutside) {
                        val array = context.obtainStyledAttributes(
                            ArrayUtils.getIntArray(arrayOf(android.R.attr.windowCloseOnTouchOutside))
                        )
                        // Index 0 is the single attribute requested, and it defaults to true when
                        // the theme does not define it. A bare theme therefore lets the outside
                        // touch cancel the dialog.
                        sheetState.cancelOnTouchOutside = array.getBoolean(0, true)
                        // The TypedArray must be recycled after reading, and only after, because
                        // the value is read from it first.
                        array.recycle()
                    }

                    // Dialog.cancel runs the cancel listener before dismissing, unlike a plain
                    // dismiss.
                    if (sheetState.cancelOnTouchOutside) {
                        (this.target as Dialog).cancel()
                    }
                }

            }
            1 -> {
                // Same flow as branch 0, applied to the second sheet-state type.
                if ((this.holder as LiveSheetStateB).enabled && (this.target as Dialog).isShowing) {
                    val sheetState = this.holder as LiveSheetStateB
                    val context = (this.target as Dialog).context
                    if (!sheetState.cancelOnTouchOutside) {
                        val array = context.obtainStyledAttributes(
                            ArrayUtils.getIntArray(arrayOf(android.R.attr.windowCloseOnTouchOutside))
                        )
                        sheetState.cancelOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                    }

                    if (sheetState.cancelOnTouchOutside) {
                        (this.target as Dialog).cancel()
                    }
                }

            }
            2 -> {
                if ((this.holder as LiveSheetStateC).enabled && (this.target as Dialog).isShowing) {
                    val sheetState = this.holder as LiveSheetStateC
                    val context = (this.target as Dialog).context
                    // Unlike branches 0 and 1, a separate resolved flag guards the lookup. The
                    // theme is then read once even when it yields false.
                    if (!sheetState.resolved) {
                        val array = context.obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                        )
                        sheetState.cancelOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                        // Setting resolved after storing the value makes every later click reuse
                        // the cached answer.
                        sheetState.resolved = true
                    }

                    if (sheetState.cancelOnTouchOutside) {
                        (this.target as Dialog).cancel()
                    }
                }

            }
            // The dismiss callback runs only when shouldDismiss returns true. A null callback
            // turns the click into a no-op.
            3 -> if ((this.holder as MenuAction3).shouldDismiss.invoke()) {
                val dismissCallback = (this.target as DismissCallbackHolder).dismissCallback
                if (dismissCallback != null) {
                    dismissCallback.invoke()
                }
            }
            // Same as branch 3, but gated by onDisableClick instead of shouldDismiss.
            4 -> if ((this.holder as MenuAction3).onDisableClick.invoke()) {
                val dismissCallback = (this.target as DismissCallbackHolder).dismissCallback
                if (dismissCallback != null) {
                    dismissCallback.invoke()
                }
            }
            5 -> {
                val importButton = (this.holder as ImportDeviceSoundsFragment).importButton
                // An enabled button starts the import job on an IO-dispatcher scope. A missing or
                // disabled button falls through to the failure toast and event.
                if (importButton != null && importButton.isEnabled) {
                    CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.create(CoroutineDispatchers.io),
                        null,
                        null,
                        LoadImportedSoundsJob(this.holder as ImportDeviceSoundsFragment, this.target as View, null),
                        3
                    )
                    // Returning here keeps the "no_sound" toast and popup event from firing after
                    // a successful launch.
                    return
                }
                // The toast is anchored on the target view and shows the cbi string.
                val toast = ToastBuilder6(this.target as View)
                toast.setMessage(R.string.cbi)
                toast.show()
                val paramsBuilder = ParamsBuilder()
                // The shared fields are filled first, and fail_type is then added on top of them.
                ParamsFiller2.fill(paramsBuilder)
                paramsBuilder.putString("fail_type", "no_sound")
                EventTracker43.trackEventAll("upload_sound_from_device_popup_show", paramsBuilder.params)

            }
            6 -> {
                // Show reporting happens only for cards without a schema. A null target gives null
                // show params and a live-card flag of false.
                if (!(this.holder as FeedProductCardController).hasCardSchema()) {
                    val cardInfo = (this.holder as FeedProductCardController).cardInfo
                    if (cardInfo != null) {
                        val cardView = this.target as BaseLiveCardView?
                        val showParams = cardView?.contentShowParams
                        val liveCardView = this.target as BaseLiveCardView?
                        cardInfo.reportShow(
                            showParams,
                            if (liveCardView != null) CardTypeChecker.isLiveCard(liveCardView) else false
                        )
                    }
                }

            }
            // Every content show param is copied into the card JSON. Only when a task_id is
            // present are the mission-card CTA fields added and both click events sent with the
            // same JSON.
            7 -> {
                val cardInfo = (this.holder as FeedProductCardController).cardInfo
                if (cardInfo != null) {
                    val cardView = this.target as BaseLiveCardView?
                    var showParams: Map<String, String>? = null
                    if (cardView != null) {
                        showParams = cardView.contentShowParams
                    }

                    val json = cardInfo.buildJson()
                    if (showParams != null) {
                        // The params are copied before the fixed keys are written, so a show param
                        // named page_name or click_for is overwritten. For example, {task_id=5,
                        // page_name=x} ends with page_name=live_preview_page.
                        for (entry in showParams.entries) {
                            json.put(entry.key, entry.value)
                        }

                        if (showParams["task_id"] != null) {
                            json.put("click_for", "cta")
                            json.put("page_name", "live_preview_page")
                            json.put("page_type", "module")
                            json.put("module_name", "mission_card")
                            EventTracker28.trackEvent("button_click", json)
                            EventTracker28.trackEvent(
                                "tiktokec_live_preview_seller_mission_card_click",
                                json
                            )
                        }
                    }
                }

            }
            8 -> {
                // Throttled repeat taps are dropped before any lookup happens.
                if (ViewClickThrottle2.shouldBlock(view)) {
                    return
                }
                // Without a host activity the callback cannot receive one, so the click is
                // ignored.
                val hostActivity =
                    FragmentUtils2.findHostActivity(this.holder as VideoReviewStatusBarAssem) ?: return
                val reviewState = this.target as VideoReviewState
                val actionCallback = reviewState.actionCallback
                if (actionCallback != null) {
                    // Branch 8 passes true as the last argument. Branches 9 and 10 pass false.
                    actionCallback.invoke(hostActivity, view, reviewState.sourceTag, true)
                }

            }
            // Same flow as branch 8, with false as the last callback argument.
            9 -> {
                if (ViewClickThrottle2.shouldBlock(view)) {
                    return
                }
                val hostActivity =
                    FragmentUtils2.findHostActivity(this.holder as VideoReviewStatusBarAssem) ?: return
                val reviewState = this.target as VideoReviewState
                val actionCallback = reviewState.actionCallback
                if (actionCallback != null) {
                    actionCallback.invoke(hostActivity, view, reviewState.sourceTag, false)
                }

            }
            // Same flow as branch 9.
            10 -> {
                if (ViewClickThrottle2.shouldBlock(view)) {
                    return
                }
                val hostActivity =
                    FragmentUtils2.findHostActivity(this.holder as VideoReviewStatusBarAssem) ?: return
                val reviewState = this.target as VideoReviewState
                val actionCallback = reviewState.actionCallback
                if (actionCallback != null) {
                    actionCallback.invoke(hostActivity, view, reviewState.sourceTag, false)
                }

            }
            11 -> {
                // Reading the lazy value creates the emoji page view model on first use. The new
                // state wraps the tapped emoji's content.
                val viewModel = (this.holder as SystemSmallEmojiCell).smallEmojiPageViewModelLazy.value
                viewModel.setState(
                    AwS46S1000000_1(
                        (this.target as SystemSmallEmojiItem).emojiContent,
                        7
                    )
                )
                // The same emoji content is recorded as a quick reply after the view model state
                // is set.
                QuickReplyTracker.getInstance().recordQuickReply((this.target as SystemSmallEmojiItem).emojiContent)
            }
            12 -> {
                // Payment proceeds only for an enabled button that is not already loading. Every
                // other case falls to the else branch, which handles a disabled or missing button.
                val payButton = (this.holder as MinisRechargeFragment).payButton
                if (payButton != null && payButton.isEnabled) {
                    val button = (this.holder as MinisRechargeFragment).payButton
                    // The loading check stops a second tap from invoking payCallback while the
                    // first payment is still pending.
                    if (button == null || !button.loadingState) {
                        val loadingButton = (this.holder as MinisRechargeFragment).payButton
                        if (loadingButton != null) {
                            // The button is put into loading before the callback runs, so taps
                            // during the payment hit the guard above.
                            loadingButton.setLoading(true)
                        }

                        val params = (this.holder as MinisRechargeFragment).params
                        if (params != null) {
                            (this.holder as MinisRechargeFragment).payCallback.invoke(params)
                        }
                    }
                } else {
                    val disabledButton = (this.holder as MinisRechargeFragment).payButton
                    // A toast appears only when there is a context to show it in.
                    if (disabledButton == null || !disabledButton.isEnabled) {
                        val context = (this.target as View).context
                        if (context != null) {
                            ToastHelper6.show(context, "button is disable")
                        }
                    }
                }

            }
            13 -> {
                val fragment = this.holder as NativeCameraPictureTakingFragment
                // Taps are ignored while cameras are still being enumerated.
                if (fragment.cameraEnumerating) {
                    return
                }

                // Cycles the flash mode: off, auto, on.
                val flashIndex = (fragment.pendingOrientation + 1) % 3
                // The advanced counter is stored before branching, so the next tap moves on. The
                // sequence is 0→1 AUTO, 1→2 FLASH, then 2→0 NONE.
                fragment.pendingOrientation = flashIndex
                if (flashIndex != 0) {
                    if (flashIndex != 1) {
                        // This innermost case catches results outside 0..2, which Kotlin's %
                        // yields for a negative stored value (-3 gives -2). It shows flash off and
                        // resets the counter to 0.
                        if (flashIndex != 2) {
                            fragment.flashMode = PhotoMode.NONE
                            (this.target as TuxIconView).setIconRes(R.raw.icon_color_flash_slash)
                            (this.holder as NativeCameraPictureTakingFragment).pendingOrientation = 0
                        } else {
                            fragment.flashMode = PhotoMode.FLASH
                            (this.target as TuxIconView).setIconRes(R.raw.icon_flash_fill)
                        }
                    } else {
                        fragment.flashMode = PhotoMode.AUTO
                        (this.target as TuxIconView).setIconRes(R.raw.icon_flash_auto_fill)
                    }
                } else {
                    fragment.flashMode = PhotoMode.NONE
                    (this.target as TuxIconView).setIconRes(R.raw.icon_color_flash_slash)
                }

                (this.holder as NativeCameraPictureTakingFragment).startPreview()
            }
            14 -> {
                val panel = this.holder as ShareSelectorPanelFragment
                // Without a group check box the dismiss request is not made.
                val groupCheckBox = panel.groupCheckBox
                if (groupCheckBox != null) {
                    panel.onDismissRequested(this.target as ShareChannel2, groupCheckBox)
                }
            }
            15 -> {
                val intent = Intent("android.intent.action.VIEW")
                intent.setDataAndType((this.holder as Item).uri, "video/*")

                // When no app can handle the intent, a short toast (duration 0 is
                // Toast.LENGTH_SHORT) with the ktd string replaces the crash.
                try {
                    startPreviewActivity(this.target as PreviewItemFragment, intent)
                } catch (e: ActivityNotFoundException) {
                    ViewUtils5.showToast(
                        Toast.makeText(
                            (this.target as PreviewItemFragment).context,
                            R.string.ktd,
                            0
                        )
                    )
                }

            }
            16 -> {
                // Debounces against bindTimestamp. With a stored 10000 and now 10800, the gap of
                // 800 is under 1000 and the tap is dropped. At 11000 it proceeds and stores 11000.
                val now = System.currentTimeMillis()
                val assem = this.holder as PhotoModeAfterCreationFeedbackBottomBarAssem
                if (now - assem.bindTimestamp < 1000L) {
                    return
                }

                // The timestamp is updated before any work, so a second tap within a second is
                // dropped even when this one later takes the offline path.
                assem.bindTimestamp = now
                val aweme: Aweme? = (this.target as VideoItemParams).aweme
                val mobParams = MobParams()
                val aid: String? = aweme?.aid
                // Boost info is looked up separately for each count. A null aweme or missing boost
                // info passes null counts to the logger.
                val hotRequestCount: String? = if (aweme != null) {
                    PhotoBoostFeedbackHelper.getBoostInfo(aweme)?.hotRequestCount?.toString()
                } else {
                    null
                }
                val photoQueueHotRequestCnt: String? = if (aweme != null) {
                    PhotoBoostFeedbackHelper.getBoostInfo(aweme)?.photoQueueHotRequestCnt?.toString()
                } else {
                    null
                }

                // The click is logged before the network check, so offline taps are reported too.
                PhotoModeMobLogger.reportClick(
                    mobParams,
                    "personal_video_detail_page",
                    aid,
                    hotRequestCount,
                    photoQueueHotRequestCnt,
                    "click",
                    "click_more"
                )
                EventTracker43.trackEventAll("info_photo_boosted_banner", mobParams.params)
                view!!.context

                // Any exception from the network monitor counts as offline and leads to the llg
                // toast.
                val connected: Boolean = try {
                    NetworkMonitor.INSTANCE.isConnected()
                } catch (e: Exception) {
                    false
                }

                // Online, the user's exposure counters are reset and the boost link is opened.
                // Offline, only a toast appears.
                if (connected) {
                    assem.exitHandled = true
                    val store = ExposureStoreFactory.obtainStore()
                    val curUserId = (ServiceLocator31.getService() as AccountUserServiceImpl).curUserId
                    val itemAid = (this.target as VideoItemParams).aweme.aid
                    (this.target as VideoItemParams).aweme.aid
                    // Zeroes the per-user counter and the per-item counter for this aweme, then
                    // clears the user's exited-gids set.
                    store.keva.storeInt(ExposureStoreFactory.userCountKey(curUserId), 0)
                    store.keva.storeInt(ExposureStoreFactory.itemKey(curUserId, itemAid), 0)
                    val keva = store.keva
                    // Builds a per-user key of the form uid_<userId>_exited_gids_set.
                    val exitedGidsKey = ViewUtils5.formatString(
                        "uid_%s_exited_gids_set",
                        Arrays.copyOf(arrayOf<Any?>(curUserId), 1)
                    )
                    val emptySet = ExposureStore.emptySet
                    keva.storeStringSet(exitedGidsKey, emptySet)
                    val boostPair = assem.boostPair
                    // With a boost pair, the shown count is set to the pair's first value. The
                    // last-shown and dismissed counters are zeroed, every tracked key is zeroed,
                    // and the boosted flag for this item is cleared.
                    if (boostPair != null) {
                        val itemParams = this.target as VideoItemParams
                        val pairStore = ExposureStoreFactory.obtainStore()
                        val pairUserId = (ServiceLocator31.getService() as AccountUserServiceImpl).curUserId
                        val pairAid = itemParams.aweme.aid
                        val shownCount: Int = boostPair.first
                        pairStore.keva.storeInt(ExposureStoreFactory.shownCountKey(pairUserId), shownCount)
                        pairStore.keva.storeInt(ExposureStoreFactory.lastShownKey(pairUserId), 0)
                        pairStore.keva.storeInt(ExposureStoreFactory.dismissedKey(pairUserId), 0)
                        // Each tracked key is zeroed before the set holding them is replaced,
                        // because afterwards the keys could no longer be found.
                        for (key in pairStore.keva.getStringSet(
                            ExposureStoreFactory.trackedItemsKey(pairUserId),
                            emptySet
                        )) {
                            pairStore.keva.storeInt(key, 0)
                        }

                        pairStore.keva.storeStringSet(
                            ExposureStoreFactory.trackedItemsKey(pairUserId),
                            ExposureStore.emptySet
                        )
                        pairStore.keva.storeBoolean(ExposureStoreFactory.boostedKey(pairUserId, pairAid), false)
                    }

                    val linkAssem = this.holder as PhotoModeAfterCreationFeedbackBottomBarAssem
                    // Each missing piece of the link ends the click silently. By then the store
                    // resets above have already been written.
                    val linkParams = linkAssem.itemParams ?: return
                    val linkAweme = linkParams.aweme ?: return
                    val boostInfo = PhotoBoostFeedbackHelper.getBoostInfo(linkAweme) ?: return
                    val link = boostInfo.link ?: return
                    val builder = StringBuilder(link)
                    // The separator depends on whether the link already has a query. "a/b" becomes
                    // "a/b?enter_from=…", while "a/b?x=1" becomes "a/b?x=1&enter_from=…".
                    builder.append(if (link.contains("?", false)) "&" else "?")
                    builder.append("enter_from=personal_video_detail_page")
                    val currentParams = linkAssem.itemParams
                    if (currentParams != null) {
                        val currentAweme = currentParams.aweme
                        if (currentAweme != null) {
                            val currentAid = currentAweme.aid
                            // item_id is appended only for a non-null, non-empty aid, so the URL
                            // never ends with an empty item_id.
                            if (currentAid != null && currentAid.length != 0) {
                                builder.append("&item_id=")
                                builder.append(currentAid)
                            }
                        }
                    }

                    // The route uses the content view's context. All the container parameters
                    // below are fixed values, identical on every click.
                    val route = SmartRouter.buildRoute(
                        linkAssem.contentView.context,
                        builder.toString()
                    )
                    route.withParam("use_spark", 1)
                    route.withParam("loading_bgcolor", "000000")
                    route.withParam("container_bg_color", "000000")
                    route.withParam("status_bar_color", "000000")
                    route.withParam("nav_bar_color", "000000")
                    route.withParam("navigation_bar_bg_color", "000000")
                    route.withParam("status_font_dark", 0)
                    route.withParam("hide_nav_bar", 1)
                    route.withParam("disable_bounces", 1)
                    route.withParam("disable_swipe", 1)
                    route.open()
                    // Returning here skips the offline toast in the else branch.
                    return
                } else {
                    val toast = ToastBuilder6(view)
                    toast.setMessage(R.string.llg)
                    toast.show()
                }

            }
            17 -> {
                // Throttled taps are dropped. Otherwise the bundle's itemID and enter_from are
                // merged onto the insights schema URL, which is then opened.
                if (!ViewClickThrottle2.shouldBlock(view)) {
                    val bundle = Bundle()
                    ViewUtils5.putKeyValue("itemID", (this.holder as Aweme).aid, bundle)
                    ViewUtils5.putKeyValue("enter_from", "video_play", bundle)
                    val context = (this.target as ContextHolder).context
                    val schema = BrandedSchemaProvider.getSchema()
                    val baViewInsightsSchema: String = schema?.baViewInsightsSchema ?: ""

                    SmartRouter.buildRoute(
                        context,
                        UrlBundleMerger.appendBundleToUrl(bundle, baViewInsightsSchema)
                    ).open()
                }

            }
            18 -> {
                val shareEvent = this.holder as ShareCompleteEvent
                // The chat is entered through the share toast using the event's conversation id.
                // The quick-chat flag is set before the permission check.
                val params = EnterChatParams(view!!.context, shareEvent.conversationId)
                params.setEnterFromForMob(shareEvent.enterFromMob)
                params.setEnterMethodForMob("share_toast")
                params.setEnterFrom(params.getEnterFrom())
                params.setQuickChat(true)
                // The chat service comes from the fragment's lazy value. A null service skips the
                // permission check, which is called with a null callback.
                val chatService = (this.target as MinisFragment).viewPagerAbilityLazy.value as IIMChatService?
                if (chatService != null) {
                    chatService.checkChatPermission(params, null)
                }

            }
            19 -> {
                val mainLooper = Looper.getMainLooper()
                // The handler runs on the main looper. The runnable is posted with a 1000 ms
                // delay, and the same handler and runnable are handed to ShareLinkCallback.
                val handler = BPEAHandler(mainLooper)
                val fragment = this.holder as MinisFragment
                val pageHost = this.target as ScenePageHost
                val delayedRunnable = ARunnableS95S0200000_29(pageHost, fragment, 39)
                ViewUtils5.postDelayed(1000L, handler, delayedRunnable)
                val pagePath = (this.holder as MinisFragment).getPagePath()
                val minisFragment = this.holder as MinisFragment
                val sparkView = minisFragment.sparkView
                val viewModel = minisFragment.viewModel
                val callbackHost = this.target as ScenePageHost
                // The share link is fetched for the fragment's current page path. The callback
                // receives the handler, runnable, page host and fragment.
                MinisShareHelper.fetchShareLink(
                    sparkView,
                    pagePath,
                    viewModel,
                    ShareLinkCallback(handler, delayedRunnable, callbackHost, minisFragment)
                )

            }
            20 -> {
                (this.holder as ShakeSheetPopup).dismissType = "click_close_button"
                (this.target as TuxSheet).dismiss()
            }
            21 -> {
                // The click is logged first when a tracker exists. The callback then receives a
                // track resolved from the view's position and an item id from the pop card layout.
                val eventTracker = (this.holder as LiveProductCard).eventTracker
                var itemId: String? = null
                if (eventTracker != null) {
                    val popCardLayout = this.target as PopCardLayout?
                    val trackingParams = popCardLayout?.getTrackingParams(view)
                    eventTracker.logClick((this.holder as LiveProductCard).lastShowState, trackingParams)
                }

                val card = this.holder as LiveProductCard
                val onClickCallback = card.onClickCallback
                if (onClickCallback != null) {
                    val productData = card.productData
                    val track = productData?.resolveTrack(card.getViewPosition(view))
                    val clickedCard = this.holder as LiveProductCard
                    if (view != null) {
                        val cardLayout = clickedCard.popCardLayout
                        if (cardLayout != null) {
                            // itemId stays null when the view is null or the card has no pop card
                            // layout.
                            itemId = cardLayout.getItemId(view)
                        }
                    }

                    onClickCallback.invoke(CardClickParams(view, track, itemId))
                }

            }
            22 -> {
                // Logs a show event, passing a null view to getTrackingParams.
                val eventTracker = (this.holder as LiveProductCard).eventTracker
                if (eventTracker != null) {
                    val popCardLayout = this.target as PopCardLayout?
                    val trackingParams = popCardLayout?.getTrackingParams(null)
                    eventTracker.logShow((this.holder as LiveProductCard).lastShowState, trackingParams)
                }

            }
            23 -> {
                // Logs a click event, like branch 21, but with a null view and no callback.
                val eventTracker = (this.holder as LiveProductCard).eventTracker
                if (eventTracker != null) {
                    val popCardLayout = this.target as PopCardLayout?
                    val trackingParams = popCardLayout?.getTrackingParams(null)
                    eventTracker.logClick((this.holder as LiveProductCard).lastShowState, trackingParams)
                }

            }
            24 -> {
                OptimizerHelper.blackDenseRegionValue
                // Logs the refresher, then asks the commerce service to open the app named by the
                // context's own package.
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder()
                        .append("createUniversalErrorStatus, refresher:")
                        .append(this.holder as FragmentLoadCallback)
                )
                val context = this.target as Context?
                if (context != null) {
                    val packageName = context.packageName
                    if (packageName != null) {
                        val service = ServiceManager.get().getService(ICommerceCommonService::class.java)
                        if (service != null) {
                            service.openApp(this.target as Context, packageName)
                        }
                    }
                }

            }
            // Delegates the whole click to the handler's select, passing the tapped avatar item.
            25 -> (this.holder as AvatarItemHandler).select(this.target as AvatarItem6)
            26 -> {
                val mallAdapter = this.holder as MixMallAdapterBase
                val viewHolder = this.target as BaseMallViewHolder
                // Selection works only when enabled and a listener is attached. Otherwise the tap
                // is ignored.
                if (mallAdapter.selectionEnabled) {
                    val listener = mallAdapter.listener
                    if (listener != null) {
                        val position = viewHolder.bindingAdapterPosition
                        val tabView = listener.tabView
                        val boundAdapter = listener.adapter
                        // The tab view's previous position is captured before selectPosition
                        // changes it, so listeners receive the old value.
                        val previousPosition = tabView.previousPosition
                        val selectedAdapter = boundAdapter as MixMallAdapterBase
                        val selectedPosition = selectedAdapter.selectedPosition
                        // Both rows are refreshed only when the selection moves. For example,
                        // going from 2 to 5 notifies rows 2 and 5 and stores 5, while re-tapping 5
                        // refreshes nothing.
                        if (selectedPosition != position) {
                            selectedAdapter.notifyItemChanged(selectedPosition)
                            selectedAdapter.notifyItemChanged(position)
                            selectedAdapter.selectedPosition = position
                        }

                        tabView.selectPosition(position, true)
                        // The listeners are iterated as a HashSet, so the order in which they are
                        // notified is not defined.
                        for (selectionListener in tabView.listeners as HashSet<SelectionListener13>) {
                            selectionListener.onPositionChanged(position, previousPosition, tabView.clickPayload)
                        }
                    }
                }

            }
            27 -> {
                (this.holder as ButtonHolderB).buttonView.performAction()
                (this.target as SelectableHolder).bindView((this.holder as ButtonHolderB).containerView)
            }
        }

    }

    companion object {
        // Starts the activity through the API hook tracker, which may take over the call.
        @JvmStatic
        fun startPreviewActivity(fragment: PreviewItemFragment, intent: Intent) {
            // The intent is bound to the fragment before the tracker sees the call.
            IntentLauncher.bindIntent(intent, fragment)
            val encodedText =
                EncodedText("dzBzEhgyVsLJG1ogURuXdeTD7xn4Xw2VUneGADEFybq1a5vyv9XBSDMGb+gZWoZ5PA==", null)
            val tracker = ApiHookTracker()
            val args = arrayOf<Any?>(intent)
            val extraInfo = ExtraInfo9(false, "(Landroid/content/Intent;)V", encodedText)
            // When preInvoke reports the call as intercepted, startActivity is skipped and
            // runPostInvoke gets false. Otherwise the activity starts and runPostInvoke gets true.
            if (tracker.preInvoke(
                    11088,
                    "com/zhihu/matisse/internal/ui/PreviewItemFragment",
                    "startActivity",
                    fragment,
                    args,
                    "void",
                    extraInfo
                ).intercepted
            ) {
                tracker.runPostInvoke(
                    11088,
                    "com/zhihu/matisse/internal/ui/PreviewItemFragment",
                    "startActivity",
                    null,
                    args,
                    fragment,
                    extraInfo,
                    false
                )
                return
            }
            // An exception thrown here skips runPostInvoke and reaches the caller. Branch 15
            // catches ActivityNotFoundException.
            fragment.startActivity(intent)
            tracker.runPostInvoke(
                11088,
                "com/zhihu/matisse/internal/ui/PreviewItemFragment",
                "startActivity",
                null,
                args,
                fragment,
                extraInfo,
                true
            )
        }
    }
}
