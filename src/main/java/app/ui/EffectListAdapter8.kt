package app.ui

import Y.ARunnableS26S0201000_21
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS559S0100000_32

class EffectListAdapter8(
    scene: EffectPanelScene,
    val context: Context,
    val recyclerView: RecyclerView?,
    val config: EditEffectPanelConfig,
    val keyFilter: (String) -> Boolean
) : RecyclerAdapter(), EffectActionListener3 {
    val scene: Scene = scene
    var items: List<EffectItem5> = ArrayList()
    val boundKeys: HashSet<String> = HashSet()

    var panelListener: EffectSearchPanelListener? = null
    var selectedKey: String? = null
    var itemCallback: ((EffectModel, Int) -> Unit)? = null
    var pendingAction: (() -> Unit)? = null
    var downloadPending = false

    override fun onEffectApplied(effect: Effect?) {
        effect?.let { eff ->
            items.forEachIndexed { index, item ->
                if (item.effect.resourceId == eff.resourceId) {
                    setItemStatus(index, 32)
                    return
                }
            }
        }
    }

    override fun onEffectSelected(effect: Effect) {
        for ((index, item) in items.withIndex()) {
            if (item.effect.resourceId == effect.resourceId) {
                setItemStatus(index, 16)
                panelListener?.let { panel ->
                    if (panel.shouldSearch(effect.effectId)) {
                        val current = items.getOrNull(index)
                        if (current?.model != null && effect.effectId == current.model.key) {
                            adapterListener.onItemAction(5, index, current.model)
                        }
                    }
                }
                break
            }
        }
        EffectIconHandler.prefetchIcon(effect, "editEffect_icon")
    }

    override fun onEffectRemoved(effect: Effect) {
        items.forEachIndexed { index, item ->
            if (item.effect.resourceId == effect.resourceId) {
                setItemStatus(index, 8)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val hasCloseButton = (hasCloseBtnLazy.value as Boolean) && (config.showCloseBtn || config.showEpOptCloseBtn)
        val layoutRes = if (hasCloseButton) R.layout.bzh else R.layout.bzg
        val itemView = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), layoutRes, parent, false)
        val holder = app.ui.EffectItemViewHolder6(
            itemView,
            config,
            config.itemStyle,
            panelListener,
            adapterListener,
            true
        )
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.ensureTag(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                var shouldReport = true
                try {
                    shouldReport = com.bytedance.ies.abmock.SettingsManager.instance().getBoolean("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (shouldReport) {
                    ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder ${EffectItemViewHolder6::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                    val parentView = holder.itemView.parent as ViewGroup?
                    if (parentView != null) {
                        ViewUtils2.removeFromParent(holder.itemView, parentView)
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionReporter2.report(ex)
            ErrorReporter5.report(ex)
        }
        CrashContext.holderName = EffectItemViewHolder6::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = items.getOrNull(position)
        val itemHolder = holder as EffectItemViewHolder6
        if (current != null) {
            itemHolder.bind(current.status, current.model)
            if (!boundKeys.contains(current.model.key)) {
                recyclerView?.let { HandlerHook.viewPost(it, ARunnableS26S0201000_21(this, current, position, 0)) }
                boundKeys.add(current.model.key)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItemStatus(position: Int, status: Int) {
        val item = items.getOrNull(position)
        if (item?.status == null || item.status == status) return
        item.status = status
        notifyItemChanged(position)
    }

    override fun onEffectProgress(effect: Effect, progress: Int) {
        items.forEachIndexed { index, item ->
            if (item.effect.resourceId == effect.resourceId) {
                setItemStatus(index, 9)
                val holder = recyclerView?.findViewHolderForAdapterPosition(index)
                if (holder is app.ui.EffectItemViewHolder6) {
                    holder.updateDownloadProgress(progress, index)
                }
                return
            }
        }
    }

    fun clearSelection() {
        if (selectedKey.isNullOrEmpty()) return
        val current = items.firstOrNull { it.model?.key == selectedKey }
        val effect = current?.effect
        val selectedIndex = items.indexOfFirst { it.model?.key == selectedKey }
        if (!AnimationCategoryChecker.checker.isAllowed(effect?.effectId ?: "")) {
            selectedKey = null
            notifyItemChanged(selectedIndex)
            return
        }
        val newList = items.toMutableList()
        newList.removeAll { it.model.key == selectedKey }
        selectedKey = null
        val diff = DiffCalculator.calculateDiff(EffectSearchDiffCallback(items, newList), true)
        items = newList
        diff.dispatchUpdatesTo(this)
    }

    val deferredAction = lazy(LazyThreadSafetyMode.NONE, AwS548S0100000_21(this, 53))
    val lazyTracker = lazy(AwS559S0100000_32(this, 106))
    val hasCloseBtnLazy = lazy(AFwS189S0000000_13.`get$arr$`(183))

    val adapterListener = EffectAdapterListener(this)
}
