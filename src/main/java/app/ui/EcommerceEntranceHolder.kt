/*
 * Builds the e-commerce entry card inside a live profile panel from a user's ecommerceEntrance
 * data. bindEntrance picks one of two inflated layouts by the entrance's viewVersion: version 1
 * uses R.layout.bwf, and any other value uses R.layout.bwe. For each layout it then fills either a
 * showcase branch (entranceType 1) or a shop branch (entranceType 2). Each branch assembles a
 * report-parameter map, chooses between a legacy click dispatcher and a dedicated click listener,
 * and makes the root view visible. The companion object holds the selling-point filtering and
 * binding used by both layouts, plus a click-report helper driven by a ProfileSession.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.message.proto.EcommerceEntrance
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IECommerceShowcaseService
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import app.ecommerce.clicks.ClickDispatchListener2
import app.ecommerce.clicks.EcCardClickListener
import app.ecommerce.clicks.ProductCardClickListener2
import app.ecommerce.clicks.ShowcaseVisitClickListener

/**
 * Profile section that shows a shop or showcase entry. All rendering happens in bindEntrance,
 * which returns false when nothing can be bound. The instance remembers the last layout version so
 * it can reuse or rebuild its inflated child across binds.
 */
class EcommerceEntranceHolder(cardContext: CardContext) : ClickableProfileSection(cardContext) {

    /**
     * Layout version used by the previous bind. It starts at -1, so the first bind clears the
     * root's children unless the entrance reports -1 itself. A null entrance or a null version is
     * stored as 0, which sends the next bind down the non-version-1 path.
     */
    var lastViewVersion = -1

    override val cardType: CardType8
        get() = CardType8.ECOM

    override val layoutResId: Int
        get() = R.layout.bwg

    /**
     * Evaluated once at construction, unlike the cardType and layoutResId getters. Later changes
     * to relation or settings in cardContext do not re-enable or disable the section.
     */
    override val isEnabled: Boolean =
        cardContext.relation.isRoomAnchor || cardContext.relation.isOtherAnchor || cardContext.settings.coHostEnable

    /**
     * Intentionally empty; the card's content depends on a User and is bound in bindEntrance.
     */
    override fun bindView() {
    }

