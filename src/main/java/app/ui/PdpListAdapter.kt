/*
 * Drives the product detail list on top of PdpSheetCardBase, using DefaultDiffCallback. In
 * registerUi it takes a business type and market environment from extraData, logs them, and passes
 * the registry and that environment to every IPdpListUIRegisterService that ServiceManager
 * returns. View types come from itemViewTypeResolver, which registerKeys can feed with string
 * keys. Attach and detach events go to holders that implement ViewAttachListener7.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.adapter.IPdpListUIRegisterService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class PdpListAdapter(
    fragment: PdpFragment,
    entry: Int?,
    bizEnv: MarketEntry
) : PdpSheetCardBase<Any>(
    fragment,
    DefaultDiffCallback(),
    entry,
    bizEnv,
    null
) {
    val fragment: ECBaseFragment
    val marketEntry: MarketEntry

    init {
        this.fragment = fragment
        this.marketEntry = bizEnv
    }

    override fun registerUi(registry: ViewHolderRegistry) {
        val extraData = this.extraData
        val envObj = extraData?.get("biz_env")
        val bizRaw = extraData?.get("biz_type")
        // biz_type may be any object. It is stringified and then parsed, so 7 or "7" both give 7,
        // while "x" or a missing entry reach fromType as null.
        val biz = BizTypeMapper2.fromType(bizRaw?.toString()?.toIntOrNull())

        // The biz_env entry is used only if it really is a MarketEntry. Otherwise a default is
        // built for product_detail from the mapped biz type.
        val bizEnv = if (envObj is MarketEntry) {
            envObj
        } else {
            val templateType = TemplateType3.sendDetailMarketInfo(biz, "product_detail")
            PdpMarketHelper.createEnterInfo(templateType, "product_detail", biz.bizName)
        }

        val extraDataRef = this.extraData
        DebugLogger4.logDebug(
            StringBuilder().append("PdpListUIRegisterUnify | ").append("adapter.extraData: ").append(extraDataRef).toString()
        )
        DebugLogger4.logDebug(
            StringBuilder().append("PdpListUIRegisterUnify | ").append("biz: ").append(biz).toString()
        )
        DebugLogger4.logDebug(
            StringBuilder().append("PdpListUIRegisterUnify | ").append("bizEnv: ").append(bizEnv.market).append('-').append(bizEnv.region).toString()
        )

        // Each service adds its holders to the same registry and receives the environment resolved
        // above. Services are visited in the order ServiceManager returns them.
        for (service in ServiceManager.get().getServices(IPdpListUIRegisterService::class.java)) {
            (service as IPdpListUIRegisterService).registerListUi(this, registry, bizEnv)
        }
    }

    /**
     * Does nothing while FeatureGate55 is off. Each key registers a factory that returns the key
     * itself and a view-type lambda that returns its argument's hashCode.
     */
    fun registerKeys(keys: MutableSet<String>) {
        if (!FeatureGate55.isEnabled()) return
        for (key in keys) {
            itemViewTypeResolver.register({ _, _ -> key }, {
                it.hashCode()
            }, null)
        }
    }

    /**
     * View types come only from itemViewTypeResolver, including the ones added by registerKeys.
     */
    override fun getBasicItemViewType(i: Int): Int {
        return itemViewTypeResolver.resolve(i)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only full-span holders whose params are FullSpanLayoutParams get fullSpan set on attach.
        // Any other params are left untouched.
        if (holder is AbsFullSpanVH) {
            val lp = holder.itemView.getLayoutParams()
            if (lp is FullSpanLayoutParams) {
                (lp as FullSpanLayoutParams).fullSpan = true
            }
        }
        if (holder is ViewAttachListener7) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewAttachListener7) {
            holder.onViewDetachedFromWindow()
        }
    }
}
