/*
 * Value holder for a custom icon image: an optional local file, placeholder color, aspect ratio,
 * an optional URL-getter callback, two resource ids and a scale. Its hand-written equals, hashCode
 * and toString cover every property, including urlList.
 */
package app.ui

import java.io.File

class CustomIconImageModel constructor(
    imageFile: File? = null,
    val placeHolderColor: Int = 0,
    val ratio: Float = 0f,
    val imageUrlsGetter: ((params: Function3<in String, in String, in MutableList<String>?, Unit>) -> Unit)? = null,
    val resourceId: String = "",
    val backupResourceId: String = "",
    val scale: Float = 1f,
) {
    val urlList: MutableList<String>? = null

    val imageFile: File? = imageFile

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomIconImageModel) return false

        if (urlList != other.urlList) return false
        if (imageFile != other.imageFile) return false
        if (placeHolderColor != other.placeHolderColor) return false
        // Floats are compared with compareTo rather than ==, so two NaN ratios count as equal and
        // 0.0f and -0.0f count as different, which matches the Float.hashCode used below.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (imageUrlsGetter != other.imageUrlsGetter) return false
        if (resourceId != other.resourceId) return false
        if (backupResourceId != other.backupResourceId) return false
        if (scale.compareTo(other.scale) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes each property in the same order as equals with the multiply-by-31 scheme, counting
        // a null as 0, so equal models give equal hashes.
        var result = urlList?.hashCode() ?: 0
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + placeHolderColor
        result = 31 * result + ratio.hashCode()
        result = 31 * result + (imageUrlsGetter?.hashCode() ?: 0)
        result = 31 * result + resourceId.hashCode()
        result = 31 * result + backupResourceId.hashCode()
        result = 31 * result + scale.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomIconImageModel(urlList=$urlList, imageFile=$imageFile, placeHolderColor=$placeHolderColor, ratio=$ratio, imageUrlsGetter=$imageUrlsGetter, resourceId=$resourceId, backupResourceId=$backupResourceId, scale=$scale)"
    }
}
