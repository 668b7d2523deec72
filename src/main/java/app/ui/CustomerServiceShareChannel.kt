/*
 * Supplies a share panel entry that opens a customer service page for a point of interest and
 * reports show and click events. Both events carry the entry source, the POI id and a bizline tag
 * taken from the biz_line query parameter of openUrl. onShareStart opens the URL before it logs
 * the click. The remaining overrides return fixed values for the panel.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class CustomerServiceShareChannel(val shareParams: PoiDetailShareParams) : SharePanelItem {

    override fun reportShow() {
        // A null openUrl is parsed as an empty string, and a missing parameter also becomes empty;
        // in both cases the tag reports "close".
        val bizLine = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(shareParams.openUrl ?: ""),
            "biz_line"
        ) ?: ""
        EventTracker43.trackEventAll(
            "show_customer_service",
            mutableMapOf<String, String>().also {
                it["enter_from"] = shareParams.enterFrom
                it["poi_id"] = shareParams.poiId
                // Only a biz_line of exactly "2" is reported as "semi"; every other value,
                // including empty, is reported as "close".
                it["poi_bizline"] = if (bizLine == "2") "semi" else "close"
            }
        )
    }

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        val openUrl = shareParams.openUrl ?: ""
        // URLs with this prefix go to SmartRouter; any other URL, including an empty one, is
        // opened through SparkLauncher2 with a SparkContext set up by LJJLIIIJL.
        if (openUrl.startsWith("aweme")) {
            SmartRouter.buildRoute(context, openUrl).open()
        } else {
            SparkLauncher2(
                context = context,
                sparkContext = SparkContext().apply {
                    LJJLIIIJL(openUrl)
                }
            ).open()
        }
        // The parameter is read again from the same openUrl, so the click event carries the same
        // tag as the show event.
        val bizLine = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(openUrl),
            "biz_line"
        ) ?: ""
        EventTracker43.trackEventAll(
            "click_customer_service",
            mutableMapOf<String, String>().also {
                it["enter_from"] = shareParams.enterFrom
                it["poi_id"] = shareParams.poiId
                it["poi_bizline"] = if (bizLine == "2") "semi" else "close"
            }
        )
    }

    override fun getShareTarget(): ShareChannelType2 {
        return ShareChannelType2.ShareButton
    }

    override fun key(): String {
        return "poi_key_a_show_help_center"
    }

    override fun label(): String {
        return ""
    }

    override fun getLabelRes(): Int {
        return R.string.xzy
    }

    override fun getDisabledState(): Int {
        // Maps enable() to a flag, 1 when disabled and otherwise 0; since enable() returns true
        // here, the result is 0.
        return if (enable().not()) 1 else 0
    }

    override fun getTitleRes(): Int {
        return R.raw.icon_headset
    }

    override fun getFilledIconRes(): Int {
        return R.raw.icon_headset_fill
    }

    override fun getPriority(): Int {
        return 100
    }

    override fun getPlatform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getBadgeCount(): Int {
        return 0
    }

    override fun getCustomIconSize(): Float {
        return -1.0f
    }

    override fun onItemShown(view: View, sharePackage: BaseSharePackage) {}

    override fun bindIcon(imageView: ImageView, container: View, position: Int) {}

    override fun dismissOnClick(): Boolean {
        return true
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun onShareFinish(context: Context, sharePackage: BaseSharePackage) {}

    override fun onPanelDismiss() {}

    override fun showNewTag(): Boolean {
        return false
    }

    override fun needCheckPermission(): Boolean {
        return false
    }

    override fun isTextOnly(): Boolean {
        return false
    }

    override fun enable(): Boolean {
        return true
    }
}
