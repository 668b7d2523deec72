/*
 * Holds a resolved font's names, file name and local path plus three flags as an immutable value,
 * with equality, hashing and a text form that all cover the same seven properties.
 */
package app.ui

class NleResolvedFontData(
    val fontName: String,
    val title: String,
    val fileName: String,
    val enableBgColor: Boolean,
    val localPath: String,
    val enableMaskBlurLightColor: Boolean,
    val isFromVGlobal: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NleResolvedFontData) {
            return false
        }
        // Two instances are equal only when all seven properties match, so two fonts that differ
        // only in localPath count as different.
        return fontName == other.fontName &&
            title == other.title &&
            fileName == other.fileName &&
            localPath == other.localPath &&
            enableBgColor == other.enableBgColor &&
            enableMaskBlurLightColor == other.enableMaskBlurLightColor &&
            isFromVGlobal == other.isFromVGlobal
    }

    /**
     * Combines the seven hashes in the same order equals compares them, multiplying by 31 at each
     * step, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = fontName.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + fileName.hashCode()
        result = result * 31 + localPath.hashCode()
        result = result * 31 + enableBgColor.hashCode()
        result = result * 31 + enableMaskBlurLightColor.hashCode()
        result = result * 31 + isFromVGlobal.hashCode()
        return result
    }

    override fun toString(): String =
        "NleResolvedFontData(fontName=$fontName, title=$title, fileName=$fileName, localPath=$localPath, " +
            "enableBgColor=$enableBgColor, enableMaskBlurLightColor=$enableMaskBlurLightColor, " +
            "isFromVGlobal=$isFromVGlobal)"
}
