/*
 * Holds everything a header brick shows as one immutable value: media and images, labels, selling
 * points, banners, try-on data, creator video state and a promo sticker. Item identity is
 * delegated to DiffItemHelper, while content equality comes from the data class's generated equals
 * over all twenty constructor fields. No change payload is produced, so any field change counts as
 * a whole content change. Only previewMode affects the reported content type.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.PromoSticker
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPointsBase
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GlobalWaistBanner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class GlobalHeaderVO(
    val images: List<Image>,
    val skuImageCount: Int,
    val labels: List<ProductBannerLabel>,
    val isFavorite: Boolean?,
    val dynamicSellingPointsBase: DynamicSellingPointsBase?,
    val headerSellingPoints: SellingPointGroup?,
    val globalWaistBanner: GlobalWaistBanner?,
    val universalPromotionWaist: PromotionWaist?,
    val mediaItems: List<MediaItem>,
    val selectedIndex: Int?,
    val entranceBubble: EntranceBubble?,
    val enableHeaderMirrorBg: Boolean?,
    val tryOnData: TryOnData?,
    val tryOnModelImageCount: Int,
    val previewMode: Boolean,
    val creatorVideoEntrance: ECRichText?,
    val creatorVideoModel: CreatorVideoModel?,
    val hasReceivedCreatorVideoResponse: Boolean,
    val isFromCache: Boolean,
    val promoSticker: PromoSticker?,
) : BrickItem, ImagesProvider, ItemIdentifiable, ContentTypeSupplier, GodaNodeBinder {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; HeaderBannerVO reports
     * this same brick name.
     */
    override val brickName: Int = BrickType.HEADER.value

    /**
     * Being a body property, it is ignored by equality, and copy() gives the new instance
     * "undefined" again instead of the current value.
     */
    override var godaNodeId: String = "undefined"

    /**
     * The group id is discarded and nothing is stored.
     */
    override fun setGodaGroupId(groupId: String) {
    }

    /**
     * No own id is offered, so identity rests entirely on DiffItemHelper.isSameItem.
     */
    override fun getItemId(): String? {
        return null
    }

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return DiffItemHelper.isSameItem(this, newItem)
    }

    /**
     * This is data class equality, so isFromCache counts: a cached instance and a fresh one with
     * otherwise equal data differ. Any other DiffItem2 type is unequal.
     */
    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return this == newItem
    }

    /**
     * A null payload means changed items get no partial update data.
     */
    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun getBrickStyle(): BrickStyle? {
        return null
    }

    /**
     * For example, previewMode true gives 55004 and false gives 55005.
     */
    override fun getContentType(): Int {
        return if (previewMode) 55004 else 55005
    }
}
