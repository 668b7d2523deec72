/*
 * Matches promotion coupon sub items for DiffUtil, where two sub items count as the same item only
 * when the objects are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModuleSubItem

class PromotionCouponDiffCallback : ItemComparator<PromotionCouponModuleSubItem>() {
    override fun areItemsTheSame(item1: PromotionCouponModuleSubItem, item2: PromotionCouponModuleSubItem): Boolean {
        return item1 == item2
    }

    override fun areContentsTheSame(item1: PromotionCouponModuleSubItem, item2: PromotionCouponModuleSubItem): Boolean {
        return PromotionCouponModuleSubItem::class.java == PromotionCouponModuleSubItem::class.java
    }
}
