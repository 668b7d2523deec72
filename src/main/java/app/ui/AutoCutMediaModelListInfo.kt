/*
 * Groups a nullable, reassignable media list with a compressed-file flag and a source type, and
 * toString lists sourceType first.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel

data class AutoCutMediaModelListInfo(
    var mediaList: List<AutoCutMediaModel>?,
    val useCompressMedia: Boolean, // 是否使用压缩后的文件
    val sourceType: MediaSourceType // 媒体提交的来源类型
) {
    override fun toString(): String {
        return "AutoCutMediaModelListInfo(sourceType=$sourceType, mediaList=$mediaList, useCompressMedia=$useCompressMedia)"
    }
}
