/*
 * Adapter for the sticker search results. handleSearchState swaps in a new list and records the
 * search type and keyword. Once attached, it redraws rows on download state events and on the data
 * source's refresh and update streams. Each effect's first display is reported once through
 * itemLiveData. listType is fixed at 4, so the recommend branches never run and lookups go through
 * the base adapter's key.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function0

class EffectListAdapter5(
    val activity: HostActivity,
    val stickerController: StickerController2,
    val repository: EffectRepository8,
    dataSource: EffectDataSource<Effect>,
    val listConfigure: StickerListViewConfigure,
    val itemLiveData: MutableLiveData<SearchEvent4>,
    val layoutManager: RecyclerView.LayoutManager,
    val tabId: Int,
    val sessionIdProvider: Function0<String>
) : BaseEffectAdapter4(dataSource, listConfigure) {
    var hasScrolled = false

    // Always 4 for this adapter; the recommend handling applies to list type 3.
    val listType = 4
    var searchType = "search"
    /**
     * Reported as the keyword until the first search state arrives.
     */
    var keyword = "0"
    /**
     * Ids of effects already reported as shown. Nothing in this class clears it, so an effect
     * reported once is not reported again, even after a new search.
     */
    val boundEffectIds = HashSet<String>()
    var recommendEffects: List<Effect> = ArrayList()

    init {
        // Starts with no selected item.
        selectedIndex = -1
    }

    override fun configureHolder(holder: BaseViewHolder13<*>) {
        // Passes a scale progress of 1.1 and uses the configure's item-scale flag as the second
        // argument.
        holder.onScrollProgress(
            1.1f,
            listConfigure.stickerViewHolderConfigure.enableItemScale
        )
    }

    override fun registerViewTypes(registry: ViewTypeRegistry) {
        super.registerViewTypes(registry)
        registry.run {
            addHolderFactory(
                { EffectHeaderViewHolder10(it, listConfigure.stickerViewHolderConfigure) },
                { TextOnlyHeaderViewHolder(it) }
            )
            // Any item that is an Effect gets a loading-style holder.
            addHolderFactory(
                { it is Effect },
                { EffectLoadingViewHolder16(it) }
            )
        }
    }

    /**
     * With listType 4, this resolves through the base adapter's itemKey; a negative result makes
     * the state observer skip the refresh.
     */
    fun indexOfEffect(effect: Effect): Int {
        if (listType == 3) {
            return recommendEffects.indexOf(effect)
        }
        return super.itemKey(effect)
    }

    fun handleSearchState(state: SearchResultState4) {
        val newList = state.effects
        if (listType == 3) {
            searchType = "recommend"
            // Both branches tag every effect with "prop_search"; only the reported searchType
            // differs.
            newList.forEach { it.setSearchType("prop_search") }
            recommendEffects = newList
        } else {
            searchType = "search"
            newList.forEach { it.setSearchType("prop_search") }
        }
        // The list is copied into a new ArrayList and redrawn in full. Rebinding happens on a
        // later layout pass, so the keyword set just after the notify is the one the show events
        // report.
        items = ArrayList(newList)
        notifyDataSetChanged()
        keyword = state.keyword
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
        // The scene is looked up from the RecyclerView itself, so this depends on the view already
        // being attached to a scene hierarchy.
        val scene: Scene? = SceneFinder.findScene(view)
        // Prefer the hosting scene's lifecycle, fall back to the activity.
        val owner: LifecycleOwner = scene?.let { SceneUtils.findShortVideoScene(it) } ?: activity
        // Each attach registers new observers tied to the owner's lifecycle. A state event
        // refreshes only the row holding its effect; for example, an event for an effect at index
        // 5 redraws row 5 only.
        stickerController.getTaskQueue().getStateLiveData().observe(
            owner,
            Observer { event ->
                val index = indexOfEffect(event.first)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }
        )
        dataSource.listRefreshLiveData().observe(
            owner,
            Observer { notifyDataSetChanged() }
        )
        dataSource.itemUpdateLiveData().observe(
            owner,
            Observer { notifyDataSetChanged() }
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder13<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val effect = getItem(position) as Effect?
        // Report each effect only once, skipping the first position.
        if (effect != null && position > 0 && !boundEffectIds.contains(effect.effectId)) {
            boundEffectIds.add(effect.effectId)
            // For example, the first bind at position 3 reports once; later rebinds after
            // scrolling do not. Each event carries the current searchType and keyword and a
            // session id fetched at bind time.
            itemLiveData.setValue(
                PropShowEvent2(
                    position = position,
                    effect = effect,
                    searchType = searchType,
                    keyword = keyword,
                    sessionId = sessionIdProvider.invoke()
                )
            )
        }
    }

    override fun itemKey(item: Any?): Int {
        // Any direct call throws; indexOfEffect reaches the base implementation through super
        // instead.
        throw NullPointerException()
    }
}
