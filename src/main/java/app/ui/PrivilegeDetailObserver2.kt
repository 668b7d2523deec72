/*
 * Turns detail-page state emissions into screen updates on a subscription privilege fragment,
 * writing the results back onto that fragment's fields. A success state stores the detail and
 * template data, then sets, in order: section visibility, the bottom button's text, style and
 * click handler, the footer banner, the secondary tabs, the title, and finally the analytics and
 * performance reports. An error state hides the bottom panel, runs the fragment's error callback
 * and logs a failure event. Later steps read flags set earlier in the same pass, such as
 * isSelfAnchor, subStatus and the chosen bottom button, so the steps must keep their order.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsTurnOffSubSetting
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.Ref

// PrivilegeDetailObserver2.kt — Observer for privilege detail screen
class PrivilegeDetailObserver2<T>(val privilegeFragment: SubscriptionPrivilegeDetailFragment) : Observer<PrivilegeItemBase?> {
    /**
     * Runs on every emission, so any step without its own guard runs again each time a state
     * arrives; the guarded ones are the subscription task bind, the tab build and the show event.
     */
    override fun onChanged(t: PrivilegeItemBase?) {
        // A null emission, or any subtype other than the two handled here, falls to the else
        // branch and throws NoWhenBranchMatchedException.
        when (t) {
            is SubscriptionDetailState -> {
                privilegeFragment.getBottomPanel()?.setGone()
                privilegeFragment.detailData = t.detailData
                val viewModel = privilegeFragment.getViewModel()
                // The subscription task is bound only once per view model; later emissions keep
                // the first binding even if the detail data changed.
                if (viewModel.subscriptionTask == null) {
                    viewModel.bindSubscriptionTask(privilegeFragment.currentRoom(), privilegeFragment.detailData, PrivilegeFragmentStatusRef(privilegeFragment))
                }
                privilegeFragment.templateData = t.templateList
                // Picks the first template whose tplType is 2. If none exists, promotionRate keeps
                // its previous value. If one exists but has no offer or rate, promotionRate is
                // reset to 0f.
                val productItem = t.templateList?.templateList?.filter { info -> info.tplType == 2 }?.firstOrNull()
                if (productItem != null) {
                    privilegeFragment.promotionRate = productItem.offerInfo?.discountRate ?: 0f
                }
                val data = privilegeFragment.detailData
                if (data != null) {
                    data.anchorDetail?.let { anchorDetail ->
                        val isSelfAnchor = anchorDetail.getId() > 0L && UserService.getInstance().user().getCurrentUserId() == anchorDetail.getId()
                        privilegeFragment.isSelfAnchor = isSelfAnchor
                        val purchaseSection = privilegeFragment.purchaseSection
                        if (purchaseSection != null) {
                            // The purchase section is hidden only for the anchor viewing a
                            // non-embedded page without an active subscription. For example, self
                            // anchor, not embedded, no active subscription gives GONE; every other
                            // viewer gives VISIBLE.
                            val visibility = if (isSelfAnchor && !privilegeFragment.isEmbedded()) {
                                if (privilegeFragment.initParam?.hasActiveSubscription() == true) View.VISIBLE else View.GONE
                            } else {
                                View.VISIBLE
                            }
                            ViewUtils5.setVisibility(visibility, purchaseSection)
                        }
                        val shownSection = privilegeFragment.purchaseSection
                        // Reads the visibility just written above. The sub-only video section can
                        // appear only when the purchase section is hidden and the entry source
                        // equals the SUB_ONLY_VIDEO source; otherwise it is forced to GONE.
                        if (shownSection != null && shownSection.visibility != View.VISIBLE) {
                            privilegeFragment.subOnlyVideoSection?.let { section ->
                                ViewUtils5.setVisibility(if (privilegeFragment.enterFrom == SubscribeEnterSource.SUB_ONLY_VIDEO.source) View.VISIBLE else View.GONE, section)
                            }
                        } else {
                            privilegeFragment.subOnlyVideoSection?.let { section -> ViewUtils5.setVisibility(View.GONE, section) }
                        }
                    }
                    // isSelfAnchor is nullable, so == true treats null as not the anchor. A null
                    // initParam counts as having no active subscription, and the status string is
                    // then set to "anchor_not_show".
                    if (privilegeFragment.isSelfAnchor == true) {
                        val initParam = privilegeFragment.initParam
                        if (initParam == null || !initParam.hasActiveSubscription()) {
                            if (!privilegeFragment.isEmbedded()) {
                                privilegeFragment.purchaseSection?.hide()
                            }
                            privilegeFragment.subStatus = "anchor_not_show"
                        }
                    }
                    // Popup pages show the popup subscribe button and hide the bottom button
                    // section; other pages do the reverse. bottomButton then refers to whichever
                    // button is on screen.
                    val popupEvent = privilegeFragment.pageType == PageStyle.POPUP
                    if (popupEvent) {
                        privilegeFragment.popupSubscribeButton?.let { button -> VisibilityHelper.setVisibility(View.VISIBLE, button) }
                        privilegeFragment.bottomButtonSection?.hide()
                    } else {
                        privilegeFragment.popupSubscribeButton?.hide()
                        privilegeFragment.bottomButtonSection?.let { section -> VisibilityHelper.setVisibility(View.VISIBLE, section) }
                    }
                    val bottomButton = if (popupEvent) privilegeFragment.popupSubscribeButton else privilegeFragment.subscribeButton
                    // An active subscription dims the visible button to 40% alpha. The blocked
                    // branch below applies the same alpha.
                    if (privilegeFragment.initParam?.hasActiveSubscription() == true && bottomButton != null) {
                        ViewUtils5.setAlphaValue(bottomButton, 0.4f)
                    }
                    // The blocked path applies only when the viewer is not known to be the anchor.
                    // It sets subStatus to a fixed string, chosen by whether recharge is allowed.
                    if (data.isSubscribeBlocked() && privilegeFragment.isSelfAnchor != true) {
                        val blockedAction = BlockedStateAction(data)
                        if (!CanRechargeSetting.getValue()) {
                            privilegeFragment.subStatus = "low_age_banned"
                            bottomButton?.setText(privilegeFragment.getButtonText())
                            privilegeFragment.titleView?.setText(DisplayUtils3.getStringResource(R.string.pq5))
                        } else {
                            privilegeFragment.subStatus = "subscribe_permission_banned"
                            bottomButton?.setText(privilegeFragment.getButtonText())
                            val titleView = privilegeFragment.titleView
                            if (titleView != null) {
                                val titleText = data.subscribePermission?.forbiddenToast
                                // The blocked action runs only when a non-blank forbidden toast
                                // exists, and that toast becomes the title; otherwise a fallback
                                // string resource is shown and the action is not invoked here.
                                val toastText = if (titleText != null && titleText.isNotBlankText()) {
                                    blockedAction.invoke()
                                    data.subscribePermission?.forbiddenToast
                                } else {
                                    DisplayUtils3.getStringResource(R.string.puw)
                                }
                                titleView.setText(toastText)
                            }
                        }
                        privilegeFragment.titleView?.let { titleView -> ViewUtils5.setMaxLines(titleView, 0) }
                        // The click handler receives the same BlockedStateAction instance, so a
                        // tap can repeat the action that may already have run above.
                        bottomButton?.let { button -> ViewUtils5.setOnClickListener(button, MyClickListener2(privilegeFragment, data, blockedAction)) }
                        privilegeFragment.setButtonMode(null, null)
                        if (bottomButton != null) {
                            ViewUtils5.setAlphaValue(bottomButton, 0.4f)
                            bottomButton.applyBackground(R.style.a5m)
                            bottomButton.setRadius(DisplayUtils3.dp(8.0f).toInt())
                        }
                        privilegeFragment.secondPurchaseSection?.setGone()
                    } else {
                        bottomButton?.setText(privilegeFragment.getButtonText())
                        // Host checks decide the button style and handler. A coin host, or sub
                        // turned off on an isM2 host, gets the a5k style and status
                        // "coin_disable", each with its own listener. Otherwise the button gets
                        // the a5m style, and the status becomes "available" only when isSelfAnchor
                        // is exactly false.
                        if (LiveServiceManager.getService(IHostAppContext::class.java).isCoin()) {
                            bottomButton?.applyBackground(R.style.a5k)
                            privilegeFragment.subStatus = "coin_disable"
                            if (bottomButton != null) {
                                ViewUtils5.setOnClickListener(bottomButton, MyClickListener3(privilegeFragment))
                                bottomButton.setRadius(DisplayUtils3.dp(8.0f).toInt())
                            }
                        } else if (LivePcsTurnOffSubSetting.turnOffSub() && LiveServiceManager.getService(IHostAppContext::class.java).isM2()) {
                            bottomButton?.applyBackground(R.style.a5k)
                            privilegeFragment.subStatus = "coin_disable"
                            if (bottomButton != null) {
                                ViewUtils5.setOnClickListener(bottomButton, MyClickListener5(privilegeFragment))
                                bottomButton.setRadius(DisplayUtils3.dp(8.0f).toInt())
                            }
                        } else {
                            bottomButton?.applyBackground(R.style.a5m)
                            if (privilegeFragment.isSelfAnchor == false) {
                                privilegeFragment.subStatus = "available"
                            }
                            if (bottomButton != null) {
                                ViewUtils5.setOnClickListener(bottomButton, MyClickListener7(privilegeFragment, data))
                                bottomButton.setRadius(DisplayUtils3.dp(8.0f).toInt())
                            }
                        }
                        privilegeFragment.setButtonMode(null, null)
                        privilegeFragment.updatePrizeButtonByItem()
                        // The second purchase section needs all three conditions: gift-sub
                        // purchase permission, a room in the room channel, and a viewer known not
                        // to be the anchor. A null isSelfAnchor therefore hides it.
                        if (data.userBuyGiftSubAuth && privilegeFragment.roomChannel.getRoom() != null && privilegeFragment.isSelfAnchor == false) {
                            privilegeFragment.secondPurchaseSection?.setVisible()
                            privilegeFragment.updateGiftSubscribeStatus(data.giftSubscribePermission)
                        } else {
                            privilegeFragment.secondPurchaseSection?.setGone()
                        }
                    }
                    // The footer is hidden on non-popup pages. On a popup page with a null banner,
                    // the footer is left as it was.
                    if (!popupEvent) {
                        privilegeFragment.footerContainer?.setGone()
                    } else if (data.banner != null) {
                        SubBannerBinder.bindBanner(12f, data.banner, privilegeFragment.footerContainer, privilegeFragment.footerButton, privilegeFragment.footerTitle, privilegeFragment.footerImage, MyToLongAction8(privilegeFragment, data), MyClickAction9(privilegeFragment, data))
                    }
                    // These views are looked up again on each emission and overwrite the fragment
                    // fields; a missing view leaves the field null and skips the later steps.
                    privilegeFragment.secondaryTabs = privilegeFragment.view?.findViewById(R.id.blx)
                    privilegeFragment.emptyContainer = privilegeFragment.view?.findViewById(R.id.bly)
                    privilegeFragment.frameContainer = privilegeFragment.view?.findViewById(R.id.vur)
                    privilegeFragment.secondaryTabs?.let { tab ->
                        val spaceInfo = data.spaceInfo
                        val displayPackagePreview = LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab()
                        // Tabs are shown only when the preview setting is on and spaceInfo reports
                        // a non-zero post count; otherwise the tab strip is hidden.
                        if (displayPackagePreview && spaceInfo != null && spaceInfo.postCount != 0L) {
                            // The tab-count guard builds the two tabs only on the first qualifying
                            // emission, so repeated emissions do not add duplicate tabs.
                            if (tab.getTabCount() <= 0) {
                                privilegeFragment.emptyContainer?.setVisible()
                                privilegeFragment.secondaryTabs?.setVisible()
                                val createTab = privilegeFragment.secondaryTabs?.createTab()
                                val context = privilegeFragment.view?.getContext() ?: privilegeFragment.getContext()
                                val benefitTabCustomView = ViewUtils5.inflate(R.layout.hmd, ViewUtils5.inflaterFrom(context), null)
                                val benefitLabel = benefitTabCustomView.findViewById<TextView>(R.id.wbc)
                                benefitLabel.setText(DisplayUtils3.getStringResource(R.string.t8f))
                                createTab?.setCustomView(benefitTabCustomView)
                                createTab?.tag = "Benefit"
                                if (createTab != null) {
                                    privilegeFragment.secondaryTabs?.addTab(createTab)
                                    BenefitTabTracker.trackTab("benefit", "show", privilegeFragment.entranceName, false)
                                }
                                val createTab2 = privilegeFragment.secondaryTabs?.createTab()
                                val context2 = privilegeFragment.view?.getContext() ?: privilegeFragment.getContext()
                                val spaceTabCustomView = ViewUtils5.inflate(R.layout.hmd, ViewUtils5.inflaterFrom(context2), null)
                                val spaceLabel = spaceTabCustomView.findViewById<TextView>(R.id.wbc)
                                spaceLabel.setText(DisplayUtils3.getStringResource(R.string.t8q))
                                createTab2?.setCustomView(spaceTabCustomView)
                                createTab2?.tag = "Space"
                                // A mutable holder shared with the tracker call and the tab
                                // listener. It becomes true only when subTabPreview's current
                                // value is false and the space tab's extra view is made visible.
                                val wasOldStyle = Ref.BooleanRef()
                                if (SettingsHolder4.subTabPreview.currentValue() == false) {
                                    val spaceNew = spaceTabCustomView.findViewById<View>(R.id.ofa)
                                    spaceNew?.setVisible()
                                    wasOldStyle.element = true
                                }
                                if (createTab2 != null) {
                                    privilegeFragment.secondaryTabs?.addTab(createTab2)
                                    BenefitTabTracker.trackTab("space", "show", privilegeFragment.entranceName, wasOldStyle.element)
                                }
                                privilegeFragment.secondaryTabs?.let { tabs ->
                                    tabs.setTabMode(1)
                                    privilegeFragment.resetTabPadding(tabs)
                                    val layoutParams = tabs.getLayoutParams() as ViewGroup.LayoutParams
                                    layoutParams.height = DisplayUtils3.dp(40.0f).toInt()
                                    ViewUtils5.setLayoutParamsCompat(tabs, layoutParams)
                                }
                                privilegeFragment.secondaryTabs?.addTabListener(SpaceTabSelectedListener(privilegeFragment, spaceTabCustomView, wasOldStyle))
                                // The target tab comes from the schema URI's "target_tab" query
                                // parameter. A missing initParam or URI yields null, which falls
                                // through to the benefit-tab branch.
                                val targetTab = privilegeFragment.initParam?.schemaUri?.let { uri -> UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "target_tab") }
                                if (targetTab == "space") {
                                    // The space tab is selected through a view post delayed by 500
                                    // ms rather than immediately. When targetTab is not "space",
                                    // the empty hint is hidden for the benefit tab instead.
                                    privilegeFragment.view?.let { view -> HandlerHook.viewPostDelay(view, SelectSpaceTabRunnable(privilegeFragment, createTab2), 500L) }
                                } else if (createTab != null) {
                                    privilegeFragment.hideEmptyHint(createTab)
                                }
                            }
                        } else {
                            privilegeFragment.secondaryTabs?.setGone()
                        }
                    }
                    if (LiveSubOnlySpacePreviewSetting.enable()) {
                        // The space tab label is only ever made visible here, never hidden. It
                        // appears when the preview tab is on but there is no spaceInfo or its post
                        // count is 0.
                        if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() && (data.spaceInfo == null || data.spaceInfo.postCount == 0L)) {
                            privilegeFragment.spaceTabLabel?.setVisible()
                        }
                        if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage()) {
                            val size = privilegeFragment.getViewModel().privilegePackages.size
                            // Both comparisons together mean a size of at most one. For example, 0
                            // or 1 packages show the label, while 2 does not.
                            if (size < 1 || size == 1) {
                                privilegeFragment.spaceTabLabel?.setVisible()
                            }
                        }
                    }
                }
                val actionTextView = privilegeFragment.actionLink
                if (actionTextView != null) {
                    ViewUtils5.setOnClickListenerCompat(actionTextView, MyOnClickListener10(privilegeFragment))
                }
                // takeIf yields pwe only when subtitleText is non-empty; otherwise it yields null
                // and the elvis picks mfd. The anchor's formatted name fills the chosen format.
                val resId = R.string.pwe.takeIf { privilegeFragment.subtitleText?.isNotEmpty() == true } ?: R.string.mfd
                if (privilegeFragment.titleText == null) {
                    privilegeFragment.titleText = privilegeFragment.view?.findViewById(R.id.title)
                }
                privilegeFragment.titleText?.setText(DisplayUtils3.getStringFormatted(resId, UserNameFormatter.format(privilegeFragment.detailData?.anchorDetail)))
                privilegeFragment.titleUpdater?.invoke(DisplayUtils3.getStringFormatted(resId, UserNameFormatter.format(privilegeFragment.detailData?.anchorDetail)))
                // The VIP and template flags stored here feed cache_status in the show event
                // below.
                privilegeFragment.vipDiscountText = t.isVip
                privilegeFragment.templateStatus = t.templateFlag
                privilegeFragment.hasData = true
                // The data-loaded callback runs only when detailData is non-null, after hasData is
                // set.
                privilegeFragment.detailData?.let { data -> privilegeFragment.onDataLoaded?.invoke(data) }
                val offerInfo = privilegeFragment.getViewModel()?.findTemplateWithOffer()?.offerInfo
                SubscriptionOfferHolder.applyOfferLabel(offerInfo)
                SubscriptionOfferHolder.applyTemplateList(privilegeFragment.getViewModel()?.getTemplateList())
                val costTime = t.durationMillis
                val tplApiLatency = t.templateStartMillis
                // Two separate clock reads, so the two times can differ by a few milliseconds.
                // loadEndTime is the one used for load_duration.
                privilegeFragment.loadEndTime = SystemClock.elapsedRealtime()
                privilegeFragment.pageShowTime = SystemClock.elapsedRealtime()
                // The show event is sent at most once per fragment instance; later success
                // emissions skip it.
                if (!privilegeFragment.hasTracked) {
                    privilegeFragment.hasTracked = true
                    // Elapsed-realtime difference. For example, a loadStartTime of 1000 and a
                    // loadEndTime of 1350 give a load_duration of 350.
                    val loadDuration = privilegeFragment.loadEndTime - privilegeFragment.loadStartTime
                    val cacheStatus1 = if (isTrue(privilegeFragment.templateStatus)) 1 else 0
                    val cacheStatus2 = (if (isTrue(privilegeFragment.vipDiscountText)) 1 else 0) shl 1
                    // Bit 0 comes from templateStatus and bit 1 from vipDiscountText. For example,
                    // both true gives 1 + (1 shl 1) = 3, and only the VIP flag gives 2.
                    val cacheStatus = cacheStatus1 + cacheStatus2
                    val origin = privilegeFragment.getViewModel().buildPackageSummaries()
                    val logEvent = LiveEventFactory.createEvent("livesdk_subscribe_privilege_intro_show")
                    privilegeFragment.fillEventCommon(logEvent)
                    logEvent.putValue(loadDuration, "load_duration")
                    // Both latencies are the current wall-clock time minus a value carried on the
                    // state, so they rely on those fields holding epoch-millisecond timestamps.
                    logEvent.putValue(System.currentTimeMillis() - costTime, "privilege_api_latency")
                    logEvent.putValue(System.currentTimeMillis() - tplApiLatency, "tpl_api_latency")
                    // A missing gift-sub permission is logged as status 0.
                    logEvent.putValue(privilegeFragment.detailData?.giftSubscribePermission?.giftSubStatus ?: 0, "gift_sub_status")
                    logEvent.putValue(if (privilegeFragment.detailData?.subNoteInfo?.showNoteDetail == true) 1 else 0, "has_sub_note")
                    logEvent.putValue(if (privilegeFragment.detailData?.userBuyGiftSubAuth == true) 1 else 0, "is_sub_gift")
                    logEvent.putValue(privilegeFragment.subStatus, "subscribe_btn_status")
                    logEvent.putValue(cacheStatus, "cache_status")
                    // The flag is "1" if any package summary is pinned, and "0" for an empty list
                    // or no pinned summary.
                    val isRecommend = privilegeFragment.getViewModel().privilegePackages.any { pair -> pair.packageSummary?.isPinned == true }
                    val recommendFlag = if (isRecommend) "1" else "0"
                    logEvent.putValue(recommendFlag, "is_recommnd")
                    // Index 1 and index 2 feed the second and third price tiers. getOrNull gives
                    // null when the list is shorter, and formatPrice then receives null.
                    val firstPriceInfo = origin.getOrNull(1)?.priceInfo
                    val firstPrice = firstPriceInfo?.usdPriceAmountMicros
                    logEvent.putValue(privilegeFragment.formatPrice(firstPrice), "price_tier_second")
                    val secondPriceInfo = origin.getOrNull(2)?.priceInfo
                    val secondPrice = secondPriceInfo?.usdPriceAmountMicros
                    logEvent.putValue(privilegeFragment.formatPrice(secondPrice), "price_tier_third")
                    logEvent.putValue(privilegeFragment.groupId, "group_id")
                    logEvent.putValue(privilegeFragment.entranceName, "show_entrance")
                    privilegeFragment.appendExtras(logEvent)
                    logEvent.send()
                }
                // Page view and page enter are reported on every success emission, unlike the
                // one-time show event above.
                LiveReportUtil.reportPageView(privilegeFragment.getContext(), privilegeFragment.javaClass.simpleName, null)
                LiveReportUtil.reportPageEnter(privilegeFragment.javaClass.simpleName, privilegeFragment.getContext(), PageType9.PRIVILEGE)
                val hostService = ReporterHolder2.getHostService()
                if (hostService != null) {
                    // The success report carries status 0 with the fragment's hash and page key;
                    // the error branch reports 1 with the error code and message.
                    hostService.onErrorReported(PerfErrorEvent(privilegeFragment.hashCode(), 0, pageKey = privilegeFragment.pageKey))
                }
            }
            is ErrorState12 -> {
                // The error path hides the same bottom panel as success, then notifies the
                // fragment's error callback before logging.
                privilegeFragment.getBottomPanel()?.setGone()
                privilegeFragment.onErrorCallback?.invoke()
                privilegeFragment.loadEndTime = SystemClock.elapsedRealtime()
                val logEvent = LiveEventFactory.createEvent("livesdk_subscribe_privilege_intro_failed")
                privilegeFragment.fillEventCommon(logEvent)
                // The failure reason is the fixed text "api error"; the actual code and message go
                // only to the performance report below.
                logEvent.putValue("api error", "fail_reason")
                logEvent.send()
                // errorReported is set after the failure event is sent, whether or not a host
                // service exists for the performance report.
                privilegeFragment.errorReported = true
                val hostService = ReporterHolder2.getHostService()
                if (hostService != null) {
                    hostService.onErrorReported(PerfErrorEvent(privilegeFragment.hashCode(), 1, t.code.toString(), t.message, privilegeFragment.pageKey))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
