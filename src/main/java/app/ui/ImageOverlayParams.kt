/*
 * Serializes an image overlay region into a JSONObject with fixed snake_case keys, and gives it
 * value semantics. The geometry and image settings come from RtcWaterMarkRegion. Geometry values
 * go through putNumberOrNaN, so non-finite numbers become the string "NaN" instead of stopping
 * serialization. Equality compares the region fields plus interactId, and hashing uses interactId
 * alone, which equal objects always share.
 */
package app.ui

import org.json.JSONObject

class ImageOverlayParams(
    val markId: String,
    val interactId: String
) : RtcWaterMarkRegion() {

    fun toJson(): JSONObject = JSONObject().apply {
        put("mark_id", markId)
        put("interact_id", interactId)

        // Routed through the helper because org.json rejects NaN and infinite doubles with a
        // JSONException; a width of Double.POSITIVE_INFINITY is written as "w": "NaN".
        putNumberOrNaN(x, "x", this)
        putNumberOrNaN(y, "y", this)
        putNumberOrNaN(width, "w", this)
        putNumberOrNaN(height, "h", this)
        put("zorder", zOrder)
        put("render_mode", renderMode)
        put("alpha", alpha)
        put("image_url", imageUrl)

        put("image_process", alternateImageProcess)
        put("image_process_value", frameCount)
        put("image_fill_mode", alternateImageMode)
    }

    override fun toString(): String = buildString {
        // No separator is added between the superclass text and markId.
        append(super.toString())

        append(markId)
        append(' ')
        append(interactId)
    }

    /**
     * markId is not compared, so two overlays that differ only in markId are equal.
     */
    override fun equals(other: Any?): Boolean = if (other is ImageOverlayParams) {
        x == other.x &&
        y == other.y &&
        width == other.width &&
        height == other.height &&
        zOrder == other.zOrder &&
        renderMode == other.renderMode &&
        alpha == other.alpha &&
        imageUrl == other.imageUrl &&
        alternateImageProcess == other.alternateImageProcess &&
        frameCount == other.frameCount &&
        alternateImageMode == other.alternateImageMode &&
        interactId == other.interactId
    } else {
        // Objects of any other type fall back to the superclass comparison.
        super.equals(other)
    }

    override fun hashCode(): Int {
        // The hash is built only from interactId.
        var result = 0
        result = 31 * result + interactId.hashCode()
        return result
    }

    companion object {
        const val UNSET_VALUE = 0

        /**
         * Puts the provided number value as the corresponding key. If the value is NaN or Infinite, it writes a string "NaN" as the value.
         */
        @JvmStatic
        fun putNumberOrNaN(value: Double, key: String, json: JSONObject) {
            when {
                value.isNaN() || value.isInfinite() -> json.put(key, "NaN")
                else -> json.put(key, value)
            }
        }
    }
}
