/*
 * Models an add-on order entry for a diffed list, with a mutable per-key selection map that the
 * helpers read. The diff methods treat every two entries as one item and compare contents by
 * data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonNotice
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonOrderButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonSkuMainOrder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonUIConfig
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class AddonOrder2(
    val skuInfos: List<SkuInfoVO>,
    val isSelected: MutableMap<String, Boolean>?,
    val addonTitle: String?,
    val type: Int?,
    val addOnNotice: AddonNotice?,
    val filterSku: List<String>?,
    val daInfo: String?,
    val addonOrderTitle: ECRichText?,
    val addonSkuToMainOrder: Map<String, AddonSkuMainOrder>?,
    val addonScene: Int?,
    val recommendScene: String?,
    val recommentSessionId: String?,
    val addonUIConfig: AddonUIConfig?,
    val addonOrderButton: AddonOrderButton?,
    val addonDisplayProductId: String?
) : DiffItem2 {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and toString;
     * flipping it never makes two entries differ.
     */
    var isChecked: Boolean = false
    /**
     * Collects keys mapped to true in map order; e.g. {a=true, b=false} gives [a], and a null map
     * gives an empty list.
     */
    fun selectedKeys() =
        mutableListOf<String>().apply {
            isSelected?.forEach {
                if (it.value) {
                    add(it.key)
                }
            }
        }

    /**
     * False for a null, empty or all-false map.
     */
    fun hasSelection() = isSelected?.isNotEmpty() == true && isSelected.containsValue(true)

    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Any AddonOrder2 counts as the same item; for other types the argument's own equals
        // decides.
        return if (item is AddonOrder2) true else item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        return item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? = null

    override fun toString(): String {
        return "AddonOrderVO(skuInfos=$skuInfos, isSelected=$isSelected, addonTitle=$addonTitle, type=$type" +
            ", addOnNotice=$addOnNotice, filterSku=$filterSku, daInfo=$daInfo" +
            ", addonOrderTitle=$addonOrderTitle, addonSkuToMainOrder=$addonSkuToMainOrder" +
            ", addonScene=$addonScene, recommendScene=$recommendScene" +
            ", recommentSessionId=$recommentSessionId, addonUIConfig=$addonUIConfig" +
            ", addonOrderButton=$addonOrderButton, addonDisplayProductId=$addonDisplayProductId)"
    }
}
