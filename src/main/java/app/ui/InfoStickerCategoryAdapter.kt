package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderCategoryViewModel
import kotlin.jvm.internal.AFwS244S0000000_16

// 分类页贴纸列表：可带分类标题 header
open class InfoStickerCategoryAdapter(
    context: Context,
    override val lifecycleOwner: LifecycleOwner,
    val viewModel: StickerSearchPresenter<ProviderEffect>?,
    listener: EffectClickListener2,
    rootView: ViewGroup,
    val columnCount: Int,
    val headerCentered: Boolean,
    setupCallback: ((BaseStickerListView) -> Unit)?
) : BaseStickerListView(
    context = context,
    owner = lifecycleOwner,
    presenter = viewModel,
    clickListener = listener,
    root = rootView,
    spans = columnCount,
    asyncLoading = true,
    showLoading = true,
    fullWidth = true,
    onSetupListener = setupCallback
), EditableStickerPanel<ProviderEffect> {

    var keywordText: String? = null
    var displayMode: Int = 0

    val fullWidth = true
    val showHeader = true

    var wrapperAdapter: StickerHeaderAdapter? = null
    val categoryPairs = mutableListOf<Pair<EffectCategoryResponse, List<ProviderEffect>>>()
    val headerHolder = LazyFactory2.create { header }
    val placeholderHolder = LazyFactory2.create { placeholder }

    companion object {
        @JvmStatic
        fun createTitleHolder(view: View): TitleViewHolder5 {
            val titleView = view.findViewById<TextView>(R.id.vi_)
            val color = StickerTipHelper.resolveColor(R.attr.a0r, titleView.context)
            if (color != null) {
                titleView.setTextColor(color)
            }
            val holder = TitleViewHolder5(view, titleView, null)
            ViewUtils5.setVisibility(0, holder.itemView)
            return holder
        }
    }

    override val spanCount: Int
        get() = columnCount

    override fun getKeyword(): String? = keywordText

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        path: LoadState62?,
        size: Int?
    ) {
        val effect = item as ProviderEffect
        if (holder !is StickerViewHolder7) return
        if (EffectMapper.isEmoji(effect)) {
            StickerTipHelper.attachLongClick(holder)
        } else {
            StickerTipHelper.detachLongClick(holder)
        }
        val currentScrollState = displayMode
        holder.bind(position, path, size, effect)
        val imageView = holder.stickerView.imageView
        if (imageView is ZoomController) {
            imageView.setAnimated(currentScrollState == 0)
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        layout: Int,
        scrollCallback: () -> Unit
    ): RecyclerView.ViewHolder {
        val use2 = FeatureFlags28.isEnabled()
        val pair = if (use2) {
            PanelViewFactory2.createDefaultPanel(parent.context)
        } else if (columnCount >= 4) {
            PanelViewFactory2.createMiniPanel(parent.context)
        } else {
            PanelViewFactory2.createLargePanel(parent.context)
        }
        return StickerViewHolder7(pair.first, pair.second, scrollCallback)
    }

    override fun observeData(owner: LifecycleOwner) {
        super.observeData(owner)
        if (viewModel != null) {
            viewModel.getKeywordData().observe(owner) { text ->
                keywordText = text
            }
            LiveDataUtils.transform(viewModel.getSubtitle()).observe(owner) {
                if (showHeader && headerCentered) {
                    bindHeader(headerHolder.value)
                }
            }
            val label = viewModel is InfoStickerProviderCategoryViewModel
        }
        recyclerView.addOnScrollListener(ScrollChangeLambda(this, 4))
    }

    override fun setupViews() {
        super.setupViews()
        if (showHeader && headerCentered) {
            bindHeader(headerHolder.value)
        }
        viewModel?.init()
    }

    override fun clampPosition(position: Int): Int {
        return if (showHeader && !headerCentered) {
            val adj = if (wrapperAdapter != null) position - wrapperAdapter!!.headerCount else position
            super.clampPosition(adj)
        } else {
            super.clampPosition(position)
        }
    }

    override fun createAdapter(): RecyclerAdapter<RecyclerView.ViewHolder> {
        val raw = super.createAdapter()
        return if (showHeader && !headerCentered) {
            val wrapped = StickerHeaderAdapter(this, raw)
            wrapperAdapter = wrapped
            wrapped
        } else {
            raw
        }
    }

    override fun inflateRoot(parent: ViewGroup): View {
        return if (showHeader && headerCentered) {
            val ctx = ViewUtils5.context(context)
            ViewUtils5.inflate(ctx, R.layout.fuv, parent, fullWidth)
        } else {
            super.inflateRoot(parent)
        }
    }

    override fun createStateConfig(recyclerView: View): DecorationConfig {
        val config = super.createStateConfig(recyclerView)
        config.loaders.put(LoadingState5.EMPTY, AFwS244S0000000_16.`get$arr$`(372))
        return config
    }

    override fun findRecyclerView(root: View): RecyclerView {
        val list = super.findRecyclerView(root)
        if (columnCount >= 4) {
            list.setFadingEdgeLength(DisplayUtils.dpToPxSystem(8f, root.context).toInt())
            list.setVerticalFadingEdgeEnabled(true)
            val side = DisplayUtils.dpToPxSystem(3f, root.context).toInt()
            list.setPadding(side, 0, side, 0)
        }
        return list
    }

    fun bindHeader(holder: RecyclerView.ViewHolder) {
        if (holder !is TitleViewHolder5) return
        val title = holder.titleView ?: return
        ViewUtils5.setVisibility(0, holder.itemView)
        if (categoryPairs.isNotEmpty()) {
            val kw = viewModel?.getKeywordData()
            if (kw == null || kw.value == null || kw.value?.isEmpty() == true) {
                title.setText(ListUtils17.first(categoryPairs).first.name)
                return
            }
        }
        title.setText(viewModel?.getSubtitle()?.value)
    }

    fun updateImageFades(mode: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            var i = start
            while (i <= end) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (holder is StickerViewHolder7) {
                    val imageView = holder.stickerView.imageView
                    if (imageView is ZoomController) {
                        imageView.setAnimated(mode == 0)
                    }
                }
                i++
            }
        }
    }

    override fun setKeyword(keyword: String?) {
        viewModel?.setKeyword(keyword)
    }

    override fun clearKeyword() {}

    override fun onPause() {
        super.onPause()
        viewModel?.getKeywordData()?.removeObservers(lifecycleOwner)
        StickerTipHelper.currentTip()
    }
}
