/*
 * Lays out the login page with a QR-code login panel when the device and configuration allow it.
 * isQrLoginAvailable gates both setupLayout and setupTitle and is evaluated again on every call.
 * setupLayout sizes the login, title and QR containers from the measured window, anchors the title
 * and phone input to the QR container, and embeds a QR login fragment in a frame with a fresh view
 * id.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.tablet.impl.business.login.QRCodeLoginFragment
import com.ss.android.ugc.tiktok.lite.R

object LoginQrLayout : LoginLayout {
    /**
     * Pixel widths for wide, medium and narrow windows, paired in setupLayout with the start
     * margins below; they are resolved once, when the object initializes.
     */
    private val wideWidth = DP.toPx(358).resolve()
    private val mediumWidth = DP.toPx(300).resolve()
    private val narrowWidth = DP.toPx(280).resolve()
    private val wideMargin = DP.toPx(64).resolve()
    private val mediumMargin = DP.toPx(32).resolve()
    private val narrowMargin = DP.toPx(0).resolve()
    private val topMargin = DP.toPx(76).resolve()
    /**
     * The QR variant is read once and cached, and only values 1 and 2 enable QR login.
     */
    private val qrVariantFlag = LazyFactory2.create { QrVariants.getVariant() }

    override fun getLoginPageName(): String {
        // The page name follows the QR config flag alone, independent of isQrLoginAvailable.
        return if (LoginFlowSettings.getSettings().getQrLoginConfig().isQrLoginShown()) {
            "login_show_qr"
        } else "login"
    }

    override fun isQrLoginAvailable(): Boolean {
        val context = AppContextHolder7.instance.appContext
        if (DeviceFormUtil.instance.isTablet(context) || LoginBlocker.isBlocked(context)) return false
        val consentRegion = ComplianceServiceProvider.getPNSDeviceConsentService().getConsentRegion()
        // Each consent region needs its own non-empty URL, so an EU device with an empty EU URL
        // fails even when the US and ROW URLs are set. The general URL list and the fallback URL
        // must also be non-empty.
        return (consentRegion != ConsentRegion.EU || TabletUrlHolder.getEuTtpUrl().isNotEmpty()) &&
                (consentRegion != ConsentRegion.US || TabletUrlHolder.getUsTtpUrl().isNotEmpty()) &&
                (consentRegion != ConsentRegion.ROW || TabletUrlHolder.getRowTtpUrl().isNotEmpty()) &&
                TabletUrlHolder.getUrls2().isNotEmpty() && TabletUrlHolder.getTtpUrlFallback().isNotEmpty() &&
                Screen.measureScreenSize(null, null).let {
            // The screen is measured without an activity and must be at least 650 wide and 600
            // high, so a width of 649 fails.
            it.width >= 650 && it.height >= 600
        } && (qrVariantFlag.value == 1 || qrVariantFlag.value == 2)
    }

    override fun setupLayout(
        fragmentRootView: ConstraintLayout,
        loginRootViewContainer: ConstraintLayout,
        loginTitleTv: TuxTextView,
        childFragmentManager: FragmentManager,
        activity: HostActivity,
        isMajorTitleMoved: Boolean,
        bundle: Bundle?
    ) {
        // Nothing changes when the major title has moved or QR login is unavailable; the title
        // container is looked up between those two checks.
        if (isMajorTitleMoved) return

        // assign and initialize views
        val loginTitleContainer = fragmentRootView.findViewById<ConstraintLayout>(R.id.gpn)
        
        if (!isQrLoginAvailable()) return

        val qrFragment = QRCodeLoginFragment()
        // use local view for all the qr related view
        val qrCodeContainer = fragmentRootView.findViewById<ConstraintLayout>(R.id.rvi).apply {
            id = View.generateViewId()
        }
        val qrCodeFrame = fragmentRootView.findViewById<View>(R.id.rvh)
        val phoneNumberEt = fragmentRootView.findViewById<LinearLayout>(R.id.p58)
        val loginLogoView = fragmentRootView.findViewById<TuxIconView>(R.id.x5x)
        val screenHeight = Screen.measureScreenSize(activity, null).height
        val screenWidth = Screen.measureScreenSize(activity, null).width
        // decide width and margin according to window size
        val (containerWidth, startMargin) = when {
            // For example, height 900 with width 700 gets the wide width and 64dp margin, height
            // 750 with width 500 gets medium, and height 700 gets narrow with no start margin.
            screenHeight > 850 && screenWidth > 600 -> wideWidth to wideMargin
            screenHeight >= 710 -> mediumWidth to mediumMargin
            else -> narrowWidth to narrowMargin
        }
        // The top margin depends on width, not height: width 800 gives 0 and width 900 gives 76dp.
        val trueTopMargin = if (screenWidth < 850) {
            DP.toPx(0).resolve()
        } else {
            topMargin
        }
        val rootParams = loginRootViewContainer.layoutParams
        if (rootParams is ConstraintLayoutParams) {
                rootParams.width = containerWidth
                ViewHooks.setLayoutParams(loginRootViewContainer, rootParams)
                // The current bottom margin is read back so setMargins keeps it while it sets
                // start and top and resets end to 0.
                var loginContainerBottomMargin = 0
                if (loginRootViewContainer.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = loginRootViewContainer.layoutParams as ViewGroup.MarginLayoutParams
                    loginContainerBottomMargin = params.bottomMargin
                }
                RtlUtils4.setMargins(
                    loginRootViewContainer,
                   startMargin, trueTopMargin,
                   0, loginContainerBottomMargin)
            }
        val titleContainerParams = loginTitleContainer.layoutParams
        if (titleContainerParams is ConstraintLayoutParams) {
            titleContainerParams.width = containerWidth
            ViewHooks.setLayoutParams(loginTitleContainer, titleContainerParams)
        }
        val qrContainerParams = qrCodeContainer.layoutParams
        if (qrContainerParams is ConstraintLayoutParams) {
            qrContainerParams.width = containerWidth
            ViewHooks.setLayoutParams(qrCodeContainer, qrContainerParams)
            // The QR container keeps its bottom margin the same way but gets no start margin.
            var loginContainerBottomMargin = 0
            if (qrCodeContainer.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = qrCodeContainer.layoutParams as ViewGroup.MarginLayoutParams
                loginContainerBottomMargin = params.bottomMargin
            }
            RtlUtils4.setMargins(qrCodeContainer,
                0, trueTopMargin,
                0,loginContainerBottomMargin
            )
        }
        val titleParams = loginTitleTv.layoutParams
        // The title sits below the QR container and the phone input is centred on it vertically,
        // through the id generated above.
        if (titleParams is ConstraintLayoutParams) { titleParams.topToBottom = qrCodeContainer.id }
        val phoneParams = phoneNumberEt.layoutParams
        if (phoneParams is ConstraintLayoutParams) { phoneParams.topToTop = qrCodeContainer.id ;  phoneParams.bottomToBottom = qrCodeContainer.id}
        // The frame also gets a generated id, and the fragment is put into that id, so the
        // transaction targets this frame; the caller's bundle, possibly null, becomes its
        // arguments.
        qrCodeFrame.id = View.generateViewId()
        qrFragment.arguments = bundle
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(qrCodeFrame.id, qrFragment, null)
        fragmentTransaction.commit()
        ViewHooks.setConstraintLayoutVisibility(0, qrCodeContainer)
        
        // The phone input is shown only for heights of at least 710, the medium-layout threshold;
        // otherwise its visibility is left unchanged.
        if (screenHeight >= 710)
            ViewHooks.setLinearLayoutVisibility(0, phoneNumberEt)

        // Dark mode picks the light logo resource and light mode picks the dark one.
        loginLogoView?.setIconRes(
            if (ThemeUtils.isDarkMode(fragmentRootView.context)) {
                R.raw.icon_color_tiktok_logo_light
            } else {
                R.raw.icon_color_tiktok_logo_dark
            }
        )
        ViewHooks.setIconViewVisibility(loginLogoView, 0)
    }

    override fun setupTitle(
        loginTitleTv: TuxTextView,
        isMajorTitleMoved: Boolean
    ) {
        if (isMajorTitleMoved) return
        // Margins missing from the layout params count as 0 when they are kept.
        if (isQrLoginAvailable()) {
            // drop the top margin, keep the other margins
            val startMargin = (loginTitleTv.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val endMargin = (loginTitleTv.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val bottomMargin = (loginTitleTv.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            RtlUtils4.setMargins(loginTitleTv, startMargin, 0, endMargin, bottomMargin)
        }
    }
    
}
