/*
 * Helper functions used by the banner classes. isLynxDisabled blocks lynx rendering when a setting
 * is on and the owning gift panel leaf is not enabled. buildLynxView checks isLynxDisabled, then
 * adds a UI flag to the URL and loads it with the leaf's fragment. bindPanelBanner fills a native
 * GiftPanelBannerView, wires its schema click, fixes its start margin and reports exposure.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.livesetting.gift.DisableRenderLynxBannerWhenClosePanel
import com.bytedance.android.livesdk.model.GiftPanelBanner
import listener.SchemaClickListener

object BannerHelper3 {

    /**
     * Returns true only when the DisableRenderLynxBannerWhenClosePanel switch is on and the parent
     * leaf is a GiftPanel whose isLeafEnabled is false. A null or non-GiftPanel parent never
     * counts as disabled.
     */
    fun isLynxDisabled(info: GiftPanelTopBannerInfo): Boolean {
        if (!DisableRenderLynxBannerWhenClosePanel.on()) {
            return false
        }
        val parent = info.parentLeaf
        if (parent is GiftPanel) {
            return !parent.isLeafEnabled
        }
        return false
    }

    fun buildLynxView(lynxView: BlastBannerView, info: GiftPanelTopBannerInfo, url: String, callback: ResultCallbackB): BlastBannerView? {
        val disabled = isLynxDisabled(info)
        // A disabled panel returns null before the view is touched, so callers get nothing to
        // show.
        if (disabled) {
            return null
        }
        val builder = EventBuilder7(url)
        builder.addStringParam("new_ui_container", GoalFeatureGate.isNewUi().toString())
        val finalUrl = builder.build()
        finalUrl.toString()

        // The fragment stays null when parentLeaf or its fragmentHolder is null, and load still
        // runs with that null.
        var fragment: Fragment? = null
        val parent = info.parentLeaf
        if (parent != null) {
            val holder = parent.fragmentHolder
            if (holder != null) {
                fragment = holder.getFragment()
            }
        }

        lynxView.load(finalUrl, null, fragment, LynxBannerLoadCallback(info), LynxBannerResultCallback(info, callback))
        return lynxView
    }

    fun bindPanelBanner(bannerView: GiftPanelBannerView, context: Context?, banner: GiftPanelBanner, info: GiftPanelTopBannerInfo) {
        bannerView.setData(banner)
        val schema1 = banner.schemaUrl
        val clickAction = PanelBannerClickAction(info, banner, context)
        val clickListener = SchemaClickListener(clickAction, schema1, 1)
        ViewUtils2.bindClick(bannerView, clickListener)

        var needsMarginReset = false
        val galleryInfo = info.giftGalleryInfo
        // The start margin drops to 0 when gallery info is missing or not enabled; otherwise the
        // margin is left as it is.
        if (galleryInfo == null || !galleryInfo.enabled) {
            needsMarginReset = true
        }
        if (needsMarginReset) {
            ViewImageUtils.setStartMargin(0, bannerView)
            bannerView.requestLayout()
        }

        val parent = info.parentLeaf
        // Reporting runs only for an enabled GiftPanel leaf whose compareItem differs from item,
        // so rebinding the same selection reports nothing. isCombo is true when currentTab is 16.
        if (parent is GiftPanel) {
            val leaf = parent
            if (leaf.isLeafEnabled) {
                val compareItem = info.compareItem
                val currentItem = info.item
                if (compareItem != currentItem) {
                    val isCombo = info.currentTab == 16
                    BannerReporter.reportBanner(
                        info.giftId,
                        isCombo
                    )
                }
            }
        }
    }
}