    /**
     * Returns false when there is no root view, no entrance, or an entranceType other than 1 or 2.
     * Returns true when the type is known, even if its info object is missing, in which case the
     * card stays hidden.
     */
    override fun bindEntrance(user: User, data: Any?): Boolean {
        // The card is hidden first, and only a branch that has data to show makes it visible
        // again. A stale card from an earlier user therefore never stays on screen after a failed
        // bind.
        rootView?.setVisibility(View.GONE)
        val view = rootView ?: return false
        // Switching version drops the old inflated child. The childCount == 0 checks below then
        // inflate the layout that matches the new version. When the version is unchanged, the
        // existing child is reused and only its contents are rebound.
        if (lastViewVersion != user.ecommerceEntrance?.viewVersion && view is ViewGroup) {
            view.clearChildren()
        }
        lastViewVersion = user.ecommerceEntrance?.viewVersion ?: 0
        if (lastViewVersion == 1) {
            val entrance = user.ecommerceEntrance ?: return false
            // Inflation happens only for a FrameLayout root with no children. The child is themed
            // with R.style.wo and added with attachToRoot false, so addView attaches it exactly
            // once.
            if (view is FrameLayout && view.childCount == 0) {
                view.addView(
                    LayoutInflater.from(ThemedContext(view.context, R.style.wo)).inflate(
                        R.layout.bwf, view, false))
            }
            when (entrance.entranceType) {
                // 橱窗入口
                1 -> {
                    // A showcase entrance without showcaseEntranceInfo counts as bound but leaves
                    // the card GONE.
                    val showcaseEntrance = entrance.showcaseEntranceInfo ?: return true
                    view.setVisibility(View.VISIBLE)
                    // The title is a formatted string that takes the user's nickname as its
                    // argument.
                    view.findViewById<TextView>(R.id.ujp).setText(view.context.getString(R.string.jqi, user.nickName))
                    // Copied to a mutable map so the report parameters can carry extra keys. Both
                    // this map and the showcaseAction map go to the showcase service and to the
                    // click listener.
                    val baseReportParam: MutableMap<String, Any> =
                        mapOf(
                            "author_type" to storeTypeName(entrance.creatorType),
                            "source_previous_page" to "live_half_screen_profile"
                        ).toMutableMap()
                    val showcaseAction: Map<String, String> =
                        BtmTokens.getReportParamsForView(view, "c2505.d48421")
                    // Selling points for the showcase are bound without excluding type 1, because
                    // this entrance has no identity label.
                    val sellingPoint = showcaseEntrance.sellingPoint
                    if (sellingPoint != null) {
                        val flowLayout = view.findViewById<SingleLineFlowLayout>(R.id.u24)
                        bindSellingPoints(flowLayout, sellingPoint, false)
                    }
                    // In the legacy layout, the arrow-like grw view is hidden and clicks are
                    // routed through ClickDispatchListener2 with a fixed code. Otherwise grw is
                    // shown and a ShowcaseVisitClickListener carries the full report context.
                    if (LiveCenterDataManager.config.legacyLayout) {
                        view.findViewById<View>(R.id.grw).setVisibility(View.GONE)
                        view.setThrottledClick(ClickDispatchListener2(this, 48))
                    } else {
                        view.findViewById<View>(R.id.grw).setVisibility(View.VISIBLE)
                        // Search context for the current entry source, with an empty second
                        // argument. A missing search_id or search_result_id becomes null in the
                        // calls below.
                        val searchParams: Map<String, String> = SearchServiceDelegate.tracker.fetchSearchParams(enterFrom, "")
                        val searchId = searchParams["search_id"]
                        val searchResultId = searchParams["search_result_id"]
                        // The showcase service is optional. When pluggableSpi yields null, the
                        // service call is skipped but the click listener is still installed.
                        val showcaseService = IECommerceShowcaseService::class.java.pluggableSpi()
                        if (showcaseService != null) {
                            showcaseService.openShowcaseVisit(
                                enterFrom,
                                "live_half_screen_profile",
                                "visit_shop",
                                user.idStr,
                                isLiveRoomMode,
                                user.followInfo.followStatus.toInt(),
                                null,
                                searchId,
                                searchResultId,
                                LiveCenterDataManager.currentRoom.idStr,
                                baseReportParam,
                                showcaseAction
                            )
                        }
                        view.setThrottledClick(
                            ShowcaseVisitClickListener(
                                this,
                                entrance,
                                user,
                                searchId,
                                searchResultId,
                                baseReportParam,
                                showcaseAction,
                                1
                            )
                        )
                    }
                    return true
                }
                // 店铺入口
                2 -> {
                    // A shop entrance without shopEntranceInfo is treated as bound and stays
                    // hidden.
                    val entranceInfo = entrance.shopEntranceInfo ?: return true
                    view.setVisibility(View.VISIBLE)
                    view.findViewById<TextView>(R.id.ujp).setText(entranceInfo.shopName)

                    // Report map for the shop entry. Search parameters are merged in afterwards,
                    // so a search key with the same name as an earlier key replaces it. The label
                    // branches below add logo-type keys before the map reaches the shop service
                    // and the click listener.
                    val logReportParams: MutableMap<String, Any> = mapOf(
                        "enter_from" to enterFrom,
                        "author_id" to user.idStr,
                        "author_type" to storeTypeName(entrance.creatorType),
                        "list_source_content_id" to LiveCenterDataManager.currentRoom.idStr,
                        "follow_status" to user.followInfo.followStatus,
                        "source_previous_page" to "live_half_screen_profile",
                        "entrance_type" to "visit_shop",
                    ).toMutableMap()
                    logReportParams.putAll(SearchServiceDelegate.tracker.fetchSearchParams(enterFrom, ""))

                    // With a store label, the code shows either the identity tag (when
                    // shopIdentityLabel exists) or the official seller icon, never both.
                    entranceInfo.storeLabel?.let { label ->
                        // 身份标签（认证标）
                        val identityLabel = label.shopIdentityLabel
                        if (identityLabel != null) {
                            val identityTv = view.findViewById<TuxTextView>(R.id.zi4)
                            ShopLabelBinder(identityTv)
                            val resolver = ColorResolver3(identityLabel)
                            identityTv.setText(identityLabel.identityLabelText)
                            identityTv.setTuxFont(92)
                            // Only the light-theme text and background colors are applied here;
                            // there is no dark-mode choice for the identity tag.
                            identityTv.setTextColor(ColorResolver3.resolveColor(identityLabel.identityLabelTextColorLight))

                            // The background, padding and logo load are applied only when a light
                            // logo exists. Without one, the tag shows as plain colored text.
                            identityLabel.identityLogoLight?.let { identityLabelLogoLight ->
                                identityTv.background = GradientDrawableBuilder().apply {
                                    // Background drawable with a 4dp stroke, filled with the
                                    // label's light background color.
                                    strokeWidth = 4.dp()
                                    defaultColor = ColorResolver3.resolveColor(identityLabel.identityLabelBgColorLight)
                                }.build(identityTv.context)

                                identityTv.setPadding(
                                    3.dp().pixelSize(),
                                    1.dp().pixelSize(),
                                    3.dp().pixelSize(),
                                    1.dp().pixelSize()
                                )

                                // A URL list is preferred over a single URI. If both are null, no
                                // image is requested and the tag keeps its text and background.
                                val identityLoader: LightenLoadRequest? = when {
                                    identityLabelLogoLight.urlList != null -> {
                                        ImageLoader11.to(ImageUrlModel2(identityLabelLogoLight.urlList))
                                    }

                                    identityLabelLogoLight.uri != null -> {
                                        ImageLoader11.to(identityLabelLogoLight.uri)
                                    }

                                    else -> null
                                }
                                // The logo loads asynchronously, and the callback receives the tag
                                // view and color resolver to finish styling once the image
                                // arrives.
                                identityLoader?.preloadAsyncWithListener(
                                    ImageLoadCallback6(
                                        identityTv,
                                        resolver,
                                        4
                                    )
                                )
                            }
                            identityTv.show()
                            // The fn1 view becomes visible only if selling points remain after
                            // type-1 points are removed. For example, types [1, 3] leave [3] and
                            // show fn1, while [1] alone leaves it hidden. This matches the
                            // exclusion applied when binding below.
                            entranceInfo.sellingPoint?.let { sellingPoint ->
                                val res = filterSellingPoints(sellingPoint, true)
                                if (res.isNotEmpty()) {
                                    view.findViewById<View>(R.id.fn1).setVisibility(View.VISIBLE)
                                }
                            }
                        } else {
                            // 电商标
                            val iconIv = view.findViewById<SmartImageView>(R.id.oy5)
                            // The labeled lambda lets the code leave early without returning from
                            // bindEntrance, so the selling points and click handling below still
                            // run.
                            label.officialLabel?.let label@{
                                val labelType = it.labelTypeStr
                                // True when labelTypeStr is null or blank. Both cases are reported
                                // as seller_logo_type "empty"; otherwise the label type fills both
                                // logo_type and seller_logo_type.
                                if (labelType?.isBlank() != false) {
                                    logReportParams["seller_logo_type"] = "empty"
                                } else {
                                    logReportParams["logo_type"] = labelType
                                    logReportParams["seller_logo_type"] = labelType
                                }

                                // Hidden until a usable image is found, so any early exit below
                                // leaves no empty icon slot.
                                iconIv.setVisibility(View.GONE)
                                val icon =
                                    (if (ServiceManager.get()
                                            .getService(ILiveOuterService::class.java)
                                            .isDarkMode(iconIv.context)
                                    ) {
                                        // In dark mode, the dark image is used only if it has
                                        // URLs; otherwise the code falls back to the light image.
                                        // In light mode, only the light image is considered.
                                        it.labelImageDark?.takeIf { img -> !img.urlList.isNullOrEmpty() }
                                            ?: it.labelImageLight

                                    } else {
                                        it.labelImageLight
                                    }) ?: return@label
                                // An image object without URLs is treated like no image.
                                if (icon.urlList.isNullOrEmpty()) return@label
                                iconIv.setVisibility(View.VISIBLE)
                                val params = iconIv.layoutParams
                                // Blue-V labels get a fixed 12dp square. Other labels keep a 13dp
                                // height and scale their width by the image's aspect ratio. For
                                // example, a 60x20 image gives a width of 13 * 60 / 20 = 39dp.
                                // When either dimension is not positive, a 42x13dp box is used
                                // instead, which also avoids dividing by zero.
                                if (it.labelType == OfficialLabelType.BLUE_V.value) {
                                    val size = 12.dp().pixelSize()
                                    params.width = size
                                    params.height = size
                                } else {
                                    if (icon.width > 0 && icon.height > 0) {
                                        params.width =
                                            13.dp().times(icon.width).div(icon.height)
                                                .pixelSize()
                                        params.height =
                                            13.dp().pixelSize()
                                    } else {
                                        params.width = 42.dp().pixelSize()
                                        params.height = 13.dp().pixelSize()
                                    }
                                }
                                // Layout params are reassigned so the new size triggers a
                                // relayout.
                                iconIv.layoutParams = params
                                val request: LightenLoadRequest = ImageRequestFactory.create(ImageUrlModel2(icon.urlList))
                                request.targetView = iconIv
                                request.submit()
                            }
                        }
                    }
                    entranceInfo.sellingPoint?.also { sellingPoint ->
                        val flowLayout = view.findViewById<SingleLineFlowLayout>(R.id.u24)
                        // Type-1 selling points are dropped exactly when an identity label is
                        // present. This keeps the flow layout consistent with the fn1 visibility
                        // decision above.
                        bindSellingPoints(
                            flowLayout,
                            sellingPoint,
                            entranceInfo.storeLabel?.shopIdentityLabel != null
                        )
                    }
                    // Same legacy or modern split as the showcase branch, but with the shop's own
                    // dispatch code, view-report token and ProductCardClickListener2.
                    if (LiveCenterDataManager.config.legacyLayout) {
                        view.findViewById<View>(R.id.grw).setVisibility(View.GONE)
                        view.setThrottledClick(ClickDispatchListener2(this, 49))
                    } else {
                        view.findViewById<View>(R.id.grw).setVisibility(View.VISIBLE)
                        val showcaseAction: Map<String, String> =
                            BtmTokens.getReportParamsForView(view, "c2505.d1818")
                        val showcaseService = IECommerceShowcaseService::class.java.pluggableSpi()
                        if (showcaseService != null) {
                            showcaseService.openShop(
                                entranceInfo.shopId,
                                "live_half_screen_profile",
                                null,
                                null,
                                logReportParams,
                                showcaseAction,
                                isLiveRoomMode
                            )
                        }
                        view.setThrottledClick(
                            ProductCardClickListener2(
                                this,
                                entrance,
                                entranceInfo,
                                logReportParams,
                                showcaseAction,
                                21
                            )
                        )
                    }
                    return true
                }
                else -> return false
            }
        } else {
            // Same entrance guard as the version-1 path, but this path inflates R.layout.bwe and
            // uses a different set of view ids.
            val entrance = user.ecommerceEntrance ?: return false
            if (view is FrameLayout && view.childCount == 0) {
                view.addView(
                    LayoutInflater.from(ThemedContext(view.context, R.style.wo)).inflate(
                        R.layout.bwe, view, false))
            }
            // Each branch runs inside a labeled run, so its early returns produce the value of the
            // when expression instead of leaving the method. The margin adjustment after the when
            // then runs for every entrance type.
            val bound = when (entrance.entranceType) {
                // 橱窗入口
                1 -> run showcase@{
                    val showcaseEntrance = entrance.showcaseEntranceInfo ?: return@showcase true
                    view.setVisibility(View.VISIBLE)
                    view.findViewById<TextView>(R.id.ujn).setText(R.string.hwj)
                    // Removes any width cap on the title so long names are not clipped by an
                    // earlier bind.
                    view.findViewById<TextView>(R.id.ujn).maxWidth = Int.MAX_VALUE
                    // The icon (oy4) and rating row (s2y) start hidden on every bind, and only the
                    // shop branch turns one of them back on.
                    view.findViewById<View>(R.id.oy4).setVisibility(View.GONE)
                    view.findViewById<View>(R.id.s2y).setVisibility(View.GONE)

                    val baseReportParam: MutableMap<String, Any> =
                        mapOf(
                            "author_type" to storeTypeName(entrance.creatorType),
                            "source_previous_page" to "live_half_screen_profile"
                        ).toMutableMap()
                    val showcaseAction: Map<String, String> =
                        BtmTokens.getReportParamsForView(view, "c2505.d48421")
                    // When formatSoldCount is non-blank, the raw soldCount is reported as
                    // sales_num and the formatted text is shown in v22. The elvis hides v22 only
                    // when the text is null or blank, because the let block's result is non-null.
                    showcaseEntrance.formatSoldCount?.takeIf { it.isNotBlank() }?.let {
                        baseReportParam["sales_num"] = showcaseEntrance.soldCount
                        view.findViewById<TextView>(R.id.v22).setText(
                            view.context.getString(R.string.hwy, it)
                        )
                        view.findViewById<View>(R.id.v22).setVisibility(View.VISIBLE)
                    } ?: view.findViewById<View>(R.id.v22).setVisibility(View.GONE)

                    // Legacy mode hides azq and uses a dispatch code; otherwise azq is shown and a
                    // ShowcaseVisitClickListener is used. The listener gets a different last
                    // argument from the version-1 path.
                    if (LiveCenterDataManager.config.legacyLayout) {
                        view.findViewById<View>(R.id.azq).setVisibility(View.GONE)
                        view.setThrottledClick(ClickDispatchListener2(this, 46))
                    } else {
                        view.findViewById<View>(R.id.azq).setVisibility(View.VISIBLE)

                        val searchParams: Map<String, String> = SearchServiceDelegate.tracker.fetchSearchParams(enterFrom, "")
                        val searchId = searchParams["search_id"]
                        val searchResultId = searchParams["search_result_id"]
                        val showcaseService = IECommerceShowcaseService::class.java.pluggableSpi()
                        if (showcaseService != null) {
                            showcaseService.openShowcaseVisit(
                                enterFrom,
                                "live_half_screen_profile",
                                "visit_shop",
                                user.idStr,
                                isLiveRoomMode,
                                user.followInfo.followStatus.toInt(),
                                null,
                                searchId,
                                searchResultId,
                                LiveCenterDataManager.currentRoom.idStr,
                                baseReportParam,
                                showcaseAction
                            )
                        }
                        view.setThrottledClick(
                            ShowcaseVisitClickListener(
                                this,
                                entrance,
                                user,
                                searchId,
                                searchResultId,
                                baseReportParam,
                                showcaseAction,
                                0
                            )
                        )
                    }
                    // Value of the labeled run, used as this branch's result for bound.
                    true
                }

                // 店铺入口
                2 -> run shop@{
                    // Missing shop info yields true through the label, so the margin update below
                    // still runs.
                    val entranceInfo = entrance.shopEntranceInfo ?: return@shop true
                    view.setVisibility(View.VISIBLE)
                    view.findViewById<TextView>(R.id.ujn).setText(entranceInfo.shopName)
                    view.findViewById<TextView>(R.id.ujn).maxWidth = Int.MAX_VALUE

                    // Shop report map for this layout. The search parameters merged next, the
                    // logo-type keys and sales_num are all added before the map reaches the shop
                    // service and EcCardClickListener.
                    val baseReportParam: MutableMap<String, Any> =
                        mapOf(
                            "enter_from" to enterFrom,
                            "author_id" to user.idStr,
                            "author_type" to storeTypeName(entrance.creatorType),
                            "list_source_content_id" to LiveCenterDataManager.currentRoom.idStr,
                            "follow_status" to user.followInfo.followStatus,
                            "source_previous_page" to "live_half_screen_profile",
                            "entrance_type" to "visit_shop",
                        ).toMutableMap()
                    baseReportParam.putAll(SearchServiceDelegate.tracker.fetchSearchParams(enterFrom, ""))
                    // The safe call makes this step depend on e9h existing in the inflated layout;
                    // it is skipped when the id is absent.
                    view.findViewById<View>(R.id.e9h)?.run {
                        attachTo(view.findViewById<LinearLayout>(R.id.of7))
                    }

                    view.findViewById<View>(R.id.oy4).setVisibility(View.GONE)
                    view.findViewById<View>(R.id.s2y).setVisibility(View.GONE)

                    val storeLabel = entranceInfo.storeLabel?.officialLabel

                    // Dark mode is read at bind time, so a theme change is reflected only on the
                    // next bind.
                    val darkMode = ServiceManager.get().getService(ILiveOuterService::class.java)
                        .isDarkMode(view.context)
                    // With no official label, seller_logo_type is reported as "empty" and there is
                    // no icon, which sends the layout to the rating fallback.
                    val icon = if (storeLabel == null) {
                        baseReportParam["seller_logo_type"] = "empty"
                        null
                    } else {
                        // Prefers the dark image only in dark mode and only if it has URLs;
                        // otherwise the light image is used, which may itself be null.
                        val image = if (darkMode && !storeLabel.labelImageDark?.urlList.isNullOrEmpty()) {
                            storeLabel.labelImageDark
                        } else {
                            storeLabel.labelImageLight
                        }
                        val labelType = storeLabel.labelTypeStr
                        if (labelType?.isBlank() != false) {
                            baseReportParam["seller_logo_type"] = "empty"
                        } else {
                            baseReportParam["logo_type"] = labelType
                            baseReportParam["seller_logo_type"] = labelType
                        }
                        image
                    }
                    // An icon with URLs takes priority over the rating display. It is sized by the
                    // same rules as the version-1 seller icon: 12dp square for blue-V, otherwise
                    // 13dp high with proportional width, or 42x13dp when the image size is
                    // unknown.
                    if (icon != null && !icon.urlList.isNullOrEmpty()) {
                        view.findViewById<View>(R.id.oy4).setVisibility(View.VISIBLE)
                        val iconView = view.findViewById<View>(R.id.oy4)
                        val params = iconView.layoutParams
                        if (storeLabel?.labelType == OfficialLabelType.BLUE_V.value) {
                            val size = 12.dp().pixelSize()
                            params.width = size
                            params.height = size
                        } else {
                            if (icon.width > 0 && icon.height > 0) {
                                params.width = 13.dp().times(icon.width).div(icon.height)
                                    .pixelSize()
                                params.height = 13.dp().pixelSize()
                            } else {
                                params.width = 42.dp().pixelSize()
                                params.height = 13.dp().pixelSize()
                            }
                        }
                        iconView.layoutParams = params
                        val request: LightenLoadRequest = ImageRequestFactory.create(ImageUrlModel2(icon.urlList))
                        // The target is fetched again and cast to ImageTargetView, so the oy4 view
                        // in this layout must implement that type.
                        request.targetView = view.findViewById<View>(R.id.oy4) as ImageTargetView
                        request.submit()
                    } else {
                        // 评分view
                        val ratingService = IECommerceShowcaseService::class.java.pluggableSpi()
                        // Without a usable icon, the code first tries a rating view built by the
                        // showcase service from the shop's rating fields. If the service or the
                        // view is null, it falls back to the plain shopRating text in s2y, and
                        // only when that text is not blank.
                        val ratingView = ratingService?.createRatingView(
                            view.findViewById(R.id.of7),
                            entranceInfo.rateDisplayStyle,
                            entranceInfo.shopRating,
                            entranceInfo.expRatePercentile,
                            entranceInfo.showRateNotApplicable
                        )
                        if (ratingService != null && ratingView != null) {
                            val parent = view.findViewById<ViewGroup>(R.id.of7)
                            // The created rating view must carry MarginLayoutParams; a 4dp start
                            // margin separates it from the content already in of7.
                            val params =
                                ratingView.layoutParams as ViewGroup.MarginLayoutParams
                            params.marginStart = 4.dp().pixelSize()
                            parent.addView(ratingView, params)
                        } else {
                            entranceInfo.shopRating?.takeIf { it.isNotBlank() }?.let {
                                view.findViewById<View>(R.id.s2y).setVisibility(View.VISIBLE)
                                view.findViewById<TextView>(R.id.s2q).setText(it)
                            }
                        }
                    }

                    // 销量
                    entranceInfo.formatSoldCount?.takeIf { it.isNotBlank() }?.let {
                        // Same sold-count rule as the showcase branch: sales_num gets the raw
                        // count while v22 shows the formatted one.
                        baseReportParam["sales_num"] = entranceInfo.soldCount
                        view.findViewById<TextView>(R.id.v22).setText(
                            view.context.getString(R.string.hwy, it)
                        )
                        view.findViewById<View>(R.id.v22).setVisibility(View.VISIBLE)
                    } ?: view.findViewById<View>(R.id.v22).setVisibility(View.GONE)

                    // Shop click handling for this layout. The shop service gets null for its
                    // action map here, and the card listener receives the report map and a fixed
                    // code.
                    if (LiveCenterDataManager.config.legacyLayout) {
                        view.findViewById<View>(R.id.azq).setVisibility(View.GONE)
                        view.setThrottledClick(ClickDispatchListener2(this, 47))
                    } else {
                        view.findViewById<View>(R.id.azq).setVisibility(View.VISIBLE)
                        val showcaseService = IECommerceShowcaseService::class.java.pluggableSpi()
                        if (showcaseService != null) {
                            showcaseService.openShop(
                                entranceInfo.shopId,
                                "live_half_screen_profile",
                                null,
                                null,
                                baseReportParam,
                                null,
                                isLiveRoomMode
                            )
                        }
                        view.setThrottledClick(
                            EcCardClickListener(
                                this,
                                entrance,
                                entranceInfo,
                                baseReportParam,
                                5
                            )
                        )
                    }
                    true
                }

                else -> false
            }

            // Reserves 24dp at the end of of7 when either the sales text or azq is visible, and 0
            // otherwise, so the info row does not run under them. Because this reads visibility
            // after the branch ran, it reflects the current bind.
            val params = view.findViewById<View>(R.id.of7).layoutParams
            val mp = params as ViewGroup.MarginLayoutParams
            mp.marginEnd = if (view.findViewById<View>(R.id.v22).getVisibility() == View.VISIBLE ||
                view.findViewById<View>(R.id.azq).getVisibility() == View.VISIBLE
            ) 24.dp().pixelSize() else 0
            view.findViewById<View>(R.id.of7).layoutParams = params
            return bound
        }
    }

