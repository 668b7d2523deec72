/*
 * Renders a Markdown text block from template data and keeps its text, text color and font in step
 * with that data across updates. createView builds a MarkdownHolder, bindTemplateData gives it a
 * base typeface, updateView resolves and binds the text, and applyTemplateLayout resolves color
 * and font. All three props share extraVars as a per-view cache under the keys "text", "color" and
 * "font": each newly resolved value is compared with the cached one by deepEquals and stored when
 * it differs. The view from getView() is cast to both MarkdownHolder and TextView, so these
 * methods expect the created view to be both.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS546S0100000_19

class NimbleTextTemplate(context: NimbleTemplateContext) : BaseViewFactory(context) {

    // 延迟初始化的状态对象
    val lazyState: DeferredValue2<*> = LazyFactory2.lazyOf(AwS546S0100000_19(this, 2499))

    /**
     * 创建视图方法
     *
     * @param context Android 上下文
     * @return 创建的视图实例（MarkdownHolder）
     */
    override fun createView(context: Context): View {
        // Other methods cast getView() to MarkdownHolder, so the type created here must match
        // those casts.
        return MarkdownHolder(context)
    }

    /**
     * 绑定模板数据方法
     *
     * @param templateData 模板数据对象
     */
    override fun bindTemplateData(templateData: TemplateData) {
        // The base binding runs first; a typeface with a fixed style is then applied, which a font
        // prop in applyTemplateLayout can later replace.
        super.bindTemplateData(templateData)

        // 获取 MarkdownHolder 实例
        val markdownHolder = getView() as MarkdownHolder

        // 应用默认字体
        SearchMarkdownDelegate.applyCustomTypeface(111, R.attr.a0r, markdownHolder.context, markdownHolder)
    }

    /**
     * 更新视图
     *
     * @param map 更新数据
     * @param nimbleItemData Nimble 项目数据
     */
    override fun updateView(map: Map<*, *>, nimbleItemData: NimbleItemData) {
        // If templateData, props or text is null, text stays null and text.toString() later passes
        // the string "null" to the binder.
        super.updateView(map, nimbleItemData)

        // 从模板数据属性中获取 Markdown 文本
        var text: Any? = templateData?.props?.text?.let { resolveValue(it) }

        // Map 类型的值经 JSON 往返转换
        if (text is Map<*, *>) {
            try {
                // Serializing the Map and parsing it back as Any turns it into Gson's generic
                // form, where numbers come back as Double, so {"n": 1} becomes {"n": 1.0}.
                val gson = GsonProvider.getGson()
                text = gson.fromJson(gson.toJson(text), Any::class.java)
            } catch (e: Exception) {
                // On failure text keeps the original Map and rendering continues with it.
                ViewUtils5.logException(e)
            }
        }

        // Holds the value stored by the last changed update; null before the first one.
        val cachedText = extraVars["text"]
        StringBuilderUtils.build(
            StringBuilderUtils.builder().append("updateCacheIfNeeded: cachedValue = ")
                .append(cachedText)
                .append(", castValue = ")
                .append(text)
        )
        StringBuilderUtils.build(
            StringBuilderUtils.builder().append("updateCacheIfNeeded: isInitializing = ")
                .append(true)
                .append(" !cachedValue.deepEquals(castValue):")
                .append(!cachedText.deepEquals(text))
        )

        // Both branches bind the same text with the same handlers; only a changed value also
        // writes the cache, so an equal value is rebound but not restored.
        if (!cachedText.deepEquals(text)) {
            val markdownHolder = getView() as MarkdownHolder
            SearchMarkdownDelegate.bindMarkdownText(
                markdownHolder,
                text.toString(),
                NimbleMarkdownConfigs.createMarkdownInfo(markdownHolder, templateContext),
                NimbleMarkdownConfigs.createRenderConfig(templateContext),
                NimbleSpanClickHandler(templateContext),
                NimbleLinkClickHandler(templateContext),
                NimbleLinkShowHandler(templateContext),
                NimbleEntityClickHandler(templateContext),
                NimbleEntityShowHandler(templateContext)
            )
            // The long-click listener is replaced on every bind.
            markdownHolder.setOnLongClickListener(TemplateLongClickListener(this, 24))

            // 更新缓存
            extraVars["text"] = text
            return
        }

        val markdownHolder = getView() as MarkdownHolder
        SearchMarkdownDelegate.bindMarkdownText(
            markdownHolder,
            text.toString(),
            NimbleMarkdownConfigs.createMarkdownInfo(markdownHolder, templateContext),
            NimbleMarkdownConfigs.createRenderConfig(templateContext),
            NimbleSpanClickHandler(templateContext),
            NimbleLinkClickHandler(templateContext),
            NimbleLinkShowHandler(templateContext),
            NimbleEntityClickHandler(templateContext),
            NimbleEntityShowHandler(templateContext)
        )
        markdownHolder.setOnLongClickListener(TemplateLongClickListener(this, 24))
    }

    /**
     * 应用模板布局样式
     *
     * @param z 是否为初始化
     */
    override fun applyTemplateLayout(z: Boolean) {
        // z marks a first layout pass, which reapplies color and font even when they match the
        // cache.
        super.applyTemplateLayout(z)

        // 应用文本颜色
        var colorValue: Any? = templateData?.props?.textColor?.let { resolveValue(it) }
        // A value that toInt does not turn into an Int becomes null through the safe cast below.
        colorValue = NimbleValueConverter.toInt(colorValue)
        val textColor = colorValue as? Int
        // A cached entry that is not an Int also reads as null here.
        val cachedColor = extraVars["color"] as? Int
        StringBuilderUtils.build(
            StringBuilderUtils.builder().append("updateCacheIfNeeded: cachedValue = ")
                .append(cachedColor)
                .append(", castValue = ")
                .append(textColor)
        )
        StringBuilderUtils.build(
            StringBuilderUtils.builder().append("updateCacheIfNeeded: isInitializing = ")
                .append(z)
                .append(" !cachedValue.deepEquals(castValue):")
                .append(!cachedColor.deepEquals(textColor))
        )

        // Example: cached null, new 0xFF000000 differs, so the color is set and cached; cached 5,
        // new null also differs, so no color is set but the cache becomes null while the view
        // keeps color 5.
        if (!cachedColor.deepEquals(textColor)) {
            textColor?.let { finalColor ->
                (getView() as TextView).setTextColor(finalColor)
            }
            extraVars["color"] = textColor
        } else if (z) {
            // 初始化时应用颜色
            textColor?.let { finalColor ->
                (getView() as TextView).setTextColor(finalColor)
            }
        }

        // 应用字体样式
        var fontValue: Any? = templateData?.props?.font?.let { resolveValue(it) }
        fontValue = NimbleValueConverter.toInt(fontValue)
        val fontStyle = fontValue as? Int
        val cachedFont = extraVars["font"] as? Int
        StringBuilderUtils.build(
            StringBuilderUtils.builder().append("updateCacheIfNeeded: cachedValue = ")
                .append(cachedFont)
                .append(", castValue = ")
                .append(fontStyle)
        )
        StringBuilderUtils.build(
            StringBuilderUtils.builder().append("updateCacheIfNeeded: isInitializing = ")
                .append(z)
                .append(" !cachedValue.deepEquals(castValue):")
                .append(!cachedFont.deepEquals(fontStyle))
        )

        // Same rule as color: a change applies a non-null style and caches it, even a null one; an
        // unchanged style is applied only when z is true.
        if (!cachedFont.deepEquals(fontStyle)) {
            fontStyle?.let { actualFontStyle ->
                val markdownHolder = getView() as MarkdownHolder
                SearchMarkdownDelegate.applyCustomTypeface(actualFontStyle, R.attr.a0s, markdownHolder.context, markdownHolder)
            }
            extraVars["font"] = fontStyle
        } else if (z) {
            // 初始化时应用字体样式
            fontStyle?.let { actualFontStyle ->
                val markdownHolder = getView() as MarkdownHolder
                SearchMarkdownDelegate.applyCustomTypeface(actualFontStyle, R.attr.a0s, markdownHolder.context, markdownHolder)
                return
            }
        }
    }
}
