package app.ui

import android.graphics.Bitmap

// Avatar loading completed successfully with the resulting bitmap.
data class AvatarLoadSuccess(val bitmap: Bitmap) : BaseStateHolder() {
    /**
     * Prints Success(...) instead of the default data-class name.
     */
    override fun toString(): String = "Success(bitmap=$bitmap)"
}
