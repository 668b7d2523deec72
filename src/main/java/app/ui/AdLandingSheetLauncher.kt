/*
 * Shows an ad landing page inside a TuxSheet and renders an optional bottom card under a landing
 * page. createSheet configures a SheetBuilder from the AdLandingData's tuxSheetConfig (overlay,
 * cancel rules, variant, heights, hideable, background colour) and attaches a pop-up behavior plus
 * dismiss and cancel listeners. It then shows the sheet at once, adjusts the fragment's views and
 * notifies the fragment through LandingPageAware and AdHostFragment when it implements them.
 * bindBottomCard inflates a card, chooses between a banner layout and a fallback avatar layout,
 * loads the author avatar and mounts the card at the bottom of a FrameLayout. The mounted card is
 * kept in bottomCardHolder so the next call can detach it first.
 */
package app.ui

import Y.ACListenerS135S0100000_16
import Y.ACListenerS90S0300000_16
import Y.ARunnableS95S0100000_10
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.cct.IOpenCCTUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.popup.AdLandingPagePopUpBehavior
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS262S0300000_16
import kotlin.jvm.internal.AwS543S0100000_16

class AdLandingSheetLauncher {


    /**
     * Created on first use and kept for the launcher's lifetime, so the card view survives between
     * bindBottomCard calls and can be removed on the next one.
     */
    val bottomCardHolder: BottomCardHolder by lazy {
        BottomCardHolder()
    }

    val lazyLabel by lazy {
        LazyLabel()
    }


    companion object {
        @JvmStatic
        fun createSheet(
            c: HostActivity,
            fragment: Fragment,
            yz: AdLandingData,
            yd: DismissCallback?,
            s: String?
        ): TuxSheet {
            val lu = SheetBuilder(false, 0)
            val sheet = lu.sheet

            sheet.contentFragment = fragment
            sheet.addTopMargin = false
            sheet.useAltSheetLayout = false
            sheet.navActions = null
            sheet.alignment = null

            if (fragment is DialogInterface.OnDismissListener) {
                sheet.dismissCallback = fragment
            }

            // Each nullable config field overrides the sheet only when it is set; a null leaves
            // the builder's default in place.
            yz.tuxSheetConfig.hasOverlay?.let {
                lu.sheet.hasOverlay = it
            }

            yz.tuxSheetConfig.cancelOnTouchOutside?.let { cancel ->
                lu.sheet.cancelOnTouchOutside = cancel
            }

            // The variant goes to the builder before the variant-specific height settings below
            // are applied.
            lu.setVariant(yz.tuxSheetConfig.variant)

            yz.tuxSheetConfig.dismissedOnBackKeyPressed?.let {
                lu.sheet.dismissOnBackPress = it
            }

            // Variant 2 gets full screen with peek and dynamic height offsets; any other non-zero
            // variant gets the default height ratio and full screen; variant 0 gets neither.
            if (yz.tuxSheetConfig.variant == 2) {
                lu.sheet.fullScreen = true
                lu.setOffsets(
                    yz.tuxSheetConfig.peekHeight,
                    yz.tuxSheetConfig.dynamicHeight,
                )
            } else if (yz.tuxSheetConfig.variant != 0) {
                lu.setHeightRatio(yz.tuxSheetConfig.defaultHeightRatio)
                lu.sheet.fullScreen = true
            }

            // Variant 1 also gets a fixed pixel height, for example a screenHeight of 2000 and a
            // ratio of 0.7 give 1400; toInt truncates any fraction.
            if (yz.tuxSheetConfig.variant == 1) {
                lu.sheet.fixedHeightPx =
                    (c.screenHeight * yz.tuxSheetConfig.defaultHeightRatio).toInt()
            }

            // hideable
            val hideable = yz.tuxSheetConfig.hideable
            if (hideable != null) {
                lu.sheet.hideable = hideable
            } else {
                AwS543S0100000_16(lu, 411)
            }

            // background
            val backgroundColor = yz.adlpExtraModel?.containerBgColor
            // Resolved up front because it serves both the empty-colour path and the parse-failure
            // path.
            val defaultColor = ThemeAttrResolver2.resolveColor(
                R.attr.a0l,
                c,
            )
            // A null or empty colour string falls straight back to the theme default.
            if (backgroundColor != null && backgroundColor.isNotEmpty()) {
                try {
                    // A null parse result becomes 0 before reaching NavBarColorProvider; a thrown
                    // exception uses the default colour and is reported.
                    val intColor = ColorParser.parse(backgroundColor)
                    lu.sheet.containerColor = (NavBarColorProvider(
                        intColor ?: 0
                    )).getColor(c, null)
                } catch (e: Exception) {
                    lu.sheet.containerColor = defaultColor
                    e.reportException()
                }
            } else {
                lu.sheet.containerColor = defaultColor
            }

            // The sheet's top offset equals the status bar height.
            SheetBuilder.setTopOffset(lu, ContextWrapper2.getStatusBarHeight(c))

            val behavior = AdLandingPagePopUpBehavior(
                c,
            ).apply {
                rawAd = yz.awemeRawAd
                popUpConfig = popUpConfig
                hostFragment = fragment
            }
            // Draggability changes only when the config sets it; the ?: true only satisfies the
            // nullable read.
            if (yz.tuxSheetConfig.dragable != null) {
                behavior.setDraggable(yz.tuxSheetConfig.dragable ?: true)
            }

            val sheet1 = lu.sheet
            sheet1.behavior = behavior
            sheet1.dismissCallback = yd
            sheet1.cancelListener = AdSheetCancelListener(
                fragment,
                yz,
            )

            // The sheet is shown with tag s before the fragment's views are looked up below.
            sheet1.showNow(c.supportFragmentManager, s)

            val view = fragment.view
            // The more-menu stays visible unless hideMoreMenu is exactly true; null counts as
            // show.
            val z = yz.tuxSheetConfig.hideMoreMenu != true

            if (view != null) {
                view.findViewById<View>(R.id.svd)?.run {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    val i =
                        if (!z) 8 else 0
                    ViewUtils2.setVisibility(i, this)
                }
            }
            // For LandingPageAware fragments the dispatch object is handed to HandlerHook.viewPost
            // with the fragment's view; with no view yet it is invoked immediately instead.
            if (fragment is LandingPageAware) {
                with(fragment as LandingPageAware?) {
                    this?.let {
                        AwS262S0300000_16(
                            fragment,
                            it,
                            sheet1,
                            15,
                        ).let { dispatch ->
                            val fragmentView = fragment.view
                            if (fragmentView != null) {
                                HandlerHook.viewPost(fragmentView, ARunnableS95S0100000_10(dispatch, 170))
                            } else {
                                dispatch.invoke()
                            }
                        }
                    }
                }
            }

            // The PAGE_SELECT event is reported only after the sheet has been shown.
            if (fragment is AdHostFragment) {
                (fragment as AdHostFragment?)?.reportEvent(
                    LandingEvent.PAGE_SELECT,
                )
            }

            return sheet1
        }
    }

