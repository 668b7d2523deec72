/*
 * Binds MGModuleTabWrapper items into PlayTabViewHolder rows and tracks a single selected layout
 * position. A click on a clickable row that is not already selected calls itemClick, then
 * onBindFinished, then stores that row's position. Payload rebinds only apply Boolean selected
 * flags to the title. When the architecture-opt setting is off, each attached row reports a module
 * show log.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * PlayTab小卡item绑定器
 * 依据 [MGModuleTab] 进行绑定
 */
internal class PlayTabViewBinder(
    private val itemClick: (MGModuleTabWrapper) -> Unit,
    private val onBindFinished: () -> Unit,
) : BaseAdapter() {
    var enable: Boolean = true
    /**
     * Starts at 0, so the first row binds as selected; other rows refresh their selected look only
     * on a full bind or a Boolean payload.
     */
    private var selectedPosition: Int = 0
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return PlayTabViewHolder(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        (viewHolder as PlayTabViewHolder).apply {
            val wrapper = item as MGModuleTabWrapper
            val moduleTab = wrapper.mgModuleTab
            titleView.value.text = moduleTab.title
            titleView.value.isSelected = selectedPosition == (viewHolder as? PlayTabViewHolder)?.getLayoutPosition()
            itemView.isClickable = wrapper.clickable
            throttledClick(500L, itemView) {
                if (!wrapper.clickable) {
                    return@throttledClick
                }
                // The position is read at click time rather than captured at bind, since rows can
                // move after binding; tapping the already selected row does nothing.
                if (selectedPosition == (viewHolder as? PlayTabViewHolder)?.getLayoutPosition()) {
                    return@throttledClick
                }
                itemClick.invoke(wrapper)
                onBindFinished.invoke()
                // Falls back to 0 when the holder is not a PlayTabViewHolder.
                selectedPosition = (viewHolder as? PlayTabViewHolder)?.getLayoutPosition() ?: 0
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindItemWithPayloads(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>
    ) {
        (viewHolder as PlayTabViewHolder).apply {
            // Null or empty payloads mean a full bind; otherwise non-Boolean payloads are ignored
            // and the last Boolean one wins.
            if (payloads.isNullOrEmpty()) {
                bindItem(this, item)
                return
            }
            for (p in payloads) {
                (p as? Boolean)?.let {
                    titleView.value.isSelected = it
                }
            }
        }
    }

    override fun reportAttached(viewHolder: RecyclerView.ViewHolder) {
        if (!TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            val bindingAdapter = viewHolder.bindingAdapter
            val pos = viewHolder.layoutPosition
            if (pos != RecyclerView.NO_POSITION && bindingAdapter is EmoteAdapter) {
                val items = bindingAdapter.items ?: return
                val item = ListProtector.get(items, pos)
                if (item is MGModuleTabWrapper) {
                    // For a name such as hangout_live_cell_game the logged tab value is game;
                    // names without the prefix pass through unchanged.
                    val tabValue = item.mgModuleTab.name.replace("hangout_live_cell_", "")
                    // The rank argument is the layout position plus one, so the first row reports
                    // 1.
                    ModuleLogData(
                        "play_module",
                        "playlabel_tab",
                        tabValue,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        tabValue,
                        tabValue,
                        null,
                        viewHolder.layoutPosition + 1,
                        "PlayTabViewBinder#onViewAttachedToWindow"
                    ).let {
                        LiveLogger2.reportModuleShow(it, null)
                    }
                }
            }
        }
    }


}
