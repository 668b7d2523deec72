/*
 * Shows the effects of one category tab, choosing a holder for each item by its flags: title, hot
 * grid, null effect, built-in or load-more, with a general effect holder for everything else. On
 * every full bind it records each effect id against its absolute adapter position. When a holder
 * is attached, it either stores the positions of title items per category in the controller's map
 * or reports the position to the tab's viewMob. When a holder is detached, the effect is
 * deselected unless it is the task queue's current effect. setData replaces the list through a
 * zero-delay post and then refreshes the whole list.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfig
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.LoadingSkeletonEffect
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.text.a0

open class CategoryStickerAdapter(
    val stickerController: StickerController2,
    val effectRepository: EffectRepository8,
    dataSource: EffectDataSource<Effect>,
    val listConfigure: StickerListViewConfigure,
    val autoUseMatcher: AutoUseMatcher? = null,
    val clickHandler: ClickHandler10? = null,
    val tabState: OptionalStickerState = OptionalStickerState(),
    val category: EffectCategoryModel? = null,
    val tabIndex: Int = Int.MAX_VALUE,
    val showTitle: Boolean = false
) : BaseEffectAdapter4<Effect>(dataSource, listConfigure) {
    var effectLogger: EffectLogger3? = null

    val effectInfo: EffectInfo9 = EffectInfo9()
    /**
     * Filled on each full bind. Rebinding an id overwrites the position stored for it earlier.
     */
    val idPositionMap = HashMap<String, Int>(512)

    var selectedPosition: Int = 0
    var layoutManager: RecyclerView.LayoutManager? = null

    override fun registerHolderFactories(registry: ViewTypeRegistry<Effect, BaseViewHolder13<Effect>>) {
        // The base edge-slot entries come first. After them, an item matching several flags gets
        // the first holder below, so for example an item that is both a title and load-more gets a
        // CategoryHolder.
        super.registerHolderFactories(registry)
        with(registry) {
            addHolderFactory(matcher = { getItemAt(it)?.isOrganization == true },
                creator = { CategoryHolder<Effect>(TitleViewFactory.createTitlePackageView(it.context)) })
            addHolderFactory(matcher = { getItemAt(it)?.is20GridLoadState == true }, creator = {
                HotInsHolder(
                    stickerController = stickerController,
                    effectRepository = effectRepository,
                    binder = binder,
                    autoUseMatcher = autoUseMatcher,
                    view = ViewFactory.createHotRecommendRootView(it.context),
                    config = listConfigure.stickerViewHolderConfigure
                )
            })
            addHolderFactory(matcher = { getItemAt(it)?.isIdentifiedAsNullEffect == true },
                creator = { EffectGalleryViewHolder3(AlbumView(it.context)) })
            addHolderFactory(matcher = { getItemAt(it)?.isBuiltIn == true },
                creator = { TextEffectHolder3(LabelView(it.context)) })
            addHolderFactory(matcher = { getItemAt(it)?.isLoadMore == true }, creator = {
                LoadMoreHolder(EffectLoadMoreHolderFactory.createLoadMoreHolderView(it.context), listConfigure.stickerViewHolderConfigure)
            })
        }
        // Called last, so whatever it registers is tried only after every flag-specific entry has
        // rejected the position.
        registerListeners(registry)
    }

    open fun registerListeners(registry: ViewTypeRegistry<Effect, BaseViewHolder13<Effect>>) {
        // Accepts every position and so acts as the final fallback. Subclasses override this
        // method to replace it.
        registry.addHolderFactory(matcher = { true },
            creator = { EffectViewHolder6(it, stickerController, effectRepository, binder) })
    }

    override fun configureHolder(holder: BaseViewHolder13<Effect>) {
        val holderConfigure = listConfigure.stickerViewHolderConfigure
        holder.applyConfig(holderConfigure.itemConfig, holderConfigure.itemConfigEnabled)
    }

    /**
     * Makes the holder's binder the adapter's instance before binding. The check uses identity, so
     * an equal but distinct binder is still replaced.
     */
    fun assignBinder(holder: BaseViewHolder13<Effect>) {
        (holder as? EffectViewHolder6)?.apply {
            if(binder !== this@CategoryStickerAdapter.binder) {
                this.binder = this@CategoryStickerAdapter.binder
            }
        }
        (holder as? EffectViewHolderBase)?.apply {
            if(binder !== this@CategoryStickerAdapter.binder) {
                this.binder = this@CategoryStickerAdapter.binder
            }
        }
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder13<Effect>) {
        super.onViewAttachedToWindow(holder)
        val pos = holder.adapterPosition
        // Position 0 is the leading slot.
        if (pos == 0) return
        val effect = getItemAt(pos)
        val id = effect?.id
        if (id != null && a0.LJJIIJZLJL(id, "title", false)) {
            // Remember the positions of the title items per category
            var list = stickerController.getCategoryEffects()[category?.name]
            if (list == null) {
                list = ArrayList<Int>()
            }
            // Keeps the stored positions ascending by appending only past the last entry. For
            // example, with [3, 10], attaching 7 changes nothing and attaching 12 gives [3, 10,
            // 12].
            if (list.isEmpty()) {
                list.add(pos)
            } else if (pos > CollectionHelpers.lastItem(list)) {
                list.add(pos)
            }
            // The same list object is stored under both the category name and the category key.
            // With no category, both keys are null.
            stickerController.getCategoryEffects()[category?.name] = list
            stickerController.getCategoryEffects()[category?.key] = list

            return
        }

        // Reports only when this adapter's tabIndex is the selected pager position and the view is
        // fully opaque. The default tabIndex of Int.MAX_VALUE matches only if the pager position
        // equals it.
        tabState.curSelectedPagerPosition?.takeIf { it == tabIndex }?.takeIf {
            holder.itemView.alpha == 1.0F
        }?.let {
            tabState.viewMob?.onItemClicked(holder.adapterPosition, category?.name, category?.key, null) { position: Int ->
                if (getItemAt(position)?.let { item -> item.isOrganization || item.isLoadMore || item.is20GridLoadState } == true)
                    RecyclerView.NO_POSITION
                else position
            }
        }
    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder13<Effect>) {
        super.onViewDetachedFromWindow(holder)
        // When the feature check returns false, deselection runs only if preload or prefetch is
        // on. When it returns true, deselection always runs.
        if (!isInsertHeadBugFixesEnabled()) {
            if (!EffectPrefetchPreloadConfig.propPanelPreloadEnabled() &&
              !EffectPrefetchPreloadConfig.propPanelPrefetchEnabled()) return
        }
        val effect = getItemAt(holder.bindingAdapterPosition)
        val currentEffect = stickerController.taskQueue.currentEffect
        // Compared by effectId, so the effect currently held by the task queue stays selected.
        if(currentEffect?.effectId != effect?.effectId) {
            stickerController.updateSelection(effect, false)
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
    }

    final override fun onBindViewHolder(holder: BaseViewHolder13<Effect>, position: Int) {
        // Skeleton items get neither a binder, a position record nor a bind.
        if (getItemAt(position) is LoadingSkeletonEffect) return
        assignBinder(holder)
        getItemAt(position)?.let{
            val effectId = it.effectId
            val absPos =  holder.getAbsoluteAdapterPosition()
            // The position is recorded before the base bind runs.
            idPositionMap[effectId] = absPos
        }
        super.onBindViewHolder(holder, position)
    }

    final override fun onBindViewHolder(
        holder: BaseViewHolder13<Effect>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (getItemAt(position) is LoadingSkeletonEffect) return
        assignBinder(holder)
        super.onBindViewHolder(holder, position, payloads)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder as BaseViewHolder13<Effect>, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onViewAttachedToWindow(holder as BaseViewHolder13<Effect>)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onViewDetachedFromWindow(holder as BaseViewHolder13<Effect>)
    }

    final override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val baseHolder = holder as BaseViewHolder13<Effect>
        // onRecycle is called only when the disk-cache feature is enabled. The base result is
        // returned either way.
        if (FeatureConfigHolder.Companion.isFileDiskCacheEnabled()) {
            baseHolder.onRecycle()
        }
        return super.onFailedToRecycleView(baseHolder)
    }

    open fun setData(data: List<Effect>) {
        val list = CollectionHelpers.copyList(data)
        // Until the posted block runs, item counts and binds still see the old list. Wrapping in
        // ArrayList gives the adapter its own mutable list.
        MainThreadPoster.postDelayed(0L) {
            items = ArrayList(list)
            notifyDataSetChanged()
        }
    }
}
