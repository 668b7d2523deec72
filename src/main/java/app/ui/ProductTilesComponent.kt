package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTileCell
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.AnoleProductTilesModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS106S0400000_16
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductTilesComponent(model: AnoleComponentModel, adModel: AnoleAdModel, componentContext: ComponentContext2, context: Context) : AnoleComponentBase2(model, adModel, componentContext, context) {
    var recyclerView: ProductTilesRecyclerView? = null
    var pageIndicator: PageIndicatorView? = null
    var placeholderStart: View? = null
    var placeholderEnd: View? = null
    var loadJob: Job? = null
    var isLoadSuccess = false
    var didShowFail = false
    var failReason: String? = null
    var tilePosition = -1

    val sideViewHelper = TouchViewState()

    val sizeAdapter: SizeAdapter

    val productTilesModel: AnoleProductTilesModel? = runCatching {
        GsonHelper2.fromJson(GsonHelper2.toJson(model.data), AnoleProductTilesModel::class.java)
    }.getOrNull()

    init {
        val type = model.size?.type ?: ""
        // The first registered factory that accepts the layout type provides the adapter.
        sizeAdapter = SizeAdapter.factories.firstNotNullOfOrNull { it.createSizeAdapter(type, productTilesModel) } ?: run {
            throw IllegalStateException("can not create an instance of AnoleProductTilesSizeAdapter for layoutType $type")
        }
    }

    override fun onHostWillAppear() {
        super.onHostWillAppear()
        log {
            "hostWillAppear $componentId"
        }
        startLoading()
    }

    override fun onHostDestroy() {
        super.onHostDestroy()
        view = null
        loadJob?.cancel()
    }

    override fun onHostDidDisappear() {
        super.onHostDidDisappear()
        log {
            "hostDidDisappear $componentId"
        }
        tilePosition = 0
        recyclerView?.layoutManager.let {
            if (it is LinearLayoutManager) {
                it.scrollToPositionWithOffset(0, 0)
            }
        }
        sideViewHelper.reset()
        sideViewHelper.view?.let {
            ViewUtils5.setTranslationX(it, 0f)
        }
    }

    fun getSizeAdapterOrThrow(): SizeAdapter {
        return sizeAdapter
    }

    fun startLoading() {
        if (loadJob === null) {
            loadJob = CoroutineScopeFactory.scope().launch(CoroutineDispatchers.io) {
                sequence<TileImageCoroutine> {
                    yield(TileImageCoroutine(this@ProductTilesComponent))
                }.forEach {
                    it.invoke()
                }
            }
        }
    }

    override fun isReady(): Result7 {
        log {
            "isReady isLoadSuccess:$isLoadSuccess"
        }
        return Result7(isLoadSuccess, failReason ?: "-1")
    }

    override fun onLoadRequested(function: (Boolean) -> Unit) {
        startLoading()
    }

    override fun onPhotoPositionChanged(event: ComponentEvent2) {
        if (event is AnchorRequestStatusEvent) {
            val bundle = event.data
            if (!bundle.isNull("photo_position_for_product_tiles")) {
                val photo_position = bundle.get("photo_position_for_product_tiles")
                if (photo_position is Int) {
                    if (productTilesModel?.carouselProductTilesStyle == 1) {
                        log {
                            "handlePhotoChanged photo_position:${photo_position} tile_position:${tilePosition}"
                        }
                        if (photo_position != tilePosition) {
                            tilePosition = photo_position
                            recyclerView?.let { recyclerView ->
                                // Scroll straight to the tile if it is laid out, otherwise estimate its offset from the first child.
                                recyclerView.findViewHolderForAdapterPosition(photo_position)?.let {
                                    ScrollHelper.scrollToView(this, it.itemView, recyclerView, smooth = false, scrollToCenter = true)
                                } ?: run {
                                    if (photo_position < (recyclerView.adapter?.itemCount ?: 0)) {
                                        val sa = sizeAdapter
                                        if (recyclerView.childCount > 0) {
                                            val firstChild = recyclerView.getChildAt(0)
                                            val firstVisiblePosition = recyclerView.getChildLayoutPosition(firstChild)
                                            val itemSpacing = DimensionUtils2.toInt(DpConverter2.dpToPx(sa.getPaddingStart() + sa.getPaddingEnd()))
                                            val targetOffset = if (RtlUtils4.isRtl()) {
                                                firstChild.right - (photo_position - firstVisiblePosition) * itemSpacing
                                            } else {
                                                firstChild.left - (firstVisiblePosition - photo_position) * itemSpacing
                                            }
                                            ScrollHelper.scrollToOffset(this, targetOffset, recyclerView, smooth = false, consumePadding = false, fling = true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun didShow(model: AnoleComponentAppearModel) {
        super.didShow(model)
        val size = productTilesModel?.productTiles?.size
        log {
            "didShow title size:$size"
        }
        val showTiles = ShowTiles(size = productTilesModel?.productTiles?.size ?: return, logInfo = ProductTilesLogInfo(
            tag = productTilesModel.logInfo?.tag ?: "draw_ad", refer = productTilesModel.logInfo?.refer ?: "tiles"
        ))
        eventDispatcher.dispatch(ActionWrapper(showTiles), this)
        sizeAdapter.onDetach(this)
    }

    override fun didShowFail(reason: String) {
        super.didShowFail(reason)
        log {
            "didShowFail failReason:$reason"
        }
        didShowFail = true
        eventDispatcher.dispatch(ActionWrapper(ShowFailEvent), this)
    }

    override fun onCreateView(group: ViewGroup, callback: ComponentCallback) {
        super.onCreateView(group, callback)
        startLoading()
        val view = ViewUtils5.inflate(ViewUtils5.from(group.context), R.layout.mq, group, false)?.also { holder ->
            recyclerView = holder.findViewById(R.id.rat)
            pageIndicator = holder.findViewById(R.id.g9v)
            placeholderStart = holder.findViewById(R.id.d_s)
            placeholderEnd = holder.findViewById(R.id.d_t)
        }
        this.view = view
        recyclerView?.let { recyclerView ->
            pageIndicator?.let { pageIndicator ->
                placeholderStart?.let { placeholderStart ->
                    placeholderEnd?.let { placeholderEnd ->
                        ThemeConfigHooks.hookThemeDynamicConfig(recyclerView, ComponentRegistry.provider.value)
                        if (RtlUtils4.isRtl()) {
                            pageIndicator.setPosition(8)
                        } else {
                            pageIndicator.setPosition(4)
                        }
                        (productTilesModel?.carouselProductTilesStyle == 1).let { isCarouselProductTilesStyle ->
                            sideViewHelper.let {
                                if (isCarouselProductTilesStyle){
                                    it.view = placeholderStart
                                    it.reset();
                                }else it.view?.takeIf { view -> view.visibility != View.GONE }?.let { view ->
                                    ViewUtils5.setVisibility(View.GONE, view)
                                }
                            }
                            recyclerView.registerCellTypes(AnoleProductTileCell::class.java)
                            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            recyclerView.layoutManager = layoutManager

                            val paddingEnd = DimensionUtils2.toInt(DpConverter2.dpToPx(
                                sizeAdapter.getPaddingEnd()
                            ))
                            val paddingStart = DimensionUtils2.toInt(DpConverter2.dpToPx(
                                3
                            ))
                            recyclerView.itemAnimator = null
                            recyclerView.addItemDecoration(SpacingItemDecoration(paddingEnd))
                            val mm = DimensionUtils2.toInt(DpConverter2.dpToPx(
                                sizeAdapter.getCompactHeight()
                            ))
                            listOf(placeholderStart, placeholderEnd).mapTo(mutableListOf()) {
                                it.layoutParams
                            }.forEach { value ->
                                value.width = mm
                                value.height = mm
                            }

                            sizeAdapter.onAttach(this)
                            val matchPadding = BooleanHolder()
                            recyclerView.addOnScrollListener(ProductTilesScrollListener(this, recyclerView, pageIndicator, isCarouselProductTilesStyle, matchPadding, layoutManager, paddingStart))
                            // The extra pixel on the trailing side keeps the carousel able to scroll past its last tile.
                            if (isCarouselProductTilesStyle) {
                                if (RtlUtils4.isRtl()){
                                    recyclerView.setPadding(paddingStart + 1,0,paddingStart,0)
                                }else{
                                    recyclerView.setPadding(paddingStart,0,paddingStart+1,0)
                                }

                                recyclerView.setClipToPadding(false)
                            } else {
                                recyclerView.setPadding(0, 0, 0, 0)
                                recyclerView.setClipToPadding(true)
                            }
                            (recyclerView.adapter as PowerAdapter<*>).LLLILZJ(
                                ProductTilesCellCallback(
                                    isCarouselProductTilesStyle,
                                    recyclerView,
                                    this
                                ), ProductTilesCellCallback::class.java
                            )

                            if (isCarouselProductTilesStyle) {
                                val feedIntervalBegin = BooleanHolder()
                                recyclerView.setOnTouchEvent( AwS106S0400000_16(this,feedIntervalBegin,
                                    recyclerView,matchPadding,0))
                                recyclerView.setFlingXRatio(0.15f)
                            }else{
                                recyclerView.setOnTouchEvent(AFwS244S0000000_16.`get$arr$`(352))
                                recyclerView.setFlingXRatio(1.0f)
                            }
                        }
                    }
                }
            }
        }

        recyclerView?.let { recyclerView ->
            productTilesModel?.productTiles?.let { productTiles ->
                val tilePresenter = ArrayList<TileItem>()
                productTiles.forEach { tile ->
                    val urlList = tile.urlList
                    tilePresenter.add(TileItem(sizeAdapter, if (urlList != null && urlList.isNotEmpty()) ListProtector.get(urlList, 0) else tile.uri))
                }
                if (tilePresenter.size > 0) {
                    tilePosition = 0
                }
                recyclerView.getState().clear(null)
                recyclerView.getState().setData(tilePresenter, null)
            }
        }
    }

    override fun isDisplayedOnFirstLoad(): Boolean {
        return true
    }

    override fun isEnabledBeforeShow(): Boolean {
        return false
    }
}
