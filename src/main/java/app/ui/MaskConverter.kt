/*
 * Converts between the editor's MaskParam and the app's mask shape classes in both directions.
 * fromMaskParam picks a shape from the maskType string and builds the shared MaskBaseData from the
 * center, rotation, feather, invert and resource fields. toMaskParam instead matches the shape's
 * class and copies those shared fields back. Both return null for null input or an unrecognised
 * type. A round trip can change values: missing numbers come in as 0f and go back out as 0f, and
 * TextMask's cache fields are never carried.
 */
package app.ui

import android.graphics.PointF
import com.ss.ugc.android.editor.core.api.params.MaskParam

object MaskConverter {

    /**
     * Each absent numeric field falls back to 0f (text scale to 1f), and a null invert becomes
     * false. Example: maskType "circle" with maskWidth null and maskCenterX 0.3 gives a CircleMask
     * with width 0f centered at (0.3, 0).
     */
    fun fromMaskParam(maskParam: MaskParam?): GestureState4? {
        maskParam ?: return null
        val baseData =
            MaskBaseData(
                PointF(
                    maskParam.maskCenterX ?: 0f,
                    maskParam.maskCenterY ?: 0f,
                ), maskParam.maskRotate ?: 0f,
                maskParam.maskFeather ?: 0f,
                maskParam.invert == true,
                maskParam.resourcePath, maskParam.resourceId
            )

        // These type strings match the ones toMaskParam writes, and any other string yields null
        // rather than a default shape. Mirror reads only maskHeight, and text reads only
        // textScaleX and starts with empty caches.
        return when (maskParam.maskType) {
            "circle" -> CircleMask(
                baseData = baseData,
                width = maskParam.maskWidth ?: 0f,
                height = maskParam.maskHeight ?: 0f
            )

            "mirror" -> MirrorMask(
                baseData = baseData,
                mirrorHeight = maskParam.maskHeight ?: 0f
            )

            "rectangle" -> RectangleMask(
                baseData = baseData,
                width = maskParam.maskWidth ?: 0f,
                height = maskParam.maskHeight ?: 0f,
                roundCorner = maskParam.maskRoundCorner ?: 0f
            )

            "line" -> LinearMask(
                baseData = baseData,
            )

            "text" -> TextMask(
                baseData = baseData,
                richContent = maskParam.text ?: "",
                scale = maskParam.textScaleX ?: 1f,
                cachedRichContent = null,
                cachedId = null
            )

            else -> null
        }
    }


    /**
     * Returns null for null input or for a GestureState4 subclass that none of the branches
     * handles.
     */
    fun toMaskParam(gestureState: GestureState4?): MaskParam? {
        gestureState ?: return null
        // Read before the when so the trailing copy can fill the shared fields for whichever
        // branch matched.
        val baseData = gestureState.getTransform()
        // Each branch sets its type-specific fields. The shared center, rotation, feather, invert
        // and resource values given here are all replaced by the copy below. Text writes its
        // single scale to both textScaleX and textScaleY.
        return when (gestureState) {
            is MirrorMask -> MaskParam(
                maskType = "mirror",
                maskWidth = null,
                maskHeight = gestureState.mirrorHeight,
                maskCenterX = 0f,
                maskCenterY = 0f,
                maskRotate = 0f,
                maskRoundCorner = null,
                text = null,
                textScaleX = null,
                textScaleY = null,
                invert = false,
                maskFeather = 0f,
                resourceId = "",
                resourcePath = "",
            )

            is LinearMask -> MaskParam(
                maskType = "line",
                maskWidth = null,
                maskHeight = null,
                maskCenterX = 0f,
                maskCenterY = 0f,
                maskRotate = 0f,
                maskRoundCorner = null,
                text = null,
                textScaleX = null,
                textScaleY = null,
                invert = false,
                maskFeather = 0f,
                resourceId = "",
                resourcePath = "",
            )

            is CircleMask -> MaskParam(
                maskType = "circle",
                maskWidth = gestureState.width,
                maskHeight = gestureState.height,
                maskCenterX = 0f,
                maskCenterY = 0f,
                maskRotate = 0f,
                maskRoundCorner = null,
                text = null,
                textScaleX = null,
                textScaleY = null,
                invert = false,
                maskFeather = 0f,
                resourceId = "",
                resourcePath = "",
            )

            is RectangleMask -> MaskParam(
                maskType = "rectangle",
                maskWidth = gestureState.width,
                maskHeight = gestureState.height,
                maskRoundCorner = gestureState.roundCorner,
                maskCenterX = 0f,
                maskCenterY = 0f,
                maskRotate = 0f,
                text = null,
                textScaleX = null,
                textScaleY = null,
                invert = false,
                maskFeather = 0f,
                resourceId = "",
                resourcePath = "",
            )

            is TextMask -> MaskParam(
                maskType = "text",
                text = gestureState.richContent,
                textScaleX = gestureState.scale,
                textScaleY = gestureState.scale,
                maskWidth = null,
                maskHeight = null,
                maskCenterX = 0f,
                maskCenterY = 0f,
                maskRotate = 0f,
                maskRoundCorner = null,
                invert = false,
                maskFeather = 0f,
                resourceId = "",
                resourcePath = "",
            )

            else -> null
        }.let {
            // This return exits toMaskParam itself. A null from the else branch passes through
            // unchanged; otherwise the shared fields come from baseData. Example: a LinearMask
            // rotated 45 yields maskType "line" with maskRotate 45.
            return it?.copy(
                maskCenterX = baseData.centerPoint.x,
                maskCenterY = baseData.centerPoint.y,
                maskRotate = baseData.rotate,
                maskFeather = baseData.feather,
                invert = baseData.invert,
                resourcePath = baseData.resourcePath,
                resourceId = baseData.resourceId
            )
        }
    }
}
