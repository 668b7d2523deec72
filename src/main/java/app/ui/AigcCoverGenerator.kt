/*
 * Turns an image file into a masked cover and returns the path of the saved JPEG. The bitmap is
 * loaded and painted over in full with a theme colour. It is then written to a new workspace
 * directory on the IO dispatcher. The path is returned only after that write finishes.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class AigcCoverGenerator {
    suspend fun generateCover(publishEditModel: VideoPublishEditModel?, path: String?): String? {
        // Any missing input, failed bitmap load or unresolved theme colour ends the call with
        // null, and no file is written.
        if (path == null || publishEditModel == null) {
            return null
        }
        val bitmap: Bitmap = BitmapLoader4.loadBitmap(
            context = AppContextProvider.getContext(),
            path = path,
            options = BitmapOptions(
                config = ImageRequestBuilder()
            )
        ) ?: return null
        // The canvas draws onto the loaded bitmap itself, so the mask changes that bitmap in
        // place.
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null as Paint?)
        val paint = Paint()
        val colorAttr = ThemeAttrResolver2.resolveColor(
            attrId = R.attr.ym,
            context = AppContextProvider.getContext()
        )
        if (colorAttr == null) {
            return null
        }
        paint.color = colorAttr
        paint.style = Paint.Style.FILL
        // The rectangle spans the whole bitmap, so the colour covers every pixel; only that
        // colour's alpha decides how much of the image still shows.
        canvas.drawRect(
            0.0f,
            0.0f,
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            paint
        )

        // The current time in milliseconds names the workspace entry, so each call gets a fresh
        // location.
        val i2iGeneratedDir = ServiceLocator30.getInstance().getEditorServices().pathService.getWorkspacePath(
            creativeInfo = publishEditModel.creativeInfo,
            pathScene = PathScene.EDITOR_PRO_AIGC,
            identifer = System.currentTimeMillis().toString(),
            isFilePath = true
        )

        // The file name is appended straight to the returned directory string, with no separator
        // added here.
        val lastCoverPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(i2iGeneratedDir).append("ep_aigc_cover_with_mask.jpg"))
        CoroutineLauncher6.withContext(
            context = CoroutineDispatchers.ioDispatcher,
            block = MaskCoverCoroutine(
                bitmap = bitmap,
                str = lastCoverPath,
                continuation = null
            )
        )
        return lastCoverPath
    }
}
