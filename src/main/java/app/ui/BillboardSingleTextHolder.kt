/*
 * Binds a type 2 template item into a sub-layout with one title view. Tabs are bound on the
 * container and their changes go to the registered callback, and the first field's text and line
 * limit fill the title.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.tiktok.lite.R

class BillboardSingleTextHolder(private val container: ContainerLayout) : SizeChartItemBinder {
    private val titleView: TuxTextView by lazy { with(container) { findViewById(R.id.p7t) } }
    private var changeCallback: (() -> Unit)? = null

    init {
        container.subLayoutId = R.layout.bvz
    }

    override fun setChangeCallback(callback: () -> Unit) {
        this.changeCallback = callback
    }

    override fun onBind(templateItem: TemplateItem) {
        if (templateItem.type != 2) {
            return
        }
        container.bindTabs(templateItem.tabs()) { changeCallback?.invoke() }

        // Later fields are ignored, and a missing first field leaves the title unchanged.
        templateItem.fields().getOrNull(0)?.also { field ->
            field.fieldData?.fieldText?.also {
                titleView.text = it.content
                titleView.setLineLimit(it.lineLimit)
            }
        }
    }
}
