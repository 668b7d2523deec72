/*
 * Carries the image paths for one frame upload and defines two kinds of sameness. isEqualTo
 * rejects other UploadTaskParam types and lists of a different size, then compares the results of
 * _0zQT.LLII on both lists. equals and hashCode instead use plain list equality, which depends on
 * order.
 */
package app.ui

import X._0zQT

class MvUploadFrameParam(val imagePaths: List<String>) : UploadTaskParam() {
    override fun isEqualTo(other: UploadTaskParam): Boolean {
        val param = other as? MvUploadFrameParam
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MvUploadFrameParam) return false
        return imagePaths == other.imagePaths
    }

    override fun hashCode(): Int {
        return imagePaths.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("MVUploadFrameTaskParam(imageList=")
        sb.append(imagePaths)
        sb.append(')')
        return sb.toString()
    }
}
