/*
 * Matches ComboSkuInfo entries for DiffUtil; two entries are the same item only when the objects
 * are equal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSkuInfo

class ComboSkuDiffCallback : ItemComparator<ComboSkuInfo>() {
    override fun areItemsTheSame(item1: ComboSkuInfo, item2: ComboSkuInfo): Boolean {
        return item1 == item2
    }

    override fun areContentsTheSame(item1: ComboSkuInfo, item2: ComboSkuInfo): Boolean {
        return ComboSkuInfo::class.java == ComboSkuInfo::class.java
    }
}
