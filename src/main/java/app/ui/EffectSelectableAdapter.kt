/*
 * Shows selectable effect items with name labels in a RecyclerView, driven by observed state.
 * bindStates listens for panel height, the selected id, the show state and download-progress
 * events, and each change resubmits the items or notifies one row. itemHeight is computed from the
 * panel height; createItemViewHolder reads it for the row size and bindItem for the content
 * height. bindItem shows a badge for the selected item and the name and info labels otherwise.
 * Download indicators are touched only when prefetch is enabled.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

class EffectSelectableAdapter :
    ResourcePagerScene<EffectItemViewHolder4, MotionPagerStates>() {
    override fun bindListeners() {
        super.bindListeners()
        retryView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { sendAction(ResourcePagerActions.BTN_RETRY_CLICK) }, it)
        }
    }

    /**
     * Content height in pixels, 0 until the first panel-height emission.
     */
    @JvmField
    var itemHeight: Int = 0

    override fun bindStates() {
        stateHolder().observeState(PanelHeightProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            // Panel height less 44 dp and 12 dp, halved when the pro flag is on. With offsets of
            // 132 and 36 px, a 600 px panel gives (600-132-36)/2 = 216.
            itemHeight =
                (it - DimenUtils.px(DpConverter.toPx(44)) - DimenUtils.px(
                    DpConverter.toPx(
                        12
                    )
                )) / if (CurveFeatureFlags.isProEnabled()) 2 else 1
            // Resubmits so that rows rebind with the new content height.
            getResourceItemAdapter().submitList(stateHolder().state.resourceItems.toList())
        }

        super.bindStates()

        stateHolder().selectLive(CurSelectedItemIdAltProperty)
            .LJIIIZ(this, Lifecycle.State.STARTED) { curSelectedId, resourceItems ->
                curSelectedId ?: return@LJIIIZ
                // Acts only when the selected id is in the list. Scrolling waits for the list
                // commit, so the index matches the list on screen.
                if ((resourceItems?.indexOfFirst { it.id == curSelectedId } ?: -1) >= 0) {
                    getResourceItemAdapter().submitList((resourceItems ?: listOf()).toList()) {
                        getRecyclerView()?.smoothScrollToPosition(
                            resourceItems?.indexOfFirst { it.id == curSelectedId } ?: 0
                        )
                    }
                }
            }

        stateHolder().observeState(ShowStateAltProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            // The retry view shows only for network-error or empty states.
            ViewUtils.setVisibility(
                it == ResourcePagerStates.SHOW_NETWORK_ERROR || it == ResourcePagerStates.SHOW_EMPTY_STATE,
                retryView
            )
            // Reattaches the adapter on each show-state emission before submitting the current
            // items.
            getRecyclerView()?.adapter = getResourceItemAdapter()
            getResourceItemAdapter().submitList(stateHolder().state.resourceItems.toList())
        }

        stateHolder().bindState(DownloadProgressEventProperty) {
            it ?: return@bindState
            // Rebinds only the row whose resourceId matches the event; no match gives index -1.
            getResourceItemAdapter().notifyItemChanged(
                stateHolder().state.resourceItems
                    .indexOfFirst { resource -> resource.resourceId == it.resourceId })
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getLayoutInflater(requireSceneContext())
        // Uses the same layout whatever the pro flag is.
        val itemView = ViewUtils.inflate(
            inflater,
            R.layout.fsi,
            parent,
            false
        )
        val holder = EffectItemViewHolder4(itemView)
        // 高度可以用固定值，宽度由父容器 recycleview 决定
        ViewUtils.setLayoutParams(
            itemView,
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                itemHeight + DimenUtils.px(DpConverter.toPx(16))
            )
        )
        // The row's outer height is set only here, from itemHeight at creation time plus 16 dp.
        // The content height set here is applied again in bindItem.
        holder.setContentHeight(itemHeight)
        // Makes this text view visible (0 is VISIBLE) in every created row.
        itemView.findViewById<TuxTextView>(R.id.c4j)?.let {
            ViewUtils.setVisibility(it, 0)
        }

        // Adds 12 dp of top padding and sets the other sides to 0.
        ViewPadding.update(itemView, 0, DimenUtils.px(DpConverter.toPx(12)), 0, 0)

        return holder
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, data: ResourceItemData) {
        holder as EffectItemViewHolder4
        holder.setContentHeight(itemHeight)

        data.effect?.iconUrl?.url_list?.let {
            val imageView = holder.imageView
            val request = ImageLoader.load(ImageUrlList(it))
            // Unlike EffectDownloadAdapter, these requests enable the disk cache and ARGB_8888
            // decoding; center crop fills the image view.
            request.enableDiskCache = true
            request.config = Bitmap.Config.ARGB_8888
            request.scaleType = ScaleType.CENTER_CROP
            request.targetView = imageView
            ViewUtils.displayImage(request)
        }

        holder.selectedView.isSelected = data.isSelected

        if (data.isSelected) {
            val badgeView = holder.badgeView
            // The previous visibility is read before the change so that the animator can start
            // from it.
            val preVisibility = badgeView.visibility
            badgeView.visibility = View.VISIBLE
            VisibilityAnimator.animate(preVisibility, View.VISIBLE, badgeView)
            // 选中字体时才打开 marquee
            badgeView.setStoppedMarquee(false)
            // A TextView marquee runs only while the view is selected, so selection is set
            // together with enabling the marquee.
            badgeView.isSelected = true
            // 选中时隐藏
            ViewUtils.setVisibility(holder.nameView, 8)
            ViewUtils.setVisibility(8, holder.infoView)
        } else {
            val badgeView = holder.badgeView
            val preVisibility = badgeView.visibility
            badgeView.visibility = View.GONE
            VisibilityAnimator.animate(preVisibility, View.GONE, badgeView)
            // 暂停 marquee
            badgeView.setStoppedMarquee(true)
            badgeView.isSelected = false
            // Unselected rows show the name and info labels again.
            ViewUtils.setVisibility(holder.nameView, View.VISIBLE)
            ViewUtils.setVisibility(View.VISIBLE, holder.infoView)
        }

        // Both labels get the same name; which one is visible depends on the selection branch
        // above.
        holder.nameView.text = data.effect?.name
        holder.badgeView.text = data.effect?.name

        // When prefetch is off, the progress view and download icon are left as they are.
        if (FeatureConfigHolder.config.isPrefetchEnabled()) {
            val state = data.downloadState
            val progress = data.progress
            when (state) {
                DownloadState.DOWNLOADING -> {
                    ViewVisibility.show(holder.progressView)
                    ViewVisibility.hide(holder.downloadIcon)
                }
                DownloadState.DOWNLOAD_SUCCESS -> {
                    // 100 is set before hiding, but a non-null progress below overrides it.
                    holder.progressView.setProgress(100)
                    ViewVisibility.hide(holder.progressView)
                    ViewVisibility.hide(holder.downloadIcon)
                }
                DownloadState.DOWNLOAD_FAILED -> {
                    ViewVisibility.hide(holder.progressView)
                    ViewVisibility.show(holder.downloadIcon)
                }
                else -> {
                    ViewVisibility.hide(holder.progressView)
                    ViewVisibility.hide(holder.downloadIcon)
                }
            }

            // A null progress keeps whatever value the branch set.
            progress ?: return
            holder.progressView.setProgress(progress)
        }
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
            // Adds the 44 dp that the item-height formula subtracts.
            view.layoutParams?.height = panelHeight + DimenUtils.px(DpConverter.toPx(44))
        }
        return view
    }
}
