/*
 * Carries media models plus an all-refresh flag, with equality by element identity: two instances
 * match only when flags and sizes match and each index holds the same object, so equal but newly
 * built models count as a change.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class MvTemplateMediaRefreshData(
    val mediaModelList: List<TikTokMediaModel> = mutableListOf(),
    val allRefresh: Boolean = true
){

    override fun toString(): String {
        return "MediaRefreshData(mediaModelList=$mediaModelList, allRefresh=$allRefresh)"
    }

    override fun hashCode(): Int {
        var result = mediaModelList.hashCode()
        result = 31 * result + allRefresh.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MvTemplateMediaRefreshData

        if (allRefresh != other.allRefresh) return false
        // Equal sizes keep every index below valid in the other list.
        if (mediaModelList.size != other.mediaModelList.size) return false
        // 按引用逐个比较列表元素
        mediaModelList.forEachIndexed { index, tikTokMediaModel ->
            if(tikTokMediaModel !== ListProtector.get(other.mediaModelList, index)) return false
        }

        return true
    }

}
