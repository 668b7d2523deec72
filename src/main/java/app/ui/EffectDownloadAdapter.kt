/*
 * Binds a list of downloadable effect resources to a RecyclerView, driven by observed state.
 * bindStates subscribes to panel height, the selected id, the show state and download-progress
 * events. Each change either resubmits a copy of the state's resourceItems or notifies one row,
 * and both paths end in bindItem. itemHeight is shared by the panel-height observer,
 * createItemViewHolder and bindItem, so rows follow the latest panel height. onCreateView sizes
 * the root view from the same panel height plus 44 dp.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class EffectDownloadAdapter : ResourcePagerScene<CompactItemViewHolder, EffectPagerStates>() {
    override fun bindListeners() {
        super.bindListeners()
        retryView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { sendAction(ResourcePagerActions.BTN_RETRY_CLICK) }, it)
        }
    }

    /**
     * Row height in pixels. It stays 0 until a panel height arrives, and 0 means the layout's own
     * height is kept.
     */
    @JvmField
    var itemHeight: Int = 0

    override fun bindStates() {
        stateHolder().observeState(PanelHeightRefProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            // Panel height less 44 dp and 4 dp, halved when the pro flag is on. For example, if
            // the offsets come to 132 and 12 px, a 600 px panel gives (600-132-12)/2 = 228. The
            // resubmit that follows rebinds rows with the new height.
            itemHeight = (it - DimenUtils.px(DpConverter.toPx(44)) - DimenUtils.px(
                DpConverter.toPx(
                    4
                )
            )) / if (CurveFeatureFlags.isProEnabled()) 2 else 1
            getResourceItemAdapter().submitList(stateHolder().state.resourceItems.toList())
        }

        super.bindStates()

        stateHolder().selectLive(CurSelectedItemIdRefProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED) { curSelectedId, resourceItems ->
                curSelectedId ?: return@LJIIIZ
                // Acts only when the selected id is in the list. The scroll runs in submitList's
                // commit callback, so the index refers to the list just applied.
                if ((resourceItems?.indexOfFirst { it.id == curSelectedId } ?: -1) >= 0) {
                    getResourceItemAdapter().submitList((resourceItems ?: listOf()).toList()) {
                        getRecyclerView()?.smoothScrollToPosition(
                            resourceItems?.indexOfFirst { it.id == curSelectedId } ?: 0
                        )
                    }
                }
            }

        stateHolder().observeState(ShowStateRefProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            ViewUtils.setVisibility(
                it == ResourcePagerStates.SHOW_NETWORK_ERROR || it == ResourcePagerStates.SHOW_EMPTY_STATE,
                retryView
            )
            // The adapter is attached again on each show-state emission, then the current items
            // are submitted.
            getRecyclerView()?.adapter = getResourceItemAdapter()
            getResourceItemAdapter().submitList(stateHolder().state.resourceItems.toList())
        }

        stateHolder().bindState(DownloadProgressEventAccessorProperty) {
            it ?: return@bindState
            // Refreshes only the row whose resourceId matches the event. When nothing matches,
            // indexOfFirst yields -1.
            getResourceItemAdapter().notifyItemChanged(
                stateHolder().state.resourceItems
                    .indexOfFirst { resource -> resource.resourceId == it.resourceId })
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ViewUtils.inflate(
            ViewUtils.getLayoutInflater(requireSceneContext()),
            if (CurveFeatureFlags.isProEnabled()) R.layout.fsj else R.layout.fsi,
            parent,
            false
        )
        val holder = CompactItemViewHolder(itemView)
        // Holders created before any panel-height emission keep the layout height until bindItem
        // sets it.
        if (itemHeight > 0) {
            holder.root.findViewById<View>(R.id.kmf)?.layoutParams?.height = itemHeight
        }
        return holder
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, data: ResourceItemData) {
        holder as CompactItemViewHolder
        if (itemHeight > 0) {
            holder.root.findViewById<View>(R.id.kmf)?.layoutParams?.height = itemHeight
        }

        data.effect?.iconUrl?.url_list?.let {
            val imageView = holder.imageView
            val request = ImageLoader.load(ImageUrlList(it))
            request.scaleType = ScaleType.CENTER_CROP
            request.targetView = imageView
            ViewUtils.displayImage(request)
        }

        holder.selectedView.isSelected = data.isSelected

        val state = data.downloadState
        val progress = data.progress
        when (state) {
            DownloadState.DOWNLOADING -> {
                ViewVisibility.show(holder.paintView)
                ViewVisibility.hide(holder.iconView)
            }
            // Progress is set to 100 before hiding, but a non-null data.progress below overrides
            // it.
            DownloadState.DOWNLOAD_SUCCESS -> {
                holder.paintView.setProgress(100)
                ViewVisibility.hide(holder.paintView)
                ViewVisibility.hide(holder.iconView)
            }
            DownloadState.DOWNLOAD_FAILED -> {
                ViewVisibility.hide(holder.paintView)
                ViewVisibility.show(holder.iconView)
            }
            else -> {
                ViewVisibility.hide(holder.paintView)
                ViewVisibility.hide(holder.iconView)
            }
        }

        // A null progress leaves the bar at whatever the branch above set.
        progress ?: return
        holder.paintView.setProgress(progress)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // 0 is View.VISIBLE, so the retry view starts shown until a show state arrives.
        retryView?.let { ViewUtils.setVisibility(0, it) }

        val panelHeight = stateHolder().state.panelHeight
        if (panelHeight > 0) {
            // Adds back the 44 dp that the item-height formula subtracts.
            view.layoutParams?.height = panelHeight + DimenUtils.px(DpConverter.toPx(44))
        }
        return view
    }
}
