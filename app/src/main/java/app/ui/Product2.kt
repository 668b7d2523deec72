/*
 * Holds one product's listing, seller and share-preview data as read-only properties, each with a
 * default so a Product2 can be built from partial data; nothing in this file reads the values
 * beyond printing them.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class Product2(
    val id: String = "",
    val title: String = "",
    val queryParams: String = "",
    val deepLink: String = "",
    val price: String = "",
    val sales: String = "",
    val picture: UrlModel? = null,
    val sellerId: String = "",
    val sellerName: String = "",
    val sellerAvatar: UrlModel? = null,
    val pageLinkInfoString: String? = null,
    val showSharePreview: Boolean = false,
    val sharePreviewLynxUrl: String? = null,
    val sharePreviewLynxInitData: Map<String, Any>? = null,
) {
    /**
     * Prints the label Product, not Product2, followed by every constructor field in declaration
     * order, with the UrlModel and map fields shown through their own toString.
     */
    override fun toString(): String =
        "Product(id=$id, title=$title, queryParams=$queryParams, deepLink=$deepLink, price=$price, sales=$sales, " +
            "picture=$picture, sellerId=$sellerId, sellerName=$sellerName, sellerAvatar=$sellerAvatar, " +
            "pageLinkInfoString=$pageLinkInfoString, showSharePreview=$showSharePreview, " +
            "sharePreviewLynxUrl=$sharePreviewLynxUrl, sharePreviewLynxInitData=$sharePreviewLynxInitData)"
}
