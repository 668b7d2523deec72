/*
 * Immutable value for one batch gift entry: id, image, count, name and total price.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class GiftBatchPackageItem(
    val giftId: Long,
    val imageModel: ImageModel,
    val count: Int,
    val giftName: String,
    val totalPrice: Long
)
