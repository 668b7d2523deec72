/*
 * Turns template items into bitmaps off screen and stores them as PNG files in an "ecommerce"
 * folder under the app storage root. renderTemplate inflates a layout and picks a binder by
 * item.type. The binder's change callback then resumes the coroutine with the bitmap. composeStrip
 * builds a vertical strip from preview files named by templateId, rendering any item without one.
 * Those preview files are written by getTemplatePreviewPath and captureViewPreviewPath.
 * renderStripToFile and downloadImage write the same per-user file name, so each replaces what the
 * other wrote. fetchImage wraps a callback image loader in a coroutine and reports the start,
 * success and failure of the download.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 榜单模版 → 图片 Helper
 *
 * 通过离屏渲染将原生 View 模版栅格化为 Bitmap，支持：
 * - 组装多个模版为一张长图
 * - 下载图片
 * - 缓存机制避免重复渲染
 */
object BillboardTemplateImageHelper {

    // ======================== 公共方法：目录管理 ========================

    fun getCacheDir(): File {
        // The folder is created on demand; the result of mkdirs is not checked, so a failed create
        // only shows up when a later write fails.
        val root = AppContextHolder.appContext().storageRoot()
        val dir = File(root, "ecommerce")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    // ======================== 公共方法：下载图片 ========================

    /**
     * 下载图片到本地文件
     * @return 本地文件路径，null 表示失败
     */
    fun downloadImage(url: String): String? {
        val dir = getCacheDir()
        // The name depends only on the current user id, so each download for the same user
        // overwrites the previous one.
        val fileName = "billboard_v2_success_use_effect_template_image_${EffectTemplateHelper.getCurrentUserId()}"
        val target = File(dir, fileName)
        // Any earlier file is removed first; the returned path depends only on downloadFile's
        // success flag.
        if (target.exists()) target.delete()
        val success = downloadFile(url, dir.absolutePath, fileName)
        return if (success) target.absolutePath else null
    }

    /**
     * 下载单张图片
     */
    suspend fun fetchImage(url: String): Bitmap? = suspendCoroutine { cont ->
        val startTime = System.currentTimeMillis()
        // The start event is sent before loading, and startTime is kept so the success and failure
        // reports can measure the elapsed time.
        reportBillboardEvent("start", "download_image")
        // A failed load resumes with null instead of throwing, so callers only need a null check.
        ImageRequestFactory.request(url).load(
            onSuccess = { bitmap ->
                reportImageDownloadSuccess(startTime)
                cont.resume(bitmap)
            },
            onFailure = {
                reportImageDownloadFail(startTime)
                cont.resume(null)
            }
        )
    }
    // ======================== 公共方法：Bitmap ↔ 文件 ========================

    /**
     * 保存 Bitmap 到本地文件
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String): String {
        val dir = getCacheDir()
        val target = File(dir, fileName)
        if (target.exists()) target.delete()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        saveBitmapToFile(100, Bitmap.CompressFormat.PNG, bitmap, target)
        // The passed bitmap is recycled after writing, so callers must not draw or reuse it after
        // this call.
        recycleBitmap(bitmap)
        return target.absolutePath
    }

    /**
     * 渲染单个模版
     * 按模版类型创建 Holder，通过 setChangeCallback 回调渲染结果
     */
    suspend fun renderTemplate(context: Context?, item: TemplateItem): Bitmap? = suspendCoroutine { cont ->
        if (context == null) {
            // With no context, nothing is rendered and the caller gets null.
            cont.resume(null)
            return@suspendCoroutine
        }
        val render = RenderHolder(context)
        val onResult: (Bitmap?) -> Unit = { bitmap -> cont.resume(bitmap) }

        val parent = render.layout ?: return@suspendCoroutine
        // Types 1 to 9 each map to a holder; any other type leaves binder null.
        render.binder = when (item.type) {
            1 -> BillboardGiveawayHolder(parent)
            2 -> BillboardSingleTextHolder(parent)
            3 -> BillboardQuadTextHolder(parent)
            4 -> FlashDealTemplateBinder(parent)
            5 -> TextAndProductHolder(parent)
            6 -> SizeChartItemHolder(parent)
            7 -> ProductCountBadgeHolder(parent)
            8 -> TextWithImageHolder(parent)
            9 -> PromotionTextHolder(parent)
            else -> null
        }
        // An unknown type resumes with null at once, without binding.
        val currentBinder = render.binder ?: run {
            onResult(null)
            return@suspendCoroutine
        }
        // Whatever bitmap the holder reports resumes the caller; the binder reference is dropped
        // only once a non-null bitmap arrives.
        currentBinder.setChangeCallback { bitmap ->
            onResult(bitmap)
            if (bitmap != null) {
                render.binder = null
            }
        }
        // Binding the item starts the render that later fires the change callback.
        render.binder?.bind(item)
    }

    /**
     * 逐个取预览缓存图或渲染模版，竖直拼接为一张长图
     */
    suspend fun composeStrip(context: Context?, items: List<TemplateItem>): Bitmap? {
        val dir = getCacheDir().absolutePath
        val bitmaps = ArrayList<Bitmap>()

        // 单张高度重叠像素
        val overlap = 5.0.dpToPx()
        // Every strip is 164 dp wide, whatever the widths of the source bitmaps.
        val width = 164.0.dpToPx()

        for (item in items) {
            // Cancellation is rethrown so the coroutine still stops; any other error yields null,
            // and the item is rendered instead.
            val cacheFile = try {
                File(dir, "billboard_v2_template_preview${item.templateId}")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // BitmapFactory.decodeFile returns null for a missing or unreadable file, which also
            // falls through to rendering.
            val cached = cacheFile?.let { BitmapFactory.decodeFile(it.absolutePath) }
            if (cached != null) {
                bitmaps.add(cached)
                continue
            }
            // Items that fail to render are skipped, so the strip can hold fewer images than
            // items.
            renderTemplate(context, item)?.let { bitmaps.add(it) }
        }
        if (bitmaps.isEmpty()) return null

        // Each join removes overlap pixels; heights 100, 120 and 80 with a 10 px overlap give 300
        // − 20 = 280.
        val totalHeight = bitmaps.sumOf { it.height } - (overlap * (bitmaps.size - 1))
        val result = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint().apply {
            isDither = true
        }
        var yOffset = 0
        for (bitmap in bitmaps) {
            canvas.drawBitmap(bitmap, 0f, yOffset.toFloat(), paint)
            // Each image starts overlap pixels above the previous one's bottom, so it covers that
            // strip; heights 100 and 120 with a 10 px overlap place the second at y = 90.
            yOffset += bitmap.height - overlap
        }
        return result
    }

    /**
     * 逐个取 preview 缓存图或渲染 Holder，
     * 然后按竖直方向拼接
     *
     * @param items 模版数据列表
     * @return 本地长图文件路径，null 表示失败
     */
    suspend fun renderStripToFile(context: Context?, items: List<TemplateItem>): String? {
        // If no item produced an image, this returns null and no file is written.
        val full = composeStrip(context, items) ?: return null

        // 保存为本地文件
        val fileName = "billboard_v2_success_use_effect_template_image_${EffectTemplateHelper.getCurrentUserId()}"
        // saveBitmap recycles the strip once it has been written.
        return saveBitmap(full, fileName)
    }

    /**
     * 获取单个模版的捕获图片路径
     */
    suspend fun getTemplatePreviewPath(
        context: Context?,
        item: TemplateItem
    ): String? {
        // A failed render returns an empty string rather than null, so callers must check for
        // both.
        val bitmap = renderTemplate(context, item) ?: return ""
        return saveBitmap(bitmap, "billboard_v2_template_preview${item.templateId}") ?: ""
    }

    /**
     * 捕获 View 快照为图片路径，宽度不符时改为渲染模版
     */
    suspend fun captureViewPreviewPath(sourceView: View, item: TemplateItem): String? {
        // Only a view exactly 164 dp wide, the strip width, is captured directly; any other width
        // falls back to rendering the template.
        if (sourceView.width != 164.0.dpToPx()) {
            val bitmap = renderTemplate(sourceView.context, item) ?: return ""
            return saveBitmap(bitmap, "billboard_v2_template_preview${item.templateId}") ?: ""
        }
        // Any exception while measuring, laying out or drawing yields an empty string.
        val bitmap = runCatching {
            // The view is re-measured and laid out at its current size and position, so it draws
            // with up-to-date bounds.
            sourceView.measure(
                View.MeasureSpec.makeMeasureSpec(sourceView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sourceView.height, View.MeasureSpec.EXACTLY)
            )
            sourceView.layout(sourceView.left, sourceView.top, sourceView.right, sourceView.bottom)
            Bitmap.createBitmap(sourceView.width, sourceView.height, Bitmap.Config.ARGB_8888).also { bmp ->
                val drawCanvas = Canvas(bmp)
                // Shifting by the negative scroll offset puts the visible content at the bitmap's
                // origin.
                drawCanvas.translate(-sourceView.scrollX.toFloat(), -sourceView.scrollY.toFloat())
                drawViewOnCanvas(drawCanvas, sourceView)
            }
        }.getOrNull() ?: return ""

        return saveBitmap(bitmap, "billboard_v2_template_preview${item.templateId}") ?: ""
    }

    private  class RenderHolder(
        context: Context,
    ) {
        /**
         * The layout is inflated with no parent and is not attached, so it is never shown on
         * screen.
         */
        val layout: ViewGroup? = context.inflate(
            R.layout.promotion_template_item,
            null,
            false
        ) as? ViewGroup
        /**
         * This holds the active binder while a render is in progress; renderTemplate clears it
         * after a successful result.
         */
        var binder: SizeChartItemBinder? = null
    }
}
