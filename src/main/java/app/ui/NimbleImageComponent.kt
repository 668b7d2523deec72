/*
 * Shows an image from the template's content prop in a LayerTypeImageView and skips redundant
 * loads. lastContent remembers the content last applied, and an empty content clears the image. A
 * new content is turned into an ImageSpec on the executor, then set on the view on the main
 * thread.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

/**
 * 图片组件
 */
class NimbleImageComponent(context: NimbleTemplateContext) :
    BaseNimbleViewManager(context) {
    /**
     * Content last handed to the loader; it is reset to null on clearing so that the next
     * non-empty content loads again.
     */
    var lastContent: String? = null
    /**
     * 图片尺寸
     */
    @Volatile
    var imageSize: ImageSize =
        ImageSize(DimensionUtils.toFloat(14.dp).toFloat(), DimensionUtils.toFloat(14.dp).toFloat())

    override fun createView(context: Context): View =
        LayerTypeImageView(context)

    override fun dispatchEvent(data: Map<*, *>, item: NimItemData) {
        if (templateData?.props?.content.isNullOrEmpty()) {
            (getView() as LayerTypeImageView).setImageDrawable(null)
            lastContent = null
            return
        }
        val content = templateData?.props?.content ?: return
        // Repeated dispatches with unchanged content do nothing.
        if (content == lastContent) {
            return
        }
        lastContent = content
        // 更新
        NimbleTemplates.executorService.execute { // 总是回到主线程
            // The spec is built on the executor, and the view is touched only inside
            // ensureMainThread.
            val spec = ImageSpec(content) ?: return@execute
            ensureMainThread {
                (getView() as LayerTypeImageView).setImageSpec(spec)
            }
        }
    }
}
