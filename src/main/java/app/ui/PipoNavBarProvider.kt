/*
 * Builds a custom navigation bar for a Spark container from JSON carried in the page URL.
 * createTitleView does the work. It registers the container id, reads and parses the nav config,
 * and creates a transparent TuxNavBar. The bar gets a close icon, an optional headset icon and an
 * optional header image. The bar is kept in navBar, which setNavBarVisible later shows or hides;
 * the other setters do nothing.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.navigation.TuxNavBar
import com.google.gson.Gson
import com.ss.android.ugc.aweme.foundation.hybrid.PipoCustomerNavData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS271S0300000_25
import kotlin.jvm.internal.AwS419S0200000_25

class PipoNavBarProvider(private val sparkContext: SparkContext) : SparkTitleBarBase() {
    /**
     * Stays null until createTitleView succeeds, so setNavBarVisible has no effect before that.
     */
    private var navBar: TuxNavBar? = null

    override fun setBackClickListener(listener: View.OnClickListener?) {}

    override fun setNavBarListener(type: NavBarType?) {}

    override fun setCloseAllClickListener(listener: View.OnClickListener?) {}

    override fun setTitle(title: String?) {}

    override fun setNavBarVisible(visible: Boolean) {
        if (visible) {
            navBar?.let { ViewUtils2.setVisibility(it, View.VISIBLE) }
        } else {
            navBar?.let { ViewUtils2.setVisibility(it, View.GONE) }
        }
    }

    override fun setTitleColor(color: Int) {}

    override fun setNavBarColor(color: Int) {}

    override fun setNavBarLoading(isLoading: Boolean) {}

    override fun createTitleView(context: Context?): View? {
        (BnplSparkPlugin.activeContainerIds as ArrayList<String>).add(sparkContext.containerId)
        val sparkCtx = sparkContext

        try {
            val rawData = sparkCtx.getUrl()
            // The config comes from the URL's pipo_customer_nav_bar query parameter, URL-decoded
            // and parsed by Gson; malformed JSON throws into the catch below.
            val pipoNavInfoPre = run {
                val uri = UriProtector.parse(rawData)
                val param = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "pipo_customer_nav_bar")
                val decode = Uri.decode(param)
                Gson().fromJson(decode, PipoCustomerNavData::class.java)
            }
            navBar = TuxNavBar(context, null, 6)
            navBar?.let {
                ViewUtils2.applyDefaultLayoutParams(it, ConstraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            } ?: Unit

            val navActionGroup = NavActionGroup()
            navBar?.setNavBackground(Color.TRANSPARENT)

            TuxIconConfig().apply {
                applyDefaults()
                iconResId = R.raw.icon_x_mark
                setIconClickAction(AwS271S0300000_25(context, pipoNavInfoPre, sparkCtx, 19))
            }.let { navActionGroup.addHeaders(it) }

            // takeIf yields null when csUrl fails PipoErrorChecker.isValid, which ends the chain,
            // so the bar then carries only the close header.
            pipoNavInfoPre
                .takeIf { PipoErrorChecker.isValid(it.csUrl) }
                ?.let { TuxIconConfig() }
                ?.apply {
                    applyDefaults()
                    iconResId = R.raw.icon_headset_fill
                    setIconClickAction(AwS419S0200000_25(context, pipoNavInfoPre, 101))
                }
                ?.let { navActionGroup.addFooters(it) }

            navBar?.setNavActions(navActionGroup) ?: Unit
            val headerImage = pipoNavInfoPre.headerImage
            if (headerImage != null) {
                navBar?.let {

                    // Falls back to false when there is no valid top activity or no activity can
                    // be found from it.
                    val darkMode = run {
                        val topActivity = PipoServices.getAppContext().getValidTopActivity()
                        if (topActivity === null) {
                            return@run false
                        }
                        val activity = TuxDialogHelper.findActivity(topActivity)
                        if (activity === null) {
                            return@run false
                        }
                        activity != null && ThemeUtils.isDarkMode(activity)
                    }
                    ViewHelper5.addImageToBar(it, context, headerImage, darkMode)
                }
            }
            return this.navBar
        } catch (fail: Throwable) {
            // the failure is wrapped and dropped; no title bar is shown
            Result.failure<Nothing>(fail)
        }
        // Reached only through the catch, so any throwable while parsing or building gives no
        // title bar.
        return null
    }
}
