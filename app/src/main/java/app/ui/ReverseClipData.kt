/*
 * Mutable holder for replacement file paths. ReverseSlotTask fills replaceAudioPath and
 * replaceVCAudioPath and applies each of the three nullable paths only when it is non-null.
 * Equality, hashing and toString cover all four paths.
 */
package app.ui

class ReverseClipData {
    /**
     * This is the only non-null path, and ReverseSlotTask reads it without a null check.
     */
    var replaceVideoPath: String = ""
    var replaceVideoMagicPath: String? = null
    var replaceAudioPath: String? = null
    var replaceVCAudioPath: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseClipData) return false

        if (replaceVideoPath != other.replaceVideoPath) return false
        if (replaceVideoMagicPath != other.replaceVideoMagicPath) return false
        if (replaceAudioPath != other.replaceAudioPath) return false
        if (replaceVCAudioPath != other.replaceVCAudioPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = replaceVideoPath.hashCode()
        result = 31 * result + (replaceVideoMagicPath?.hashCode() ?: 0)
        result = 31 * result + (replaceAudioPath?.hashCode() ?: 0)
        result = 31 * result + (replaceVCAudioPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReverseClipData(replaceVideoPath=$replaceVideoPath, " +
                "replaceVideoMagicPath=$replaceVideoMagicPath, " +
                "replaceAudioPath=$replaceAudioPath, " +
                "replaceVCAudioPath=$replaceVCAudioPath)"
    }
}
