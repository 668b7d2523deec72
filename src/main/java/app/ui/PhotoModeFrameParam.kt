/*
 * Carries image paths, a CreativeInfo and a forceWebp flag for a photo-mode upload. isEqualTo
 * looks only at the paths: it compares their sizes and then the _0zQT.LLII results. So two params
 * that differ only in creativeInfo or forceWebp count as the same there.
 */
package app.ui

import X._0zQT
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

class PhotoModeFrameParam(val imagePaths: List<String>, val creativeInfo: CreativeInfo, val forceWebp: Boolean) : UploadTaskParam() {

    override fun isEqualTo(other: UploadTaskParam): Boolean {
        val param = other as? PhotoModeFrameParam
        return if (param == null) {
            false
        } else if (param === this) {
            true
        } else if (param.imagePaths.size != imagePaths.size) {
            false
        } else {
            _0zQT.LLII(imagePaths) == _0zQT.LLII(param.imagePaths)
        }
    }

    /**
     * Unlike isEqualTo, equality here requires all three fields to match, and hashCode mixes the
     * same three fields with multiplier 31, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoModeFrameParam) return false
        if (imagePaths != other.imagePaths) return false
        if (creativeInfo != other.creativeInfo) return false
        return forceWebp == other.forceWebp
    }

    override fun hashCode(): Int {
        var result = imagePaths.hashCode()
        result = 31 * result + creativeInfo.hashCode()
        result = 31 * result + forceWebp.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PhotoModeUploadFrameTaskParam(imageList=")
        sb.append(imagePaths)
        sb.append(", creativeInfo=")
        sb.append(creativeInfo)
        sb.append(", forceWebp=")
        sb.append(forceWebp)
        sb.append(')')
        return sb.toString()
    }
}
