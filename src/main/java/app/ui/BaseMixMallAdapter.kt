/*
 * Times each RecyclerView callback of the Mix Mall list (attach, detach, recycle, full bind,
 * payload bind and holder creation) and logs the cost only when the application dependency service
 * reports isDebug. Every callback except creation builds an action object from its holder, item or
 * payloads and passes it with a label to measureAndTrace, which runs it and measures elapsed
 * wall-clock milliseconds. createViewHolder does the same timing inline because it must return the
 * holder. The service is resolved again on every call: through the plugin factory with a report
 * when EcomSaasSwitchGate is on, otherwise through the IBDAServiceManager service loader.
 */
package app.ui

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlin.jvm.internal.AwS275S0300000_29
import kotlin.jvm.internal.AwS556S0100000_29

/**
 * Base adapter for Mix Mall RecyclerView
 * Measures the cost of view holder callbacks and logs it in debug builds
 */
abstract class BaseMixMallAdapter<T : MixMallItem, VH : MixMallViewHolder<T>>
    : BaseAdapter(),
    ViewHolderFactory7<T> {

    var bindListener: BindListener? = null
    var pageConfig: MixMallContext? = null
    val contentLazy = LazyFactory2.create(AwS556S0100000_29(this, 372))
    val headerLazy = LazyFactory2.create(AwS556S0100000_29(this, 371))



    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Requires every holder to be a MixMallViewHolder whose itemView uses
        // FullSpanLayoutParams; other types make these casts throw.
        val viewHolder = holder as MixMallViewHolder<*>

        // Only viewType 1 spans the full row: viewType 1 gives true, and any other type or a null
        // item gives false. The flag is assigned on every attach, so a reused view never keeps an
        // old value.
        val isFullSpan = viewHolder.item?.viewType == 1

        // 根据条目类型设置 FullSpan 标记
        (viewHolder.itemView.layoutParams as FullSpanLayoutParams).fullSpan = isFullSpan

        // The span is set before timing starts, so the measured cost covers only the action built
        // below.
        val logLabel = "onViewAttachedToWindow"
        val action = AwS556S0100000_29(viewHolder, 373)
        measureAndTrace(logLabel, action)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MixMallViewHolder<*>
        val logLabel = "onDetachedFromWindow"
        val action = AwS556S0100000_29(viewHolder, 374)
        measureAndTrace(logLabel, action)
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MixMallViewHolder<*>
        val operation = "onViewHolderRecycled"
        val measureAction = AwS556S0100000_29(viewHolder, 375)
        measureAndTrace(operation, measureAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // Each MethodIDManager.LJ() below runs only when its matching LJI(202204) returned true,
        // and the pairs close innermost first.
        val traced = MethodIDManager.LJI(202204)
        val viewHolder = holder as MixMallViewHolder<*>
        val bindItem = item as MixMallItem
        val tracedBind = MethodIDManager.LJI(202204)
        measureAndTrace("onBindViewHolder", AwS275S0300000_29(bindItem, this, viewHolder, 7))
        if (tracedBind) {
            MethodIDManager.LJ()
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
    ) {
        val traced = MethodIDManager.LJI(202204)
        val vh = holder as MixMallViewHolder<*>
        val bindItem = item as MixMallItem
        val tracedBind = MethodIDManager.LJI(202204)

        // payloads = [] means a full rebind, done like the two-argument overload and logged under
        // the same label. A non-empty list goes to the payload action and is logged as
        // onBindViewHolderPayload.
        if (payloads.isEmpty()) {
            // 没有 payload 时执行完整绑定
            val tracedFullBind = MethodIDManager.LJI(202204)
            measureAndTrace("onBindViewHolder", AwS275S0300000_29(bindItem, this, vh, 7))
            if (tracedFullBind) {
                MethodIDManager.LJ()
            }
        } else {
            measureAndTrace("onBindViewHolderPayload", AwS275S0300000_29(vh, bindItem, payloads, 8))
        }
        if (tracedBind) {
            MethodIDManager.LJ()
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // Timed inline because the holder must be returned; the duration covers creation only,
        // since the service lookup starts after it is taken.
        val creator = AwS275S0300000_29(this, inflater, parent, 9)
        val start = System.currentTimeMillis()
        val holder = creator.invoke()
        val duration = System.currentTimeMillis() - start
        // Both branches call init() before resolving. With the gate on, every call creates a
        // service through the plugin factory and reports the attempt with its elapsedRealtime
        // start, the interface name, the created class name (null if none) and success.
        val serviceManager: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            IBDAServiceManager.INSTANCE.init()
            val startTs = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val success = service != null
            EcomSaasReporter.report(
                startTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                success
            )
            service
        } else {
            IBDAServiceManager.INSTANCE.init()
            IBDAServiceManager.serviceLoader.getService(IApplicationDependencyService::class.java)
        }
        // Logs under the runtime subclass's simple name, e.g. "onCreateViewHolder cost duration
        // ->4" for a 4 ms creation.
        if ((serviceManager as IApplicationDependencyService).isDebug) {
            PerfLogger.logPerf(
                this::class.java.simpleName,
                "onCreateViewHolder cost duration ->$duration"
            )
        }
        return holder as RecyclerView.ViewHolder
    }

    /**
     * 通用耗时统计工具，调试模式下输出耗时日志
     * @param operation 操作名
     * @param block 要执行的代码块
     */
    fun measureAndTrace(operation: String, block: () -> Unit) {
        // Wall-clock milliseconds, so work under 1 ms logs as 0. If block throws, the exception
        // propagates and nothing is logged.
        val start = System.currentTimeMillis()
        block()
        val duration = System.currentTimeMillis() - start
        // Resolved after block finishes, so lookup time never enters duration.
        val serviceManager: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
            IBDAServiceManager.INSTANCE.init()
            val startTs = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val success = service != null
            EcomSaasReporter.report(
                startTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                success
            )
            service
        } else {
            IBDAServiceManager.INSTANCE.init()
            IBDAServiceManager.serviceLoader.getService(IApplicationDependencyService::class.java)
        }
        if ((serviceManager as IApplicationDependencyService).isDebug) {
            PerfLogger.logPerf(
                this::class.java.simpleName,
                "$operation cost duration ->$duration"
            )
        }
    }

}
