/*
 * Describes the buy-together brick shown on the product page: title, button text, promotion and
 * price texts, the feed list and the current selection state. Equality and hashing cover only
 * those six constructor fields, so two instances that differ only in the mutable extra fields
 * compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed

class BuyTogetherVO(
    /**
     * 标题文案
     */
    val title: String?,
    /**
     * 操作按钮文案
     */
    val addToCartButtonText: String?,
    val promotion: LinkRichText?,
    /**
     * 价格描述文案
     */
    val bundlePrice: LinkRichText?,
    /**
     * 组件商品列表
     */
    val feedList: List<Feed>?,

    val state: BuyTogetherState?
) : BrickItem {

    /**
     * Fixed brick type, not part of equals or hashCode.
     */
    override val brickName: Int = PdpBrickType.BUY_TOGETHER.value

    override val brickStyle: BrickStyle?
        get() = null

    /**
     * Mutable and left out of equals, hashCode and toString.
     */
    var extra1: String? = null
    var extra2: String? = null
    var extra3: String? = null
    var extra4: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BuyTogetherVO) return false

        return title == other.title && addToCartButtonText == other.addToCartButtonText && bundlePrice == other.bundlePrice &&
            feedList == other.feedList && state == other.state && promotion == other.promotion
    }

    /**
     * Combines the same six fields as equals with the multiply-by-31 scheme, a null field counting
     * as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (addToCartButtonText?.hashCode() ?: 0)
        result = 31 * result + (promotion?.hashCode() ?: 0)
        result = 31 * result + (bundlePrice?.hashCode() ?: 0)
        result = 31 * result + (feedList?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BuyTogetherVO(title=$title, addToCartButtonText=$addToCartButtonText, promotion=$promotion, bundlePrice=$bundlePrice, feedList=$feedList, state=$state)"
}
