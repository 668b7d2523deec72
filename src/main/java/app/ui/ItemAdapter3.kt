/*
 * Adapter that passes its size-guide style to the base component through extra params and
 * registers five holder kinds. On each bind, it resets click and touch handling. When a SKU
 * callback is set, it also forwards the bind to that callback.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.sizeguide.DefaultSizeGuideStyle
import app.sizeguide.SizeGuideStyle

class ItemAdapter(fragment: Fragment, val style: SizeGuideStyle) :
    BaseHolderComponent<Any>(
        fragment = fragment,
        diffCallback = NodeDiffCallback(),
        null,
        mapOf("style" to style)
    ) {

    var skuBinding: SkuBindingCallback? = null

    override fun registerHolder(registry: ViewHolderRegistry) {
        // The style handed over in the constructor, or the default one
        val itemStyle = extraParams?.get("style") as? SizeGuideStyle ?: DefaultSizeGuideStyle()
        // The first three holders get the resolved style; the last two get an empty lambda
        // instead.
        registry.register({ this }, { itemStyle }, null)
        registry.register({ this }, { itemStyle }, null)
        registry.register({ this }, { itemStyle }, null)
        registry.register({ this }, {}, null)
        registry.register({ this }, {}, null)
    }

    override fun getBasicItemViewType(position: Int): Int {
        return viewTypeRegistry.getViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        bindItemClick({}, holder.itemView)
        // Returning false leaves touch events unconsumed, so normal click and scroll handling
        // still runs.
        holder.itemView.setOnTouchListener { _, _ -> false }
        skuBinding?.let {
            setKeepRetainType(position, false)
            it.onBindViewHolder(position, holder)
        }
    }
}
