/*
 * Describes a preview load by a trim range in milliseconds, an image path and a realtime video
 * flag.
 */
package app.ui

data class PreviewLoadConfig(
    val trimStartMs: Long,
    val trimEndMs: Long,
    val imagePath: String,
    val useRealtimeVideoPreview: Boolean
) {
    override fun hashCode(): Int {
        // The hash starts from the path, then folds in flag, start and end with a 31 multiplier,
        // while equals still comes from the data class and compares all four fields.
        var result = imagePath.hashCode()
        result = 31 * result + useRealtimeVideoPreview.hashCode()
        result = 31 * result + trimStartMs.hashCode()
        result = 31 * result + trimEndMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreviewLoadConfig(imagePath=$imagePath, useRealtimeVideoPreview=$useRealtimeVideoPreview, " +
            "trimStartMs=$trimStartMs, trimEndMs=$trimEndMs)"
    }
}
