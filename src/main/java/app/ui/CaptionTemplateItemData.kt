/*
 * Holds one caption template's list-item data and download status. Equality is value equality over
 * every field except the attached effect, so two items built from different effect objects but
 * with the same template data and download status compare equal and hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class CaptionTemplateItemData(
    val data: CaptionTemplateData,
    val iconUrlList: List<String>,
    val isDownloaded: Boolean,
    val downloadProgress: Int,
    val downloadState: DownloadState,
    val isDownloadFailed: Boolean,
    @Transient val effect: Effect?
) {
    // effect 不参与 equals / hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CaptionTemplateItemData

        if (data != other.data) return false
        if (iconUrlList != other.iconUrlList) return false
        if (isDownloaded != other.isDownloaded) return false
        if (downloadProgress != other.downloadProgress) return false
        if (downloadState != other.downloadState) return false
        return isDownloadFailed == other.isDownloadFailed
    }

    /**
     * Combines the six fields that equals compares, in the same order, with the usual
     * multiply-by-31 scheme so that hashCode stays consistent with equals. Any field added to the
     * comparison must be added here too.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + iconUrlList.hashCode()
        result = 31 * result + isDownloaded.hashCode()
        result = 31 * result + downloadProgress
        result = 31 * result + downloadState.hashCode()
        result = 31 * result + isDownloadFailed.hashCode()
        return result
    }
}
