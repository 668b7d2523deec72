/*
 * Binds a type 4 template item. Its tabs go to the container with changes forwarded to the
 * registered callback, the first two fields fill two fixed text views, and promotion fields fill
 * text views built in code inside promotionLayout. Promotion views are created when first needed,
 * remembered by generated id and reused by 1-based position on later binds. The cached views are
 * dropped only when there are more of them than the item's promotion count, and positions past the
 * sorted fields are hidden.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ColorEntity
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardReplaceSpan
import com.ss.android.ugc.tiktok.lite.R

class PromotionTextHolder(private val container: ContainerLayout) : SizeChartItemBinder {
    private val firstTextView: TuxTextView by lazy { with(container) { findViewById(R.id.fml) } }
    private val secondTextView: TuxTextView by lazy { with(container) { findViewById(R.id.fmp) } }
    private val promotionLayout: LinearLayout by lazy { with(container) { findViewById(R.id.fr1) } }
    /**
     * Ids of created promotion views in creation order; entry i-1 serves position i.
     */
    private val promotionViewIds = arrayListOf<Int>()
    private var changeCallback: (() -> Unit)? = null

    init {
        container.subLayoutId = R.layout.bvs
    }

    override fun setChangeCallback(callback: () -> Unit) {
        this.changeCallback = callback
    }

    override fun onBind(templateItem: TemplateItem) {
        if (templateItem.type != 4) {
            return
        }
        container.bindTabs(templateItem.tabs()) { changeCallback?.invoke() }
        templateItem.fields().getOrNull(0)?.also { field ->
            field.fieldData?.fieldText?.also {
                firstTextView.text = it.content
                firstTextView.setLineLimit(it.lineLimit)
            }
        }
        templateItem.fields().getOrNull(1)?.also { field ->
            field.fieldData?.fieldText?.also {
                secondTextView.text = it.content
                secondTextView.setLineLimit(it.lineLimit)
                secondTextView.setBackground(backgroundColor = it.bgColor)
            }
        }
        bindPromotions(templateItem.fields())
    }

    /**
     * Returns null when no view exists yet for the 1-based position (for example, index 3 with two
     * stored ids), which makes the caller create one.
     */
    private fun promotionView(index: Int): TuxTextView? =
        promotionViewIds.getOrNull(index - 1)?.let { promotionLayout.findViewById(it) }

    private fun bindPromotions(fields: List<TemplateField>) {
        // This count decides both whether cached views are dropped and how many trailing positions
        // are hidden.
        val promotionCount = EffectTemplateHelper.getPromotionMaxCount(fields)
        // After dropping all views, every position below is created again instead of reused.
        if (promotionViewIds.size > promotionCount) { // 当前Sale的promotion 数量 > 现阶段bg的Sale数量
            promotionLayout.removeChildren()
            promotionViewIds.clear()
        }

        // This counts fields with a positive sort. That count N means only sort values 1 to N are
        // looked up, so with sorts 1 and 3 only position 1 is bound.
        val list = mutableListOf<TemplateField>()
        fields.forEach { field ->
            field.fieldData.fieldPromotionInfo?.takeIf {
                it.sort != null && it.sort > 0
            }?.apply {
                list.add(field)
            }
        }

        val sortedFieldCount = list.size
        repeat(sortedFieldCount) { index ->
            fields.firstOrNull {
                it.fieldData.fieldPromotionInfo?.sort == index + 1
            }?.also {
                val promotionInfo = it.fieldData.fieldPromotionInfo
                // A field without template text neither creates, updates nor shows a view for its
                // position.
                if (promotionInfo != null && promotionInfo.richText?.templateText != null) {
                    // The layout becomes visible as soon as any promotion has template text.
                    promotionLayout.showView()
                    val promotionIndex = index + 1
                    var tuxTextView = promotionView(promotionIndex)
                    // The new id is appended, so it lands at index promotionIndex-1 only when
                    // every earlier position already has a view.
                    if (tuxTextView == null) { // 没有可复用的view时新建
                        tuxTextView = TuxTextView(container.context)
                        val viewId = View.generateViewId()
                        promotionViewIds.add(viewId)
                        tuxTextView.id = viewId
                        tuxTextView.gravity = Gravity.CENTER

                        val layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The white background and the dp margins and padding are applied only at
                        // creation and kept when the view is reused.
                        layoutParams.bottomMargin = 6.dp.toPx()
                        tuxTextView.setPaddingRtl(
                            8.dp.toPx(),
                            12.dp.toPx(),
                            8.dp.toPx(),
                            12.dp.toPx()
                        )
                        tuxTextView.layoutParams = layoutParams
                        tuxTextView.setBackground(backgroundColor = ColorEntity(null, "#FFFFFFFF", "#FFFFFFFF"))
                        promotionLayout.addView(tuxTextView)
                    }

                    val richText = promotionInfo.richText
                    val arguments = richText.arguments
                    // Without arguments, the font and the color attribute are applied to the whole
                    // view rather than through spans.
                    if (arguments.isNullOrEmpty()) {
                        tuxTextView.text = richText.templateText
                        tuxTextView.setTuxFont(23)
                        tuxTextView.setTextColorRes(R.attr.a0r)
                    } else {
                        val context = tuxTextView.context
                        var builder: SpannableStringBuilder? = null
                        val templateText = richText.templateText
                        // An empty or null template leaves builder null, so the view's text ends
                        // up cleared.
                        if (!templateText.isNullOrEmpty()) {
                            builder = SpannableStringBuilder(templateText)
                            // Font, 24dp size and color spans cover the whole template before any
                            // placeholder is replaced. Each failed setSpan is caught, so the
                            // remaining spans are still tried.
                            val fontSpan = FontStyleSpan(23, false)
                            try {
                                builder.setSpan(fontSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                            val sizeSpan = PixelSizeSpan(24.dp.toPx())
                            try {
                                builder.setSpan(sizeSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                            }
                            // The color span is skipped when the attribute does not resolve to a
                            // color.
                            if (context != null) {
                                val color = resolveAttrColor(R.attr.a0r, context)
                                if (color != null) {
                                    val colorSpan = ForegroundColorSpan(color)
                                    try {
                                        builder.setSpan(colorSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    } catch (e: Throwable) {
                                    }
                                }
                            }
                            // 用参数文本替换模板中的占位符, 并给替换后的文本加上样式
                            val args = richText.arguments
                            if (args != null) {
                                for (key in args.keys) {
                                    val billboardText = args[key]
                                    if (billboardText != null) {
                                        // A null argument text removes the placeholder, and the
                                        // empty range then gets no replace span.
                                        val replacement = billboardText.text ?: ""
                                        // Every occurrence of a key is replaced, scanning forward
                                        // from end. For example, key "{0}" at index 4 replaced by
                                        // "50" covers 4 to 6, and the next search starts at 6, so
                                        // inserted text is not searched again for the same key.
                                        var end = 0
                                        while (true) {
                                            val start = builder.indexOf(key, end)
                                            if (start <= -1) {
                                                break
                                            }
                                            end = start + key.length
                                            if (end <= builder.length && start < end) {
                                                builder.replace(start, end, replacement)
                                                end = start + replacement.length
                                                if (start < end) {
                                                    val replaceSpan = BillboardReplaceSpan(billboardText)
                                                    try {
                                                        builder.setSpan(replaceSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                                    } catch (e: Throwable) {
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        tuxTextView.text = builder
                    }

                    // This also re-shows a reused view that an earlier bind had hidden.
                    tuxTextView.showView()
                }
            }
        }

        // For example, N=2 with promotionCount=4 hides positions 3 and 4; positions with no
        // created view are skipped.
        if (sortedFieldCount + 1 <= promotionCount) { // 没有Sort字段的field hide掉
            repeat(promotionCount - sortedFieldCount) {
                promotionView(sortedFieldCount + 1 + it)?.hideView()
            }
        }
    }
}
