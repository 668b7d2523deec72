/*
 * Binds a template item of type 1 into a sub-layout with four text views. The item's tabs are
 * bound on the container, and their change events go to the callback registered through
 * setChangeCallback. Fields 0 to 3 fill the four views in order. The views are looked up lazily,
 * so the lookups run only after init has set the sub-layout id.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.tiktok.lite.R

class BillboardQuadTextHolder(private val container: ContainerLayout) : SizeChartItemBinder {
    private val firstTextView: TuxTextView by lazy { with(container) { findViewById(R.id.fmv) } }
    private val secondTextView: TuxTextView by lazy { with(container) { findViewById(R.id.fmm) } }
    private val thirdTextView: TuxTextView by lazy { with(container) { findViewById(R.id.fmn) } }
    private val fourthTextView: TuxTextView by lazy { with(container) { findViewById(R.id.fmo) } }

    /**
     * The property is read at each tab change rather than captured at bind time, so a callback set
     * after onBind still fires; while it is null, changes are ignored.
     */
    private var changeCallback: (() -> Unit)? = null

    init {
        container.subLayoutId = R.layout.bvw
    }

    override fun setChangeCallback(callback: () -> Unit) {
        this.changeCallback = callback
    }

    override fun onBind(templateItem: TemplateItem) {
        // Items of any other type bind nothing, and the views keep whatever they showed before.
        if (templateItem.type != 1) {
            return
        }
        container.bindTabs(templateItem.tabs()) { changeCallback?.invoke() }

        // A missing field or text leaves that view's previous content, since nothing is cleared.
        // Only fields 1 to 3 also take a background color.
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
        templateItem.fields().getOrNull(2)?.also { field ->
            field.fieldData?.fieldText?.also {
                thirdTextView.text = it.content
                thirdTextView.setLineLimit(it.lineLimit)
                thirdTextView.setBackground(backgroundColor = it.bgColor)
            }
        }
        templateItem.fields().getOrNull(3)?.also { field ->
            field.fieldData?.fieldText?.also {
                fourthTextView.text = it.content
                fourthTextView.setLineLimit(it.lineLimit)
                fourthTextView.setBackground(backgroundColor = it.bgColor)
            }
        }
    }
}
