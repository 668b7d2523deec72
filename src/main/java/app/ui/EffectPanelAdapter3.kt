package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * 贴纸列表面板的适配器
 * 继承自基础贴纸列表，实现具体的贴纸面板功能
 */
open class EffectPanelAdapter3 : BaseStickerListView<Effect> {

    private val lifecycleOwner: LifecycleOwner
    private val presenter: StickerListPresenter<Effect>
    val displayType: Int

    constructor(
        context: Context,
        owner: LifecycleOwner,
        presenter: StickerListPresenter<Effect>,
        clickListener: EffectClickListener2<Effect>,
        recyclerView: ViewGroup,
        displayType: Int,
        animationConfig: Boolean,
        configInitializer: ((StickerListConfig) -> Unit)?
    ) : this(
        context,
        owner,
        presenter,
        clickListener,
        recyclerView,
        displayType,
        false,
        true,
        true,
        animationConfig,
        configInitializer
    )

    constructor(
        context: Context,
        owner: LifecycleOwner,
        presenter: StickerListPresenter<Effect>,
        clickListener: EffectClickListener2<Effect>,
        recyclerView: ViewGroup,
        displayType: Int,
        restoreLastPosition: Boolean,
        preferLargerItem: Boolean,
        keepSelectionOnCloudDownload: Boolean,
        animationConfig: Boolean,
        configInitializer: ((StickerListConfig) -> Unit)?
    ) : super(
        context,
        owner,
        presenter,
        clickListener,
        recyclerView,
        displayType,
        restoreLastPosition,
        preferLargerItem,
        keepSelectionOnCloudDownload,
        animationConfig,
        configInitializer
    ) {
        this.lifecycleOwner = owner
        this.presenter = presenter
        this.displayType = displayType
    }

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getSpanCount(): Int = displayType

    final override fun getItemCountProvider(): Function0<Int> = AFwS182S0000000_8.`get$arr$`(371)

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        callback: AwS650S0100000_21
    ): RecyclerView.ViewHolder {
        val result = if (FeatureFlags28.isEnabled()) {
            // 根据不同的 displayType 创建不同大小的面板
            when (spanCount) {
                3 -> PanelViewFactory2.createDefaultPanel(parent.context)
                5 -> PanelViewFactory2.createPanel(
                    context = parent.context,
                    width = PanelViewFactory2.defaultHeight,
                    height = PanelViewFactory2.defaultHeight,
                    minWidth = DisplayUtils.dpToPx(
                        PanelViewFactory2.defaultHeight + 20f, parent.context
                    ).toInt(),
                    minHeight = DisplayUtils.dpToPx(
                        PanelViewFactory2.defaultHeight + 20f, parent.context
                    ).toInt(),
                    topMargin = 10f,
                    startMargin = 10f,
                    bottomMargin = 10f,
                    endMargin = 10f
                )
                else -> PanelViewFactory2.createSimplePanel(parent.context)
            }
        } else {
            PanelViewFactory2.createSimplePanel(parent.context)
        }

        return EffectViewHolder8(
            itemView = result.first,
            downloadView = result.second,
            callback = callback,
            postprocessor = null,
            editModelProvider = null,
            owner = null
        )
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Effect,
        state: DownloadState?,
        progress: Int?
    ) {
        if (holder is EffectViewHolder8) {
            if (EffectMapper.isBannerEffect(item) ||
                (!EffectMapper.isFavorite(item) && !EffectMapper.isFitCenterEffect(item))
            ) {
                StickerTipHelper.detachLongClick(holder)
            } else {
                StickerTipHelper.attachLongClick(holder)
            }
            holder.bind(position, state, progress, item)
        }
    }

    final override fun onPause() {
        super.onPause()
        StickerTipHelper.clearTips()
    }
}
