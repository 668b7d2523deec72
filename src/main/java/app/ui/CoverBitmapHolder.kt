package app.ui

import android.app.Activity
import android.graphics.Bitmap
import kotlin.jvm.internal.AFwS191S0000000_15

class CoverBitmapHolder(
    val activity: Activity,
    val state: EditorState,
    val previewApi: EditPreviewApi,
    val anchorConfig: AnchorViewConfig,
) {
    val lazyHelper = LazyFactory.createLazy(AFwS191S0000000_15.`get$arr$`(562))

    @Volatile
    var coverBitmap: Bitmap? = null
    var coverReady: Boolean = false
}
