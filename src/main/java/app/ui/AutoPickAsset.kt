/*
 * Wraps a media model with its optional analysis result and mutable UI state: selection,
 * visibility, display name, thumbnail path and album name. It also derives a timestamp and a file
 * location from the model. Equality and hashing rest only on the model and the analysis result.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.model.AssetAnalysisResult
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.text.a0

class AutoPickAsset {

    /**
     * 底层媒体模型
     */
    val mediaModel: MediaModel
    
    /**
     * 选中状态
     */
    var isSelected: Boolean = false
    
    /**
     * 媒体分析结果
     */
    val analysisResult: AssetAnalysisResult?
    
    /**
     * 显示名称
     */
    var displayName: String? = null

    var isHidden: Boolean = false

     var thumbnailPath: String? = null

    var albumName: String? = null

    /**
     * A positive dateTaken wins; zero or a negative value falls back to date. For example,
     * dateTaken 0 and date 500 give 500.
     */
    val timestamp: Long
        get() = if (mediaModel.dateTaken > 0) mediaModel.dateTaken else mediaModel.date

    val fileUri: String
        get() = a0.LJJJJL("file://", mediaModel.path)

    /**
     * @param mediaModel 底层媒体模型
     * @param analysisResult 媒体分析结果
     */
    constructor(mediaModel: MediaModel, analysisResult: AssetAnalysisResult?) {
        this.mediaModel = mediaModel
        this.analysisResult = analysisResult
        // albumName is set once here from the model's album class through normalizeAlbumKey, and
        // can be reassigned later.
        this.albumName = normalizeAlbumKey(mediaModel.albumClass)
    }

    /**
     * isSelected, isHidden, displayName, thumbnailPath and albumName are ignored here, so changing
     * them never changes which wrappers compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPickAsset) return false
        if (mediaModel != other.mediaModel) return false
        if (analysisResult != other.analysisResult) return false
        return true
    }

    override fun hashCode(): Int {
        // This mirrors equals: a null analysis result adds 0 to the hash.
        return mediaModel.hashCode()  * 31 + (analysisResult?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AutoPickAsset(mediaModel=$mediaModel, analysisResult=$analysisResult)"
    }
}
