/*
 * Blurs a bitmap through a single RenderScript context that is created lazily and then shared by
 * every call. blurBitmap may downsample the bitmap, blurs the working copy in place, and scales it
 * back to the original size. A failure inside the blur, or a context that cannot be created,
 * leaves the pixels unblurred. With a scale other than 1 the caller's bitmap is recycled; with
 * scale 1 the caller's bitmap itself receives the blurred pixels and is returned.
 */
package app.ui

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

object BlurUtils {
    @JvmField
    var cachedScript: RenderScript? = null

    /**
     * 高斯模糊
     * @param bitmap  原始位图
     * @param scale 缩放倍数
     * @param radius  模糊半径
     * @return 模糊后的位图, 如果bitmap为null或为空则返回null
     */
    @JvmStatic
    fun blurBitmap(bitmap: Bitmap?, scale: Float, radius: Float): Bitmap? {
        // A non-positive radius returns the argument untouched, null included, before any other
        // check runs.
        if (radius <= 0.0f) {
            return bitmap
        }
        if (bitmap == null) {
            return null
        }
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null
        }

        // ScriptIntrinsicBlur accepts radii up to 25, so a radius of 40 becomes 25 here.
        val blurRadius = radius.coerceIn(0.0f, 25.0f)
        if (blurRadius <= 0) {
            if (!bitmap.isRecycled() && bitmap != bitmap) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
            return bitmap
        }

        var inBitmap: Bitmap = bitmap
        val width = bitmap.getWidth()
        val height = bitmap.getHeight()

        if (scale != 1f) {
            // Sides are truncated, so scale 0.1 on 1080x1920 gives 108x192. The scale must leave
            // both sides at least one pixel wide, or createScaledBitmap throws.
            inBitmap = Bitmap.createScaledBitmap(
                inBitmap,
                (scale * inBitmap.getWidth()).toInt(),
                (scale * inBitmap.getHeight()).toInt(),
                true
            )
            if (!bitmap.isRecycled()) {
                bitmap.recycle() //参数中的bitmap会被回收
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
        }

        try {
            val rs = getRenderScript()
            if (rs != null) {
                val allocationIn = Allocation.createFromBitmap(rs, inBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1)
                val allocationOut = Allocation.createTyped(rs, allocationIn.getType())
                val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                blurScript.setInput(allocationIn)
                blurScript.setRadius(blurRadius)
                blurScript.forEach(allocationOut)
                allocationOut.copyTo(inBitmap)
            }
        } catch (e: Exception) {
            // 渲染失败时忽略，继续使用未模糊的位图
        }

        if (scale != 1f) { //还原为原始尺寸
            val outBitmap = Bitmap.createScaledBitmap(
                inBitmap,
                width,
                height,
                true
            )
            if (!inBitmap.isRecycled()) {
                inBitmap.recycle() //回收
                BitmapCrashChecker.recordBitmapRecyclePoint(inBitmap)
            }
            return outBitmap
        }

        return inBitmap
    }

    @JvmStatic
    fun getRenderScript(): RenderScript? {
        // This is double-checked creation. The context is never destroyed here, and a failed
        // attempt, or one with no app context, leaves cachedScript null so that the next call
        // tries again.
        if (cachedScript == null) {
            synchronized(BlurUtils::class.java) {
                if (cachedScript == null) {
                    val context = AppContextHolder.getAppContext()
                    if (context != null) {
                        try {
                            val lightScript = RenderScript.create(context)
                            lightScript.setMessageHandler(RenderScript.RSMessageHandler())
                            cachedScript = lightScript
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        return cachedScript
    }
}
