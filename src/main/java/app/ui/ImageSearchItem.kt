/*
 * Defines the image search entry of an indexed panel: its name, icon, sort position, title, when
 * it is shown and what it launches. isAvailable gates the entry on login, two settings and the
 * author's region. fillExtras builds product and video details from the video and its anchor
 * products, then stores a callback that hands them to launchSearchByImage. getLogParams reports
 * the item's entrance as search entrance, second entrance and page name.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.getFromUserId
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.vision.model.ProductInfo
import com.ss.android.ugc.tiktok.lite.R

internal class ImageSearchItem : IndexedItem {

    override fun getName(): String {
        return "image_search"
    }

    override fun getIconRes(): Int {
        return R.raw.icon_image_search
    }

    override fun getSortOrder(): Int {
        return 1
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ymx)
    }

    /**
     * Shown only for a logged-in user with auto play off and fill mode on, and only when the
     * region check below passes; the black list setting is read only when the region is known.
     */
    override fun isAvailable(item: ItemContext): Boolean {
        val isLogin = ServiceManager.get().getService(IAccountService::class.java).userService().isLogin
        val autoPlayEnable = AutoPlayEnableSetting.lazyValue.value
        val isFillMode = FillModeSetting.lazyValue.value
        val region = item.aweme?.author?.region
        val blackList = if (region != null) {
            SettingsManager.getInstance().getValueSafely(
                "photo_search_feed_region_black_list",
                Array<String>::class.java, null
            )
        } else {
            null
        }
        // Hidden when the author's region is unknown, the black list is missing or the region is black-listed
        val blackRegionValid =
            region == null || blackList == null || region.uppercase() in blackList
        // For example, region "ab" with a black list holding "AB" makes blackRegionValid true, so
        // the entry is hidden; region "ab" with a list lacking "AB" lets the other checks decide.
        return isLogin && !autoPlayEnable && isFillMode && !blackRegionValid
    }

    override fun isDisabled(): Boolean {
        return false
    }

    override fun fillExtras(container: View, item: ItemContext) {
        val aweme = item.aweme

        val extra = if (aweme != null) {
            val anchorList = ServiceManager.get().getService(IECommerceAnchorService::class.java)
                .getAnchorProducts(aweme)
            hashMapOf<String, Any>().apply {
                // Only the first anchor product fills the single-product keys, and any missing id
                // or title is left out instead of being stored.
                anchorList?.firstOrNull()?.run {
                    productId?.let { put("product_id", it) }
                    sellerId?.let { put("seller_id", it) }
                    title?.let { put("product_title", it) }
                }
                aweme.aid?.let { put("video_id", it) }
                aweme.desc?.let { put("video_title", it) }
                aweme.author?.nickname?.let { put("video_author_nick_name", it) }
                aweme.getFromUserId()?.let { put("user_id", it) }
                // The list is put in every time, and it is empty when there are no anchor
                // products.
                put("product_info_list", arrayListOf<ProductInfo>().apply {
                    anchorList?.forEach { product ->
                        add(ProductInfo(product.productId.toString(), product.title))
                    }
                })
            }
        } else {
            // With no video the extras stay null, but the callback is still set and still launches
            // the search.
            null
        }

        // The callback keeps the video and extras built now, and reads previousPage from the
        // argument it gets when invoked.
        item.callback = {
            launchSearchByImage(aweme, container.context, extra, it.previousPage)
        }
    }

    override fun onExposure(item: ItemContext) {}
    override fun onPageSelected(position: Int) {}
    /**
     * The entrance fills three keys, while the module and raw photo source are fixed values.
     */
    override fun getLogParams(item: ItemContext): Map<String, String> {
        return mapOf(
            "search_entrance" to item.entrance,
            "enter_from_second" to item.entrance,
            "photo_search_module" to "pause_panel",
            "raw_photo_source" to "content_product_pic",
            "previous_page" to item.previousPage,
            "page_name" to item.entrance
        )
    }
}
