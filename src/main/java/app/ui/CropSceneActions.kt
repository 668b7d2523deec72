/*
 * Bundles the crop screen's callbacks for exit-animation start, exit-animation end and saving a
 * crop result with its bitmap, storing each constructor argument as a plain function property.
 */
package app.ui

import android.graphics.Bitmap

class CropSceneActions(
    exitAnimStart: ExitAnimStart,
    saveFunction: CropOutputBitmapSaveFunction,
    exitAnimEnd: ExitAnimEnd
) {
    val onExitAnimStart: () -> Unit = exitAnimStart
    val onExitAnimEnd: () -> Unit = exitAnimEnd
    val onSave: (CropOutput, Bitmap) -> Unit = saveFunction

    /**
     * Two instances are equal only when all three callbacks match under their own equals; hashCode
     * mixes the same three with factor 31, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropSceneActions) return false
        if (onExitAnimStart != other.onExitAnimStart) return false
        if (onExitAnimEnd != other.onExitAnimEnd) return false
        if (onSave != other.onSave) return false
        return true
    }

    override fun hashCode(): Int =
        (onExitAnimStart.hashCode() * 31 + onExitAnimEnd.hashCode()) * 31 + onSave.hashCode()

    override fun toString(): String =
        "CropSceneActions(onExitAnimStart=$onExitAnimStart, onExitAnimEnd=$onExitAnimEnd, onSave=$onSave)"
}
