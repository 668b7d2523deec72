package app.ui

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * 描边UI状态数据类
 */
data class Photo2StickerOutlineUIState(
    val targetRect: Rect? = null,
    val outlineBitmap: Bitmap? = null,
    val originalBitmap: Bitmap? = null,
    val currentBitmap : Bitmap? = null,
    val perfResourceType: PerfResourceType = PerfResourceType.STATIC_PHOTO,
    val outlineColor: Int = 0,
    val isVisible: Boolean = true,
    val isColorPickerVisible: Boolean = true,
)
