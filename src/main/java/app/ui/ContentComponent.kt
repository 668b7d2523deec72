/*
 * Renders SVG markup from a content attribute. Attribute and style updates record the text and
 * re-measure the view. When the pixel size is valid and new, they queue a LoadContentRunnable on
 * MynaCore.configMap's executor. Clearing the text resets the size and posts ClearContentRunnable
 * to the main thread. createDrawable turns the text into a drawable: either a picture rendered at
 * the measured size or a parsed SVG document drawn with the current text style.
 */
package app.ui

import lambdas.ClearContentRunnable
import lambdas.LoadContentRunnable
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.zenlafen.serval.svg.SVGRender

/**
 * ContentComponent — 根据 `content` 属性渲染 SVG 内容的组件
 *
 * 内容或尺寸变化时在线程池中异步加载内容；内容被清空时在主线程清除。
 */
class ContentComponent(session: TemplateSession) : MynaView(session) {

    /**
     * Holds the current non-blank content, or null once cleared; measuredWidth and measuredHeight
     * of 0 mean no usable size is recorded, and both are reset together with the text.
     */
    var contentText: String? = null

    /** 测量宽度 */
    var measuredWidth: Int = 0

    /** 测量高度 */
    var measuredHeight: Int = 0

    val svgRender: SVGRender by lazy {
        SVGRender()
    }

    companion object {
        /** ContentComponent 默认字体大小 */
        val DEFAULT_FONT_SIZE: Float = DimensionUtils.spToPx(14)
    }

    /**
     * Font size and line height, passed as the drawable style; both default to 14sp in pixels.
     */
    var textStyle: ImageSize = ImageSize(DEFAULT_FONT_SIZE, DEFAULT_FONT_SIZE)

    override fun createView(context: Context): View {
        return ContentView(context)
    }

    override fun applyAttributes(attrs: Map<String, Any>) {

        var _handledContent = false

        for ((key, value) in attrs) {
            when (key) {
                "content" -> {
                    // Non-string values and unchanged text are ignored and do not count as
                    // handled.
                    if (value is String && contentText != value) {
                        _handledContent = true
                        if (!value.isBlank()) {
                            if (contentText != value) {
                                contentText = value
                                // A load is queued when the measured size changes or a valid size
                                // is already recorded, so new text at the same size still loads.
                                if (updateMeasuredSize() || (measuredWidth > 0 && measuredHeight > 0)) {
                                    val text = contentText
                                    if (text != null) {
                                        MynaCore.configMap.value.execute(LoadContentRunnable(this, text, 3))
                                    }
                                }
                            }
                        } else if (contentText != null) {
                            contentText = null
                            measuredWidth = 0
                            measuredHeight = 0
                            MainThreadRunner.runOnMainThread(ClearContentRunnable(this, null, 55))
                        }
                    }
                }
            }
        }

        // Without a content change, the default font values are re-applied, which also retries
        // measuring and loading while no valid size is stored.
        if (! _handledContent) applyFontStyle(emptyMap())
    }

    override fun applyStyle(styles: Map<String, Any>) {
        applyFontStyle(styles)
    }

    /** 根据宽高更新测量尺寸，尺寸变化时返回 true */
    fun updateMeasuredSize(): Boolean {
        val text = contentText
        // Returns true only when both sizes are positive and differ from the stored ones. For
        // example, 0x0 to 200x100 returns true, while a repeated 200x100 returns false.
        if (text.isNullOrBlank()) {
            return false
        }
        val inst = this
        val str = inst.widthDim
        val w = inst.resolveWidthPxInt(str)

        val h = inst.resolveHeightPxInt(bufferPercent)

        if (w <= 0 || h <= 0) {
            return false
        }
        if (measuredWidth != w || measuredHeight != h) {
            measuredWidth = w
            measuredHeight = h
            return true
        }
        return false
    }

    fun applyFontStyle(styles: Map<String, Any?>) {
        val styleText = contentText
        if (styleText.isNullOrBlank()) return
        // Values that are not Floats fall back to the default size.
        val fontSize = (styles["fontSize"] as? Float) ?: DEFAULT_FONT_SIZE
        val lineHeight = (styles["lineHeight"] as? Float) ?: DEFAULT_FONT_SIZE
        val newStyle = ImageSize(fontSize, lineHeight)
        // Re-measures on a style change or when no valid size is stored, but queues a load only if
        // the size changed.
        if (textStyle != newStyle || measuredWidth <= 0 || measuredHeight <= 0) {
            synchronized(this) {
                textStyle = newStyle
            }
            if (updateMeasuredSize()) {
                val text = contentText
                if (text != null) {
                    MynaCore.configMap.value.execute(LoadContentRunnable(this, text, 3))
                }
            }
        }
    }

    /** 根据内容创建 SVG Drawable */
    @Throws(SvgParseException::class)
    fun createDrawable(text: String, width: Int, height: Int, style: ImageSize?): Drawable {
        // Picture rendering is chosen only when the global param enable_serval_svg is exactly
        // Boolean true; otherwise the SVG is parsed, which may throw SvgParseException.
        val enableServalSvg = MynaCore.debugBridge?.getGlobalParams()?.get("enable_serval_svg")
        val willAutoSize = enableServalSvg as? Boolean == true
        if (willAutoSize) {
            val picture = svgRender.renderPicture(text, Rect(0, 0, width, height))
            return SvgPictureDrawable(picture)
        }
        val svgMeasureSize = SvgDocument.parse(text)
        return SvgImageDrawable(svgMeasureSize, style, null)
    }
}