    companion object {
        @JvmStatic
        fun bindSellingPoints(
            flowLayout: SingleLineFlowLayout,
            sellingPoints: List<EcommerceEntrance.SellingPoint>,
            excludeTypeOne: Boolean
        ) {
            // Filtering runs before the presenter is built, so only the surviving points become
            // items.
            val sellingPointInfo = filterSellingPoints(sellingPoints, excludeTypeOne)

            val presenter = SellingPointListPresenter(flowLayout)
            presenter.style = ItemStyleVariantD()
            // The style decides the spacing. When enabled6 is true, items are spaced 5dp
            // horizontally and 3dp vertically with a 1x8dp divider in the R.attr.dw color.
            // Otherwise spacing, divider and child margin are all reset to zero, which also clears
            // values left from a previous bind of the same layout.
            if (presenter.style.enabled6) {
                val horSpace = 5.dp().pixelSize()
                val verSpace = 3.dp().pixelSize()
                flowLayout.horizontalSpacing = horSpace
                flowLayout.verticalSpacing = verSpace
                flowLayout.setDivider(
                    GradientDrawableBuilder().apply {
                        defaultColorRes = R.attr.dw
                        width = 1.dp().pixelSize()
                        height = 8.dp().pixelSize()
                    }.build(presenter.context), 0
                )
            } else {
                flowLayout.horizontalSpacing = 0
                flowLayout.verticalSpacing = 0
                flowLayout.setDivider(null, 0)
                flowLayout.setChildHorizontalMargin(0)
            }
            // Each item carries only the point's text and type; the remaining SellingItem fields
            // are null.
            val items = sellingPointInfo.map {
                SellingItem(it.showText, it.sellingPointType, null, null, null)
            }
            presenter.bindItemList(SellingItemListInfo(items))
        }

        @JvmStatic
        fun filterSellingPoints(
            sellingPoints: List<EcommerceEntrance.SellingPoint>,
            excludeTypeOne: Boolean
        ) = sellingPoints.filter {
            // Removes type-1 points only when excludeTypeOne is true. For example, types [1, 2, 1]
            // become [2] with true and stay [1, 2, 1] with false.
            !(it.sellingPointType == 1 && excludeTypeOne)
        }

        @JvmStatic
        fun reportProfileCardClick(session: ProfileSession) {
            // Sends one click event built only from the session. enter_from is sent as an empty
            // string, while the listener's enterFrom goes under enter_from_merge. Numeric ids and
            // the follow status are turned into strings through templates.
            EventLogger13.trackEventAll(
                "livesdk_live_profile_card_module_click", mapOf(
                    "action_type" to session.listener.actionType,
                    "enter_from" to "",
                    "enter_from_merge" to session.listener.enterFrom,
                    "enter_method" to session.listener.enterMethod,
                    "click_module" to session.event.clickModule,
                    "card_click_view" to session.relation.relationKey,
                    "actual_room_id" to "${session.room.id}",
                    "actual_anchor_id" to "${session.room.ownerUserId}",
                    "user_id" to "${session.user.id}",
                    "to_user_id" to "${session.anchorId}",
                    "module_name" to "vertical_party",
                    "function_name" to "ecom",
                    "follow_status" to "${session.room.owner.followInfo.followStatus}",
                )
            )
        }
    }

    /**
     * Read from LiveCenterDataManager on every access, so each bind and report uses the source
     * info current at that moment.
     */
    val enterFrom: String
        get() = LiveCenterDataManager.sourceInfo.enterFrom

    /**
     * Also read on every access; it decides the live-room flag passed to the showcase and shop
     * calls.
     */
    val isLiveRoomMode: Boolean
        get() = LiveCenterDataManager.config.roomMode

    /**
     * Clicking the section only hides the card. The next bindEntrance decides again whether it
     * becomes visible.
     */
    override fun onSectionClick() {
        rootView?.visibility = View.GONE
    }
}
