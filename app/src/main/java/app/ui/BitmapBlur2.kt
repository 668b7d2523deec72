/*
 * Blurs a bitmap with RenderScript's ScriptIntrinsicBlur and keeps its original size. The input is
 * scaled by a matrix, blurred in place through a RenderScript context created and destroyed on
 * each call, then scaled back to the input's width and height. Null or zero-sized input yields
 * null. When needCopy is true, the input bitmap is recycled unless it is itself the returned
 * object, so callers must not use it afterwards.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

object BitmapBlur2 {
    const val defaultValue = 0;

    /**
     * 保持尺寸，仅支持高斯模糊
     *
     * @param inBitmap 输入图像
     * @param scale    缩放倍数
     * @param radius   模糊半径
     * @return 模糊后的bitmap, 如果bitmap为null或为空则返回null
     */
    @JvmStatic
    fun blurBitmapScaled(
        inBitmap: Bitmap?,
        scale: Float,
        radius: Float,
        needCopy: Boolean
    ): Bitmap? {
        if (inBitmap == null) {
            return null
        }
        if (inBitmap.getWidth() == defaultValue || inBitmap.getHeight() == defaultValue) {
            return null
        }
        val width = inBitmap.getWidth()
        val height = inBitmap.getHeight()
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // With scale 0.25, a 400x200 input becomes about 100x50 here, so the blur runs on a
        // quarter-size bitmap and spreads further once it is scaled back up; with scale 1 the
        // matrix is the identity.
        var outBitmap = Bitmap.createBitmap(
            inBitmap,
            defaultValue,
            defaultValue,
            inBitmap.getWidth(),
            inBitmap.getHeight(),
            matrix,
            true
        )

        var paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)  // 设置颜色过滤
        var canvas = Canvas()

        paint.setColorFilter(PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP))
        canvas.scale(scale, scale)
        canvas.drawBitmap(outBitmap, 0f, 0f, paint)

        val cfg = outBitmap.getConfig()
        // Only when needCopy is false and the config is known is outBitmap replaced by a mutable
        // copy; a null config leaves the scaled bitmap as it is.
        if (!needCopy && cfg != null) {
            outBitmap = outBitmap.copy(cfg, true)
        }

        var rs: RenderScript? = null
        // radius is not clamped here, so it must already lie in the range ScriptIntrinsicBlur
        // accepts, which tops out at 25. If a call throws, the finally block still destroys the
        // context, and the exception then reaches the caller.
        try {
            //利用RenderScript渲染脚本进行高斯模糊
            rs = RenderScript.create(AppContextProvider.getContext())
            rs.setMessageHandler(RenderScript.RSMessageHandler())
            val allocationIn =
                Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1)
            val allocationOut = Allocation.createTyped(rs, allocationIn.getType())
            // U8_4 matches four 8-bit channels per pixel, and the output allocation is copied back
            // over outBitmap, so the blur creates no extra result bitmap.
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blurScript.setInput(allocationIn)
            blurScript.setRadius(radius)
            blurScript.forEach(allocationOut)
            allocationOut.copyTo(outBitmap)
        } finally {
            if (rs != null) {
                rs.destroy()
            }
        }
        if (scale != 1f) { //还原为原始尺寸
            val blur = Bitmap.createScaledBitmap(
                outBitmap,
                width,
                height,
                true
            )
            if (!outBitmap.isRecycled()) {
                outBitmap.recycle() //回收中间位图
                BitmapCrashChecker.recordBitmapRecyclePoint(outBitmap)
            }
            // The identity check keeps a result that is the same object as inBitmap from being
            // recycled.
            if (needCopy && !inBitmap.isRecycled() && blur != inBitmap) {
                inBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(inBitmap)
            }
            outBitmap = blur
        } else {
            if (needCopy && !inBitmap.isRecycled() && outBitmap != inBitmap) {
                inBitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(inBitmap)
            }
        }

        return outBitmap
    }
}