    /**
     * Rebuilds the bottom card each time it is called; nothing changes when the extra model or raw
     * ad is missing.
     */
    fun bindBottomCard(
        c: HostActivity?,
        layout: FrameLayout?,
        yz: AdLandingData,
    ) {
        val value = bottomCardHolder
        val s0300000 =
            ACListenerS90S0300000_16(yz, this, c, 1)
        // Returning here leaves the layout and any previously mounted card untouched.
        if (yz.adlpExtraModel == null || yz.awemeRawAd == null) {
            return
        }

        // The container is hidden and emptied before a new card is built, so a failure further
        // down leaves it hidden.
        if (layout != null) {
            ViewUtils2.setLayoutVisibility(8, layout)
            ViewUtils2.removeAllViews(layout)
        }

        // The previous card is detached and forgotten so two cards never stay mounted at once.
        value.cardView?.let { v ->
            layout?.let {
                ViewUtils2.detachView(v, it)
            }

        }
        value.cardView = null
        // Inflated without a root, so the card has no parent yet; the cast fails if the layout's
        // root is not a RelativeLayout.
        val inflate = ViewUtils2.inflateLayout(
            R.layout.d5n,
            ViewUtils2.toLayoutContext(c),
            null,
        ) as RelativeLayout
        val findViewById = inflate.findViewById<TextView>(R.id.zd)
        val findViewById2 = inflate.findViewById<TextView>(R.id.z_)
        val re = inflate.findViewById<BannerAvatarView>(R.id.a4p)
        // The banner avatar is the image target by default; the non-banner branch switches it to
        // ca.
        var avatarView: SmartImageView = re
        val ca = inflate.findViewById<CornerRadiusSetter>(R.id.zf)

        val awemeRawAd2 = yz.awemeRawAd
        val author = yz.adlpExtraModel?.author

        // The bottom banner card is shown only for plain web ads whose banner is version 1
        val showBanner = run banner@{
            if (awemeRawAd2 == null) return@banner false
            if (author != null && author.isAdFake) return@banner false
            val nativeAuthorInfo3 = awemeRawAd2.nativeAuthorInfo
            // Requires a bottom banner, type "web", no third-party app jump and an empty openUrl.
            if (nativeAuthorInfo3 == null || nativeAuthorInfo3.bottomBanner == null
                || awemeRawAd2.shouldWebUrlJumpThirdApp
                || awemeRawAd2.type != "web"
                || !TextUtils.isEmpty(awemeRawAd2.openUrl)
            ) return@banner false
            // Without a web URL the ad must use a lynx-rendered site that has a lynx scheme.
            if (TextUtils.isEmpty(awemeRawAd2.webUrl)) {
                val siteConfig = awemeRawAd2.nativeSiteConfig
                if (siteConfig == null || siteConfig.renderType != "lynx"
                    || TextUtils.isEmpty(siteConfig.lynxScheme)
                ) return@banner false
            }
            if (awemeRawAd2.isDisableUserprofileAdLabel) return@banner false
            // The CCT service is optional; if it would open the web URL in a custom tab, no banner
            // is shown.
            val utils = pluggableSpi(IOpenCCTUtils::class.java) as IOpenCCTUtils?
            if (utils != null && utils.shouldOpenCCT(awemeRawAd2.webUrl)) return@banner false
            // For system-browser ads with full-screen profile landing and a real author, an author
            // URL, a missing or unparseable openUrl, or an unsupported scheme and URL all suppress
            // the banner.
            if (awemeRawAd2.isOpenSystemBrowser) {
                val webUrl = awemeRawAd2.webUrl
                if (webUrl != null && StringUtils3.isNotEmpty(webUrl)
                    && awemeRawAd2.isEnableFullScreenProfileLandingPage && author != null
                    && !author.isAdFake
                ) {
                    if (!TextUtils.isEmpty(awemeRawAd2.authorUrl)) return@banner false
                    val openUrl = awemeRawAd2.openUrl ?: return@banner false
                    val uri = UriProtector.parse(openUrl) ?: return@banner false
                    val scheme = uri.scheme
                    if (scheme == null || !AdConfig.isSchemeSupported(scheme) && !AdConfig.isUrlSupported(openUrl)) {
                        return@banner false
                    }
                }
            }
            // Only version exactly 1 passes; a null banner or version yields false.
            awemeRawAd2.nativeAuthorInfo?.bottomBanner?.version == 1
        }

        if (showBanner) {
            findViewById.setTextSize(14.0f)
            // Uses the author's nickname when needUseAuthorNickName is true; otherwise it uses the
            // banner's recommend text.
            val nickname =
                if (yz.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.needUseAuthorNickName == true) yz.adlpExtraModel?.author?.nickname else yz.awemeRawAd?.nativeAuthorInfo?.bottomBanner?.recommendText

            findViewById.text = nickname
            findViewById2.text = yz.awemeRawAd?.homepageBottomTextual

            ViewUtils2.setViewVisibility(re, 0)
            ViewUtils2.setVisibilityOf(ca, 8)
        } else {
            // Non-banner mode shows the corner image and the ad's button texts instead.
            ViewUtils2.setViewVisibility(re, 8)
            ViewUtils2.setVisibilityOf(ca, 0)
            findViewById.text = yz.awemeRawAd?.buttonText
            findViewById2.text = yz.awemeRawAd?.fakeAuthor?.buttonText
            avatarView = ca
        }
        avatarView.setPlaceholderImage(R.drawable.bt3)
        val avatarAuthor = yz.adlpExtraModel?.author
        if (avatarAuthor != null) {
            var urlModel: UrlModel? = null
            // Takes the first non-null of the medium, thumb and larger avatars, in that order.
            if (avatarAuthor.avatarMedium != null) {
                urlModel = avatarAuthor.avatarMedium
            } else if (avatarAuthor.avatarThumb != null) {
                urlModel = avatarAuthor.avatarThumb
            } else if (avatarAuthor.avatarLarger != null) {
                urlModel = avatarAuthor.avatarLarger
            }
            // Only the first URL is requested; runCatching swallows failures, so a bad request
            // leaves the placeholder showing.
            if (urlModel != null && urlModel.urlList != null && urlModel.urlList.isNotEmpty()) {
                runCatching {
                    val request = ImageRequestFactory.createRequest(urlModel.urlList[0])
                    request.target = avatarView
                    ViewUtils2.loadImage(request)
                }
            }
        }
        // The whole card is clickable.
        ViewUtils2.setOnClickListenerCompat(
            inflate,
            ACListenerS135S0100000_16(s0300000,
                121),
        )
        val findViewById3 = inflate.findViewById<TuxIconView>(R.id.zh)
        val iconSpec = IconSpec()
        iconSpec.iconRes = R.raw.icon_chevron_up_thin
        iconSpec.tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, c)
        findViewById3.setTuxIcon(iconSpec)
        // Stored before mounting so the next call can detach this card.
        value.cardView = inflate
        if (layout != null) {
            ViewUtils2.setLayoutVisibility(0, layout)
        }
        // Removed from any current parent first because ViewGroup.addView throws for a view that
        // already has one.
        value.cardView?.run {
            (parent as? ViewGroup)?.let { ViewUtils2.removeFromGroup(this, it) }
            if (layout != null) {
                // -1 is MATCH_PARENT width, -2 is WRAP_CONTENT height, and gravity 80 is
                // Gravity.BOTTOM.
                val layoutParams = FrameLayout.LayoutParams(-1, -2)
                layoutParams.gravity = 80
                layout.addView(this, layoutParams)
            }

        }
    }

}
