/*
 * Inflates item views for model-backed RecyclerView rows, creates their holders, binds models to
 * them and forwards attach, detach and recycle events. onCreateHolder builds either the bare
 * layout (direct binding) or the layout placed inside a wrapper container, and subclasses supply
 * the layout and the holder. Payload binds go through bindModel, which reports to the host's
 * bindMonitor, records timing on the model's item provider and drives panel visibility and attach
 * callbacks. hostRef must be set before any create, bind or recycle call, since each of them
 * dereferences getHost() with !!.
 */
package app.ui

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.tiktok.lite.R
import listmodel.StickerRecorder

abstract class BaseModelAdapter<MODEL : StickerRecorder, VH : ModelViewHolder<MODEL>> : BaseAdapter() {

    /**
     * Supplies bindMonitor for every create, bind and recycle path and is passed to holders on
     * bind; a null value makes those calls throw.
     */
    var hostRef: MessageContext3? = null
    var viewType: Int = 0
    var position = 0
    /**
     * Holder most recently passed to bindModel; onHolderDetached clears it.
     */
    var boundHolder: ModelViewHolder<*>? = null

    /**
     * onCreateHolder compares the result by reference, and any different inflater is used instead
     * of a precreated view.
     */
    open fun wrapInflater(inflater: LayoutInflater): LayoutInflater = inflater
    abstract fun getLayoutRes(): Int
    abstract fun createViewHolder(view: View): VH
    open fun getDebugName(): String {
        return "unknown"
    }

    open fun onHolderAttached(holder: VH) {
        holder.onViewAttachedToWindow()
    }

    open fun onHolderDetached(holder: VH) {
        holder.onViewDetachedFromWindow()
        // Detach resets position to 0 along with dropping the bound holder.
        position = 0
        boundHolder = null
    }

    fun getHost(): MessageContext3? {
        return hostRef
    }

    open fun isDirectBinding(): Boolean {
        // Decides in onCreateHolder whether the item view is the layout itself or a wrapper around
        // it.
        return this is DirectBindingAdapter
    }

    fun bindModel(
        holder: VH,
        model: MODEL,
        payloads: List<Any>?
    ) {
        // method tracing around the bind
        val traced = MethodIDManager.LJI(202261)
        // The monitor is told before any model work, and onBindEnd comes only after bindEndTime is
        // stamped, so its window covers the whole bind.
        getHost()!!.bindMonitor.onBindStart(model)
        getHost()!!.bindMonitor.onHolderBound(holder, this)
        boundHolder = holder
        (holder.itemView as? ViewBinderHost)?.setViewBinder(this)
        // bindStartTime and bindEndTime bracket beforeBind, the holder bind and afterBind;
        // bindCount grows on every bind, payload rebinds included.
        model.getItemProvider().bindStartTime = SystemClock.uptimeMillis()
        model.getItemProvider().bindCount++
        model.beforeBind()
        // Compared with != (equals), so rebinding an equal model skips the hide step below.
        val lastModel = holder.boundModel
        // When a holder is rebound to a different model, the previous model is passed
        // setPanelVisible(false) if its provider recorded a non-zero attachTime.
        if (lastModel != model) {
            val stats = lastModel?.getItemProvider()
            if (stats != null) {
                if (stats.attachTime > 0L) {
                    lastModel?.setPanelVisible(false)
                }
            }
        }
        // onAttach runs here only when the view is already on screen and the provider's attachTime
        // is still 0, for example a holder rebound while visible.
        if (holder.itemView.isAttachedToWindow) {
            // 维护 model 的 lifecycle 状态
            val sticker = model.getItemProvider()
            if (sticker != null) {
                if (sticker.attachTime == 0L) {
                    model.onAttach()
                }
            }
        }
        holder.bindWithPayloads(getHost()!!, model, payloads)
        model.afterBind()
        model.getItemProvider().bindEndTime = SystemClock.uptimeMillis()
        getHost()!!.bindMonitor.onBindEnd(model)
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Lighter bind path: no timing stamps, panel or attach handling, and no payloads. Each of the
     * two tracing markers is closed only if its own LJI call returned true.
     */
    final override fun onBindHolder(viewHolder: RecyclerView.ViewHolder, message: Any?) {
        val traced = MethodIDManager.LJI(202261)
        val holder = viewHolder as ModelViewHolder<ChatMessage3>
        val model = message as ChatMessage3
        val tracedInner = MethodIDManager.LJI(202261)
        getHost()!!.bindMonitor.onBindStart(model)
        model.getItemProvider().bindCount++
        model.beforeBind()
        holder.bind(
            getHost()!!,
            model
        )
        model.afterBind()
        getHost()!!.bindMonitor.onBindEnd(model)
        if (tracedInner) {
            MethodIDManager.LJ()
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    final override fun onCreateHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        getHost()!!.bindMonitor.onCreateStart(this)
        // In direct binding the inflated layout itself becomes the holder's itemView.
        val view =  if (isDirectBinding()) {
            val layoutRes = getLayoutRes()
            val wrappedInflater = wrapInflater(layoutInflater)
            val layoutView = if (wrappedInflater != layoutInflater) {
                // that means we have custom inflater.
                wrappedInflater.inflateLayout(layoutRes, parent, false)
            } else {
                // A precreated view for layoutRes is used when one is available; otherwise the
                // layout is inflated against parent without attaching.
                ViewPrecreator.obtain(layoutRes)
                    ?: LiveUtilsKt.inflate(layoutRes, parent, false)
            }
            // work as a failsafe
            if (layoutView.layoutParams == null && parent is RecyclerView) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set only when the view
                // came without layout params.
                layoutView.applyLayoutParams(RecyclerView.LayoutParams(-1, -2))
            }
            layoutView
        } else {
            // In the non-direct case the layout is added into the efv container and the outer root
            // is what createViewHolder receives.
            val root = CachedInflater.inflate(R.layout.db4, parent, false).apply {
                val wrapper = findViewById<ViewGroup>(R.id.efv)
                val layoutRes = getLayoutRes()
                val wrappedInflater = wrapInflater(layoutInflater)
                if (wrappedInflater != layoutInflater) {
                    // that means we have custom inflater.
                    wrapper.addView(wrappedInflater.inflateLayout(layoutRes, wrapper, false))
                } else {
                    val viewPrecreate = ViewPrecreator.obtain(layoutRes)
                    wrapper.addView(
                        viewPrecreate
                            ?: LiveUtilsKt.inflate(layoutRes, parent, false)
                    )
                }
            }
            root
        }
        getHost()!!.bindMonitor.onCreateEnd(this)
        return createViewHolder(view)
    }

    final override fun onBindHolderWithPayloads(viewHolder: RecyclerView.ViewHolder, message: Any?, payloads: List<Any>?) {
        val traced = MethodIDManager.LJI(202261)
        // Both casts are unchecked, so a mismatched holder or message fails later, at its first
        // typed use.
        bindModel(
            viewHolder as VH,
            message as MODEL,
            payloads
        )
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    override fun onViewHolderAttached(holder: RecyclerView.ViewHolder) {
        onHolderAttached(holder as VH)

    }

    override fun onViewHolderDetached(holder: RecyclerView.ViewHolder) {
        onHolderDetached(holder as VH)
    }

    final override fun onViewHolderRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as ModelViewHolder<MODEL>
        // The holder is told before the monitor, so the monitor sees an already recycled holder.
        holder.onRecycled()
        getHost()!!.bindMonitor.onHolderRecycled(holder)
    }
}
