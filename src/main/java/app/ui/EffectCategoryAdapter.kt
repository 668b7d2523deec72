/*
 * Shows effects as a grid grouped into categories, optionally with category title rows above them.
 * Category data arrives through the data source's live data in observeData and goes to
 * setCategories. That method drops empty categories, records where each category starts in the
 * flat item list, and passes that map to the index mapper built in createAdapter. clampPosition
 * and scrollToEffect then use the mapper to convert between flat item indices and adapter
 * positions. The title and placeholder holders are created lazily and forced in setupViews when
 * titles are shown. Spacing and holder choice depend on experiment flags and the editor-pro
 * setting.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * i becomes the span count, z1 controls whether category titles are shown, and z is stored as
 * wrapContent for root inflation; the remaining flags and the list callback go only to the base
 * class.
 */
open class EffectCategoryAdapter(
    context: Context,
    h: InfoStickerContext,
    owner: LifecycleOwner,
    k: CategoryListSource<EffectCategoryResponse, Effect>?,
    b: EffectClickListener2<Effect>,
    group: ViewGroup,
    i: Int,
    z: Boolean = false,
    z1: Boolean = true,
    z2: Boolean = false,
    z3: Boolean = false,
    z4: Boolean = false,
    function: Function1<ListCallbacks2, Unit>? = null,
    e: InfoStickerDataProvider? = null,
    function1: Function0<VideoPublishEditModel>? = null
) : BaseStickerListView<Effect>(context, owner, k, b, group, i, z, z4, z2, z3, function), CategoryItemListener<EffectCategoryResponse, Effect> {

    val config4: InfoStickerContext

    private val lifecycleOwner: LifecycleOwner

    val dataSource: CategoryListSource<EffectCategoryResponse, Effect>?

    val spanCount2: Int

    val wrapContent: Boolean

    val showCategoryTitles: Boolean

    val publishParams: InfoStickerDataProvider?

    val editModelProvider: Function0<VideoPublishEditModel>?

    val titleHolderLazy = LazyFactory2.createLazy {
        // headerView must be set before the first read of titleHolderLazy, or the `!!` throws;
        // setupViews reads it whenever titles are shown.
        createCategoryHolder(headerView!!)
    }

    val placeholderHolderLazy = LazyFactory2.createLazy {
        // The cast holds only when showCategoryTitles is true; otherwise createTitleViewHolder
        // returns a PlaceholderViewHolder14. Both callers check the flag first.
        createTitleViewHolder(recyclerView) as TitleViewHolder5
    }

    var headerView: View? = null

    /**
     * After setCategories, holds only categories that have at least one effect, in source order;
     * scrollToEffect sums their sizes to find where a category starts.
     */
    val categories: MutableList<Pair<EffectCategoryResponse, List<Effect>>> = ArrayList()

    val categoriesSubject: BehaviorSubject2<List<Pair<EffectCategoryResponse, List<Effect>>>> =
        BehaviorSubject2()

    /**
     * Shared by provider-effect holders and by count-enabled effect holders, and built on first
     * use only.
     */
    val decorationHelperLazy: DeferredValue2<EffectPreviewCache> =
        LazyFactory2.createLazy {
            EffectPreviewCache(context, this)
        }

    /**
     * Assigned in createAdapter; while it is null, positions pass through without conversion.
     */
    var categoryIndexMapper: BaseCategoryAdapter<EffectCategoryResponse>? = null

    final override fun clampPosition(i: Int): Int {
        // The incoming adapter position is first converted to its category-based index and then
        // clamped by the base class.
        val adapter = categoryIndexMapper
        val position = if (adapter != null) {
            adapter.toCategoryIndex(i)
        } else {
            i
        }
        return super.clampPosition(position)
    }

    override fun createAdapter(): RecyclerAdapter<RecyclerView.ViewHolder> {
        val baseAdapter = super.createAdapter()
        // The base adapter is wrapped so positions can be mapped between item indices and adapter
        // positions; the wrapper is kept for those conversions.
        val adapter = CategoryAdapter2(this, baseAdapter)
        categoryIndexMapper = adapter
        return adapter
    }

    final override fun createItemAdapter(): DataListAdapter<TripleSubscriber<Effect, DownloadState7, Int>> {
        return EffectItemAdapter2(this)
    }

    override fun createItemDecoration(): ItemDecorationBase {
        // With the count flag off or in editor pro, the base decoration is used; otherwise margin
        // and spacing are 0 and 20 dp in compact layout, or 24 and 16 dp otherwise.
        if (!ExperimentFlags21.isCountEnabled() || config4.isEditorPro) {
            return super.createItemDecoration()
        }
        val margin = if (ExperimentFlags21.isCompactLayout()) {
            DimensionUtils2.toPx(DpConverter2.dp(0.0f))
        } else {
            DimensionUtils2.toPx(DpConverter2.dp(24.0f))
        }
        val space = if (ExperimentFlags21.isCompactLayout()) {
            DimensionUtils2.toPx(DpConverter2.dp(20.0f))
        } else {
            DimensionUtils2.toPx(DpConverter2.dp(16.0f))
        }
        val itemDecoration = CategoryItemDecoration(spanCount2, margin, space, getSpanProvider())
        return itemDecoration
    }

    override fun createItemHolder(
        group: ViewGroup,
        i: Int,
        scrollChange: AwS650S0100000_21
    ): RecyclerView.ViewHolder {
        val panelViewRegistry = PanelViewRegistry.instance
        val contentView: FrameLayout
        val downloadView: StickerDownloadView
        val activity = ActivityUtils2.findActivity(group.context)
        // Panel views already prepared for this activity are reused when present; otherwise a
        // fresh pair is created. The first view is the content view and the second is the download
        // view.
        var pair = panelViewRegistry.pollPanelForActivity(activity)
        if (pair == null) {
            pair = panelViewRegistry.createPanelViews(group.context, config4.isEditorPro)
        }
        contentView = pair.first
        downloadView = pair.second
        // view type of provider effect items
        if (-2147483645 == i) {
            // items stays null when there are no publish params or no provider list.
            val e = publishParams
            val providerEffectList = e?.providerEffectList
            val items = providerEffectList?.items
            val pair = panelViewRegistry.getPanelEntry(context)
            return GifBannerViewHolder(
                contentView,
                config4,
                lifecycleOwner,
                downloadView,
                scrollChange,
                items,
                pair,
                decorationHelperLazy.value
            )
        }
        // The shared preview cache is given to ordinary effect holders only when the count flag is
        // on and the editor is not pro.
        val shouldShowCount = ExperimentFlags21.isCountEnabled() && !config4.isEditorPro
        return if (shouldShowCount) {
            EffectViewHolder8(
                contentView,
                downloadView,
                scrollChange,
                decorationHelperLazy.value,
                editModelProvider
            )
        } else {
            return EffectViewHolder8(contentView, downloadView, scrollChange, editModelProvider = editModelProvider)
        }
    }

    override fun findRecyclerView(view: View): RecyclerView {
        val recyclerView = super.findRecyclerView(view)
        if (!ExperimentFlags21.isCountEnabled() || config4.isEditorPro) {
            // The 4 dp fading edge and 3 dp side padding apply only when there are 4 or more
            // columns.
            if (spanCount2 >= 4) {
                val fade = DisplayUtils.dpToPx(4.0f, view.context).toInt()
                recyclerView.setFadingEdgeLength(fade)
                recyclerView.isVerticalFadingEdgeEnabled = true
                val padding = DisplayUtils.dpToPx(3.0f, view.context).toInt()
                recyclerView.setPadding(padding, 0, padding, 0)
            }
            return recyclerView
        }
        val compactLayout = ExperimentFlags21.isCompactLayout()
        val leftA = if (compactLayout) {
            DimensionUtils2.toPx(DpConverter2.dp(20.0f))
        } else {
            DimensionUtils2.toPx(DpConverter2.dp(16.0f))
        }
        val leftB = if (compactLayout) {
            DimensionUtils2.toPx(DpConverter2.dp(10.0f))
        } else {
            DimensionUtils2.toPx(DpConverter2.dp(24.0f)) / 2
        }
        // The side padding is the item spacing minus half of it. In compact layout that is 20 - 10
        // = 10 dp; otherwise it is 16 - 24/2 = 4 dp, in pixels. The same value is used for the
        // start and end padding.
        val edge = leftA - leftB
        RtlUtils4.applyHorizontalPadding(
            view = recyclerView,
            newStart = edge,
            end = edge
        )
        return recyclerView
    }

    open fun bindCategoryTitle(holder: RecyclerView.ViewHolder, response: EffectCategoryResponse) {
        if (!showCategoryTitles) {
            return
        }
        // A category with an empty name has its title row hidden entirely instead of showing blank
        // text.
        if (response.name.length == 0) {
            val target = holder.itemView
            ViewUtils5.setVisibility(8, target)
            return
        }
        // Holders of other types, or without a title view, are left untouched.
        if (holder is TitleViewHolder5) {
            val titleView = holder.titleView
            if (titleView != null) {
                val target = holder.itemView
                ViewUtils5.setVisibility(0, target)
                titleView.text = response.name
            }
        }
    }

    open fun createCategoryHolder(view: View): TitleViewHolder5 {
        val findViewById = view.findViewById<TextView>(R.id.vi_)
        // A theme color replaces the layout's text color only when the attribute resolves; both
        // text views get the same color.
        val resolved = StickerTipHelper.resolveColor(R.attr.a0r, findViewById.context)
        if (resolved != null) {
            findViewById.setTextColor(resolved)
        }
        val findViewById2 = view.findViewById<TuxTextView>(R.id.zf_)
        val resolved2 = StickerTipHelper.resolveColor(R.attr.a0r, findViewById2.context)
        if (resolved2 != null) {
            findViewById2.setTextColor(resolved2)
        }
        return TitleViewHolder5(view, findViewById, findViewById2)
    }

    open fun createTitleViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // With titles shown, an inflated title row marked with tag k9p is returned; without
        // titles, a placeholder row from a different layout is returned.
        if (showCategoryTitles) {
            val inflate = ViewUtils5.inflate(
                ViewUtils5.layoutInflaterOf(group.context),
                R.layout.fva,
                group,
                false
            )
            inflate.setTag(R.id.k9p, true)
            val inflate2 = inflate.findViewById<TextView>(R.id.vi_)
            val resolved = StickerTipHelper.resolveColor(R.attr.a0r, inflate2.context)
            if (resolved != null) {
                inflate2.setTextColor(resolved)
            }
            return TitleViewHolder5(inflate, inflate2, null)
        }
        return PlaceholderViewHolder14(
            ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(group.context), R.layout.cwd, group, false)
        )
    }

    final override fun inflateRoot(group: ViewGroup): View {
        if (!showCategoryTitles) {
            return super.inflateRoot(group)
        }
        // The themed inflater is used only for the titled layout.
        val themedContext = ContextThemeWrapper(context, R.style.y5)
        val inflater = ViewUtils5.layoutInflaterOf(themedContext)
        val root = ViewUtils5.inflate(inflater, R.layout.fuv, group, wrapContent)
        return root
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        i: Int,
        effect: Effect,
        kh: DownloadState7,
        integer: Int?
    ) {
        if (holder is EffectViewHolder8) {
            // Long click is attached only for effects that are not presets and are local or
            // custom; every other effect has it cleared. Holders that are not EffectViewHolder8
            // are not bound here.
            if (EffectMapper.isPreset(effect) || !EffectMapper.isLocalEffect(effect) && !EffectMapper.isCustomEffect(
                    effect
                )
            ) {
                StickerTipHelper.clearLongClick(holder)
            } else {
                StickerTipHelper.attachLongClick(holder)
            }
            holder.bind(i, kh, integer, effect)
        }
    }

    override fun observeData(owner: LifecycleOwner) {
        super.observeData(owner)
        val liveData = dataSource?.categoryLiveData
        // Each category emission replaces the whole category list through setCategories.
        liveData?.observe(owner) { setCategories(it) }
        if (showCategoryTitles) {
            recyclerView.addOnScrollListener(CategoryScrollListener(this))
        }
    }

    /**
     * This undoes observeData: it dismisses any open tip and removes observers that were
     * registered with the stored lifecycle owner.
     */
    override fun onPause() {
        super.onPause()
        StickerTipHelper.dismiss()
        val liveData = dataSource?.categoryLiveData
        liveData?.removeObservers(lifecycleOwner)
    }

    final override fun setupViews() {
        super.setupViews()
        if (showCategoryTitles) {
            // Forces both lazy holders into existence before any data arrives.
            getTitleHolder()
            getPlaceholderHolder()
        }
    }

    final override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    final override fun getSpanCount(): Int {
        return spanCount2
    }

    fun getPlaceholderHolder(): TitleViewHolder5 {
        val value = placeholderHolderLazy.value
        return value
    }

    fun getTitleHolder(): TitleViewHolder5 {
        val value = titleHolderLazy.value
        return value
    }

    fun createCategoriesObservable(): ObservableWrapper4<List<Pair<EffectCategoryResponse, List<Effect>>>> {
        return ObservableWrapper4(categoriesSubject)
    }

    override fun scrollToEffect(i: Int, effect: Effect) {
        // i is a category index. The first i categories are summed to get the flat start index;
        // for example, with sizes 3, 5 and 2 and i = 2, the search starts at item 8.
        val effectsInPreviousCategories = ListUtils17.takeFirst(categories, i)
        var effectsCount = 0
        for (key in effectsInPreviousCategories) {
            effectsCount += key.second.size
        }
        var index = -1
        val data = adapter.data
        // Only the first item from the start index whose effect equals the target is used. If none
        // matches, index stays -1 and no scroll happens.
        for (i in effectsCount until data.size) {
            val item = ListProtector.get(data, i) as TripleSubscriber<*, *, *>
            val getEffect = item.first
            val effectsMustMatch = getEffect == effect
            if (!effectsMustMatch) {
                continue
            }
            index = i
            break
        }
        val targetPosition = index
        if (targetPosition >= 0) {
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager
            if (linearLayoutManager != null) {
                val adapterAdapter = categoryIndexMapper
                val adapterPosition = if (adapterAdapter != null) {
                    // The item index is converted to an adapter position before scrolling, and
                    // offset 0 puts the item at the top.
                    adapterAdapter.toAdapterPosition(targetPosition)
                } else {
                    targetPosition
                }
                linearLayoutManager.scrollToPositionWithOffset(adapterPosition, 0)
            }
        }
    }

    /**
     * Replaces the category list with the non-empty entries of list, rebuilds the category start
     * map, updates the title row and publishes the result.
     */
    open fun setCategories(list: List<Pair<EffectCategoryResponse, List<Effect>>>) {
        this@EffectCategoryAdapter.categories.clear()
        val nonEmptyCategories = ArrayList<Pair<EffectCategoryResponse, List<Effect>>>()
        for (key in list) {
            if (key.second.isNotEmpty()) {
                nonEmptyCategories.add(key)
            }
        }
        this@EffectCategoryAdapter.categories.addAll(nonEmptyCategories)
        var startIndex = 0
        val categoryStarts = ArrayList<Pair<Int, EffectCategoryResponse>>()
        // Each category after the first is paired with the index of the last item of the previous
        // category. With sizes 3, 5 and 2, the entries are (2, second category) and (7, third
        // category).
        for (key in categories) {
            if (startIndex != 0) {
                val index = startIndex - 1
                val category = key.first
                val offset = Pair(index, category)
                categoryStarts.add(offset)
            }
            startIndex += key.second.size
        }
        categoryIndexMapper?.setCategoryIndexMap(categoryStarts)
        if (showCategoryTitles) {
            // With no categories, the title and placeholder rows are both hidden. Otherwise the
            // title shows the first category's name, and the placeholder gets a different
            // visibility setting.
            if (categories.isEmpty()) {
                val target = getTitleHolder().itemView
                ViewUtils5.setVisibility(8, target)
                val target2 = getPlaceholderHolder().itemView
                ViewUtils5.setVisibility(8, target2)
            } else {
                val target = getTitleHolder().itemView
                ViewUtils5.setVisibility(0, target)
                val response = ListUtils17.headOf(categories).first
                bindCategoryTitle(this@EffectCategoryAdapter.getTitleHolder(), response)
                val target2 = getPlaceholderHolder().itemView
                ViewUtils5.setVisibility(4, target2)
            }
            // Subscribers receive the category list only when titles are shown; otherwise they
            // receive an empty list.
            categoriesSubject.onNext(categories)
        } else {
            val emptyList2 = EmptyList2
            categoriesSubject.onNext(emptyList2)
        }
    }

    init {
        // The remaining constructor values are stored here; z2, z3, z4 and function are used only
        // by the base class.
        config4 = h
        lifecycleOwner = owner
        dataSource = k
        spanCount2 = i
        wrapContent = z
        showCategoryTitles = z1
        publishParams = e
        editModelProvider = function1
    }

}
