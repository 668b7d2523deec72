/*
 * Renders the subscription privilege detail page when its state changes: a success state fills in
 * the fragment's data, buttons, banner, tabs and title, and then logs the show event; an error
 * state closes the page and reports the failure. All the work is done by writing fields and views
 * on the one fragment passed in, so the observer holds no state of its own. Within the success
 * branch, the order matters: the response data and the anchor flag are stored first, because the
 * button, banner, tab and analytics steps later read them back from the fragment.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdk.subscribe.model.BannerBackground
import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * Observes values of type Any and casts each one to PrivilegeDetailState; the type parameter T is
 * not used by any member.
 */
class PrivilegeDetailObserver<T>(val fragment: SubscriptionPrivilegeDetailFragment) : Observer<Any> {
    /**
     * The cast throws ClassCastException for any value that is not a PrivilegeDetailState, and a
     * subtype other than the two handled ones ends in NoWhenBranchMatchedException, so the
     * LiveData feeding this observer must only emit these two states.
     */
    override fun onChanged(value: Any) {
        when (val state = value as PrivilegeDetailState) {
            is PgcSubscriptionDetailState -> {
                // 加载成功
                fragment.bodyContainer?.setGone()
                // Stored before loadPageData runs so that the call below receives this state's
                // response rather than a previous one.
                fragment.responseData = state.responseData
                // Page data is loaded only while no tab is selected, so later success states
                // refresh the views without reloading the model's page.
                if (fragment.model.currentTab == null) {
                    fragment.model.loadPageData(fragment.room, fragment.responseData, PrivilegeFragmentStatusXpRef(fragment))
                }
                // Only templates with tplType 2 are considered; the first one supplies
                // autoDiscount, e.g. a list of types [1, 2, 2] picks the second entry. If no
                // template matches, autoDiscount keeps whatever value it had before.
                fragment.templateData = state.templateList
                state.templateList?.templateList?.let {
                    val list = it.filter { template ->
                        template.tplType == 2
                    }
                    // 取优惠列表的第一个
                    val selectTemplate = ListHelper.itemAt(0, list)
                    if (selectTemplate != null) {
                        fragment.apply {
                            // A template with no offerInfo or no discount rate sets the discount
                            // to 0f rather than leaving the earlier value.
                            autoDiscount = selectTemplate.offerInfo?.discountRate ?: 0f
                        }
                    }
                }
                // Everything in this block depends on a non-null response; if it is null, only the
                // title, analytics and monitor steps after it run.
                fragment.responseData?.let { getSubPrivilegeDetailResponse ->
                    with(fragment) {
                        getSubPrivilegeDetailResponse.anchorDetail?.let { anchor ->
                            val isAnchorCurrentUser =
                                anchor.id > 0 && UserService.getInstance().user().currentUserId == anchor.id
                            // isAnchor stays as it was (possibly null) when the response has no
                            // anchorDetail, which matters for the "== false" and "!= true" checks
                            // below.
                            isAnchor = isAnchorCurrentUser
                            // 根据主播标志决定是否展示底部操作栏
                            footerContainer?.let { footer ->
                                ViewHelper.setVisibility(
                                    if (isAnchorCurrentUser &&
                                        !isCurrentUserAnchor() &&
                                        privilegeEntryInfo?.isOwnerFlag() != true) {
                                        // The footer is hidden only when all three hold: the
                                        // anchor is the viewer, isCurrentUserAnchor() is false,
                                        // and the entry is not flagged as owner.
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    },
                                    footer
                                )
                            }
                            // Read again after the visibility update above, so the bottom bar
                            // reacts to the footer state just set.
                            val footer = footerContainer
                            // The bottom bar is shown only when a footer exists but is not visible
                            // and the page was entered from the SUB_ONLY_VIDEO source; in all
                            // other cases, including a null footer, it is hidden.
                            if (footer != null && footer.visibility != View.VISIBLE) {
                                bottomBar?.let {
                                    ViewHelper.setVisibility(
                                        if (entryPoint == PrivilegeSource2.SUB_ONLY_VIDEO.source) View.VISIBLE else View.GONE,
                                        it
                                    )
                                }
                            } else {
                                bottomBar?.let { ViewHelper.setVisibility(View.GONE, it) }
                            }
                        }
                        // A null isAnchor fails this check, so the anchor status is set only when
                        // the anchor id matched the current user.
                        if (isAnchor == true && privilegeEntryInfo?.isOwnerFlag() != true) {
                            if (!isCurrentUserAnchor()) {
                                footerContainer?.hide()
                            }
                            // This status can still be replaced by "coin_disable" below, because
                            // the coin branch does not check isAnchor.
                            subscribeBtnStatus = "anchor_not_show"
                        }
                        // Popup mode uses popupButton as the action button and hides
                        // popupContainer, while page mode hides the popup button and shows
                        // popupContainer; the matching button becomes lottieBtn.
                        if (displayMode == PageDisplayMode.POPUP) {
                            popupButton?.let { VisibilityHelper.updateVisibility(View.VISIBLE, it) }
                            popupContainer?.hide()
                        } else {
                            popupButton?.hide()
                            popupContainer?.let { VisibilityHelper.updateVisibility(View.VISIBLE, it) }
                        }
                        val lottieBtn = if (displayMode == PageDisplayMode.POPUP) {
                            popupButton
                        } else {
                            pageButton
                        }
                        // Owner entries get a dimmed button at 40% alpha, but its click handling
                        // is still set by the branches below.
                        if (privilegeEntryInfo?.isOwnerFlag() == true && lottieBtn != null) {
                            ViewHelper.setAlpha(lottieBtn, 0.4f)
                        }
                        // The blocked path is skipped for the anchor, so an anchor viewing a
                        // blocked page falls into the available path.
                        if (getSubPrivilegeDetailResponse.isSubscribeBlocked() && isAnchor != true) {
                            // A single checker instance is shared by the tip text and the click
                            // listener created below.
                            val checkFormVariable = PgcForbiddenCheck(getSubPrivilegeDetailResponse)
                            // When recharge is not allowed, a fixed string is shown and the
                            // response's forbidden toast is not consulted.
                            if (!CanRechargeSetting.value) {
                                // 未成年限制
                                subscribeBtnStatus = "low_age_banned"
                                lottieBtn?.setText(discountButtonText)
                                tipView?.setText(ResHelper.getString(R.string.pq5))
                            } else {
                                subscribeBtnStatus = "subscribe_permission_banned"
                                lottieBtn?.setText(discountButtonText)
                                tipView?.let { tip ->
                                    val forbiddenToast = getSubPrivilegeDetailResponse.subscribePermission?.forbiddenToast
                                    tip.setText(
                                        if (forbiddenToast != null && forbiddenToast.hasContent()) {
                                            // The checker runs only when a non-empty forbidden
                                            // toast exists, just before that toast is used as the
                                            // tip text; otherwise a fixed string is used.
                                            checkFormVariable()
                                            getSubPrivilegeDetailResponse.subscribePermission?.forbiddenToast
                                        } else {
                                            ResHelper.getString(R.string.puw)
                                        }
                                    )
                                }
                            }
                            // Applied after either text branch, so the tip style is the same
                            // whichever message was chosen.
                            tipView?.let { ViewHelper.setTextStyle(it, 0) }
                            lottieBtn?.let {
                                // A blocked button still takes clicks, but they go to the
                                // forbidden-toast listener, not to the subscribe flow.
                                ViewHelper.setOnClickListener(
                                    it,
                                    ForbiddenToastClickListener2(
                                        fragment,
                                        getSubPrivilegeDetailResponse,
                                        checkFormVariable
                                    )
                                )
                            }
                            // Called with null arguments on both the blocked and the available
                            // path, right after the click listener has been set.
                            bindSubscribeButtons(null, null)
                            lottieBtn?.let {
                                ViewHelper.setAlpha(it, 0.4f)
                                // The blocked path also dims the button to 40% alpha, on top of
                                // any dimming from the owner check above.
                                it.applyStyle(R.style.a5m)
                                it.setRadius(ResHelper.dpToPx(8f).toInt())
                            }
                        } else {
                            // 订阅可用
                            // 根据不同状态设置按钮文案和颜色
                            lottieBtn?.setText(discountButtonText)
                            // In coin mode the button gets a separate style and a tip listener
                            // instead of the purchase listener, whatever the anchor state.
                            if (AdapterModelProvider.getModel(IHostAppContext::class.java).isCoin()) {
                                lottieBtn?.apply {
                                    applyStyle(R.style.a5k)
                                }
                                subscribeBtnStatus = "coin_disable"
                                lottieBtn?.let {
                                    ViewHelper.setOnClickListener(it, OemTipClickListener(fragment))
                                    it.setRadius(ResHelper.dpToPx(8f).toInt())
                                }
                            } else {
                                lottieBtn?.applyStyle(R.style.a5m)
                                // The check is "== false", so "available" is recorded only when
                                // anchor detail was present and did not match the viewer; a null
                                // isAnchor leaves the previous status.
                                if (isAnchor == false) {
                                    subscribeBtnStatus = "available"
                                }
                                lottieBtn?.let {
                                    ViewHelper.setOnClickListener(
                                        it,
                                        PgcPrivilegeClickListener(
                                            fragment,
                                            getSubPrivilegeDetailResponse
                                        )
                                    )
                                    // The 8dp corner radius is set on every button path after the
                                    // style is applied.
                                    it.setRadius(ResHelper.dpToPx(8f).toInt())
                                }
                            }
                            bindSubscribeButtons(null, null)
                            // Runs only on the available path, after the buttons are bound; the
                            // blocked path leaves the price tip untouched.
                            updatePriceTip()
                        }
                    }
                    // 设置banner
                    if (fragment.displayMode != PageDisplayMode.POPUP) {
                        // Banners are used only in popup mode; in page mode the banner view is
                        // hidden even if the response carries a banner.
                        fragment.bannerView?.setGone()
                    } else {
                        getSubPrivilegeDetailResponse.banner?.let { banner ->
                            val subLiveBanner = SubLiveBanner().apply {
                                id = banner.id
                                title = banner.title
                                image = banner.image
                                height = banner.height
                                width = banner.width
                                schemaUrl = banner.schemaUrl
                                text = banner.text
                                activityName = banner.activityName
                                textColor = banner.textColor
                                bannerBackground =
                                    banner.bannerBackground?.let { background ->
                                        BannerBackground().apply {
                                            leftBackgroundColor = background.leftBackgroundColor
                                            rightBackgroundColor = background.rightBackgroundColor
                                            backgroundImage = background.backgroundImage
                                        }
                                    }
                                hideNavigationBar = banner.hideNavigationBar
                            }
                            with(fragment) {
                                // The margin updater and the show tracker receive both the
                                // fragment and the response, so they can act after binding using
                                // this state's data.
                                SubBannerBinder.bindBanner(
                                    12f,
                                    subLiveBanner,
                                    bannerView,
                                    bannerStyle,
                                    bannerTitleView,
                                    bannerConfig,
                                    SubscribeEntranceMarginUpdater(fragment, getSubPrivilegeDetailResponse),
                                    BannerShowTracker(fragment, getSubPrivilegeDetailResponse)
                                )
                            }
                        }
                    }
                    fragment.apply {
                        // The tab views are looked up again on every success state and stored on
                        // the fragment; if the fragment has no view yet, they are all set to null
                        // and the tab section is skipped.
                        tabLayout = view?.findViewById(R.id.blx)
                        tabPlaceholder = view?.findViewById<View>(R.id.bly)
                        flContainer = view?.findViewById<FrameLayout>(R.id.vur)
                        if (tabLayout != null) {
                            val spaceInfo = getSubPrivilegeDetailResponse.spaceInfo
                            // Tabs appear only when the setting allows the preview tab and the
                            // space has at least one post; otherwise the tab layout is hidden in
                            // the else branch.
                            if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab() && spaceInfo != null && spaceInfo.postCount != 0L) {
                                // Tabs are built only while the layout is empty, so repeated
                                // success states do not add duplicate Benefit and Space tabs.
                                if ((tabLayout?.tabCount ?: 0) <= 0) {
                                    tabPlaceholder?.show()
                                    tabLayout?.show()
                                    val benefitTab = tabLayout?.newTab()
                                    // Both tabs inflate the same layout and differ only in the
                                    // label text and the tag; the tags "Benefit" and "Space"
                                    // identify the tabs.
                                    val view_benefit = ViewHelper.inflate(
                                        R.layout.dzw,
                                        ViewHelper.getLayoutInflater(view?.context ?: context),
                                        null
                                    )

                                    val tabName: TextView = view_benefit.findViewById(R.id.wbc)
                                    tabName.text = ResHelper.getString(R.string.t8f)
                                    benefitTab?.apply {
                                        setCustomView(view_benefit)
                                        tag = "Benefit"
                                    }
                                    benefitTab?.let {
                                        tabLayout?.addTab(it)
                                        // The show event is tracked only when a tab object was
                                        // created and added.
                                        PrivilegeTracker.track("benefit", "show", showEntrance, false)
                                    }
                                    // 第二个tab
                                    val spaceTab = tabLayout?.newTab()
                                    val view_space = ViewHelper.inflate(
                                        R.layout.dzw,
                                        ViewHelper.getLayoutInflater(view?.context ?: context),
                                        null
                                    )
                                    val tabName2: TextView = view_space.findViewById(R.id.wbc)
                                    tabName2.text = ResHelper.getString(R.string.t8q)
                                    spaceTab?.apply {
                                        setCustomView(view_space)
                                        tag = "Space"
                                    }

                                    // A mutable holder is used so the select listener created
                                    // below shares the same flag that was passed to the Space
                                    // tracking call.
                                    val clearTabs = BooleanHolder()
                                    // Only an explicit false turns the flag on and shows the
                                    // marker view; a null setting value leaves it false.
                                    if (SettingsHolder4.adSetting.value == false) {
                                        view_space.findViewById<View>(R.id.ofa)?.show()
                                        clearTabs.element = true
                                    }
                                    spaceTab?.let {
                                        tabLayout?.addTab(it)
                                        PrivilegeTracker.track("space", "show", showEntrance, clearTabs.element)
                                    }
                                    // 更改tablayout样式
                                    tabLayout?.apply {
                                        // After the layout height is changed, the updated params
                                        // are assigned back to the tab layout.
                                        setTabMode(1)
                                        resetTabPadding(this)
                                        val params = layoutParams as ViewGroup.LayoutParams
                                        params.height = ResHelper.dpToPx(40f).toInt()
                                        ViewHelper.setLayoutParams(this, params)
                                    }
                                    // The listener gets the Space tab's view and the shared flag,
                                    // so it can update them when tabs are switched.
                                    tabLayout?.addOnTabSelectedListener(
                                        PrivilegeTabSelectListener(
                                            fragment,
                                            view_space,
                                            clearTabs
                                        )
                                    )
                                    // 判断是否有自动跳转的逻辑
                                    val targetTab = this.privilegeEntryInfo?.schemaUri?.let { uri ->
                                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                            uri,
                                            "target_tab"
                                        )
                                    }
                                    // Selecting the Space tab is posted 500 ms later on the
                                    // fragment view, which happens only if the view exists at this
                                    // point.
                                    if (targetTab == "space") {
                                        view?.let {
                                            HandlerHook.viewPostDelay(it, SpaceTabSelectRunnable(fragment, spaceTab), 500L)
                                        }
                                    } else {
                                        benefitTab?.let {
                                            // When no auto-jump is requested, the empty view is
                                            // hidden for the Benefit tab instead.
                                            hideEmptyView(it)
                                        }
                                    }
                                }
                            } else {
                                tabLayout?.setGone()
                            }
                        }
                    }
                    // This block runs apart from the tab block above, and either of its two checks
                    // can show the preview title.
                    if (LiveSubOnlySpacePreviewSetting.enable()) {
                        // 判断是否需要显示预告图板块的tab
                        if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab()) {
                            val spaceInfo = getSubPrivilegeDetailResponse.spaceInfo

                            // Covers the same cases in which the tab block hid the tabs because of
                            // space info: no space info at all, or zero posts.
                            if (spaceInfo == null || spaceInfo.postCount == 0L) {
                                fragment.previewTitle?.show()
                            }
                        }
                        // 判断是否需要显示预告图板块的页面
                        if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage()) {
                            val data = fragment.model.atEmoteList
                            val length = data.size
                            // Matches a list with zero or one entry; for example, one entry shows
                            // the title and two do not.
                            if (length < 1 || length == 1) {
                                fragment.previewTitle?.show()
                            }
                        }
                    }
                }
                with(fragment) {
                    // Runs on every success state, even when the response was null.
                    bottomTipView?.let { ViewHelper.setTextClickListener(it, SubscribeClickListener2(fragment)) }
                    // 设置标题
                    val resId = if (!planTitle.isNullOrEmpty()) R.string.pwe else R.string.mfd
                    // The title view is looked up only once and then kept on the fragment.
                    if (titleView == null) {
                        titleView = view?.findViewById(R.id.title)
                    }
                    titleView?.setText(ResHelper.getString(resId, responseData?.anchorDetail.format()))
                    // The callback receives the same formatted text that was set on the title
                    // view.
                    titleCallback?.invoke(ResHelper.getString(resId, responseData?.anchorDetail.format()))

                    isPreloaded = state.isVip
                    hasTplCache = state.hasTplCache
                    isCloseClicked = true
                    // The data callback is invoked only when a response was stored.
                    responseData?.let { dataCallback?.invoke(it) }
                    model?.selectedTemplate?.offerInfo.applyOfferLabel()
                    model?.discountInfo.applyDiscountInfo()

                    // 上报页面展示埋点，只上报一次
                    val apiStartTime = state.durationMillis
                    val tplStartTime = state.tplStartTime
                    // loadEndTime and pageShowTime both come from elapsedRealtime, so they are
                    // measured on the same clock as loadStartTime.
                    loadEndTime = SystemClock.elapsedRealtime()
                    pageShowTime = SystemClock.elapsedRealtime()
                    // The flag is set before the event is built, so the show event is sent at most
                    // once per fragment even when more success states arrive.
                    if (!isShowReported) {
                        isShowReported = true
                        // For example, a load that started at 1,000 ms and ended at 1,450 ms on
                        // the elapsed clock gives 450.
                        val loadDuration = loadEndTime - loadStartTime
                        val tplCacheFlag = if (hasTplCache.isTrue()) 1 else 0
                        // Packs two flags into cache_status: the template cache is bit 0 and
                        // preload is bit 1, so cache only gives 1, preload only gives 2, and both
                        // give 3.
                        val preloadFlag = (if (isPreloaded.isTrue()) 1 else 0) shl 1
                        val packages = model.packageSummaries
                        val event = EventLog.newEvent("livesdk_subscribe_privilege_intro_show")
                        appendCommonParams(event)
                        event.addParam(loadDuration, "load_duration")
                        // These two latencies subtract the state's stored start values from the
                        // current wall-clock time, not from elapsedRealtime.
                        event.addParam(System.currentTimeMillis() - apiStartTime, "privilege_api_latency")
                        event.addParam(System.currentTimeMillis() - tplStartTime, "tpl_api_latency")
                        event.addParam(if (responseData?.subNoteInfo?.showNoteDetail == true) 1 else 0, "has_sub_note")
                        event.addParam(subscribeBtnStatus, "subscribe_btn_status")
                        event.addParam(tplCacheFlag + preloadFlag, "cache_status")
                        // The value is "1" when any entry of atEmoteList has a pinned package
                        // summary; it is sent as a string, unlike the numeric flags.
                        val isRecommend = if (model.atEmoteList.any { it.packageSummary?.isPinned == true }) "1" else "0"
                        event.addParam(isRecommend, "is_recommnd")
                        event.addParam(
                            formatPrice(ListHelper.itemAt(1, packages)?.priceInfo?.usdPriceAmountMicros),
                            "price_tier_second"
                        )
                        event.addParam(
                            formatPrice(ListHelper.itemAt(2, packages)?.priceInfo?.usdPriceAmountMicros),
                            "price_tier_third"
                        )
                        event.addParam(groupId, "group_id")
                        event.addParam(showEntrance, "show_entrance")
                        // The extra params are appended last, after all the fixed fields, just
                        // before sending.
                        appendExtraParams(event)
                        event.send()
                    }
                }
                val simpleName = fragment.javaClass.simpleName
                // The load and show monitors are reported on every success state, unlike the
                // analytics event above.
                PageLoadMonitor.reportPageLoaded(fragment.context, simpleName, null)
                PageLoadMonitor.reportPageShown(fragment.javaClass.simpleName, fragment.context, PageType.PRIVILEGE)
                // The success path reports an event with code 0, while the error branch reports 1
                // along with the state's code and message.
                HostServiceProvider.getHostService()?.onErrorReported(
                    PerfErrorEvent(fragment.hashCode(), 0, null, fragment.customParams, 12)
                )
            }

            is PgcErrorState -> {
                // 加载失败
                fragment.bodyContainer?.setGone()
                // The page is closed before the failure is logged, so onClose runs even if the
                // logging below throws.
                fragment.onClose?.invoke()
                fragment.apply {
                    // 上报加载失败事件
                    loadEndTime = SystemClock.elapsedRealtime()
                    val event = EventLog.newEvent("livesdk_subscribe_privilege_intro_failed")
                    appendCommonParams(event)
                    event.addParam("api error", "fail_reason")
                    event.send()
                    // loadFailed is set only after the failure event has been sent.
                    loadFailed = true
                    //上报错误
                    HostServiceProvider.getHostService()?.onErrorReported(
                        PerfErrorEvent(fragment.hashCode(), 1, state.code.toString(), state.message, fragment.customParams)
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
