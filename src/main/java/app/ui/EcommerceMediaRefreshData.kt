/*
 * Refresh payload of e-commerce media models and an all-refresh flag, where equality needs the
 * same flag, the same size and the same object at every index; a list of equal but newly created
 * models counts as different.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel

class EcommerceMediaRefreshData(val mediaModelList: List<TikTokMediaModel> = mutableListOf(), val allRefresh: Boolean = true){

    override fun toString(): String {
        return "MediaRefreshData(mediaModelList=$mediaModelList, allRefresh=$allRefresh)"
    }

    /**
     * Content-based list hash stays consistent with identity equality, since identical elements
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = mediaModelList.hashCode()
        result = 31 * result + allRefresh.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EcommerceMediaRefreshData

        if (allRefresh != other.allRefresh) return false
        if (mediaModelList.size != other.mediaModelList.size) return false
        // 按引用逐个比较列表元素
        mediaModelList.forEachIndexed { index, tikTokMediaModel ->
            if(tikTokMediaModel !== ListProtector.get(other.mediaModelList, index)) return false
        }

        return true
    }

}
