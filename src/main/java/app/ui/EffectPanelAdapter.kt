/*
 * Builds the pages of a multi-guest sticker pager. Search, favorite and Recents panels are cached
 * in fields on destroy and reused, while other panels are created each time and removed from
 * panels. Every instantiated panel registers its adapter's channels and is bound with
 * setSelectedEffect as its selection callback. destroyItem releases the panel and unregisters the
 * channels. Selection flows through setSelectedEffect to the listener and the data channel.
 * selectPanel pauses the previous panel and prepares and resumes the new one. setData with
 * POSITION_NONE rebuilds every page.
 */
package app.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.live.effect.StickerSelectChannel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class EffectPanelAdapter(
    val dataChannel: DataChannel?,
    val panelKey: String,
    val effectRepository: EffectListProvider?,
    val viewModel: StickerEffectViewModel
) : PagerAdapter() {
    val items = mutableListOf<EffectItemState>()
    /**
     * Cached search, favorite and Recents panels stay here after destroy, so the bulk methods
     * below also reach them.
     */
    val panels = mutableListOf<StickerListViewBaseMulti>()
    var selectedPosition: Int? = null
    var searchPanel: StickerSearchPanel? = null
    var recentsPanel: RecentStickerListView? = null
    var favoritePanel: FavoriteStickerListView? = null
    var currentPanel: StickerListViewBaseMulti? = null
    /**
     * Set at construction to the first repository effect for panelKey. It is null when there is no
     * repository or the list is empty.
     */
    var selectedEffect: LiveEffect? = null
    var selectListener: PanelSelectListener? = null

    init {
        reloadSelectedEffect()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Undoes the channel registration made in instantiateItem.
        if (obj is StickerListViewBaseMulti) {
            obj.release()
            obj.adapter.unregisterChannels()
            ViewUtils2.removeFromParent(obj.view, container)
        }
        when (obj) {
            is MultiGuestStickerListView -> panels.remove(obj)
            is FavoriteStickerListView -> favoritePanel = obj
            is RecentStickerListView -> recentsPanel = obj
            is StickerSearchPanel -> searchPanel = obj
            else -> return
        }
    }

    override fun getCount() = items.size

    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = ListProtector.get(items, position)
        // Checked in order: name "search", then name "favorite", then title "Recents".
        val panel = when {
            data.name == "search" ->
                searchPanel
                    ?: SearchStickerListView(container, effectRepository, viewModel, dataChannel)

            data.name == "favorite" ->
                favoritePanel
                    ?: FavoriteStickerListView(container, effectRepository, viewModel, dataChannel)

            data.title == "Recents" ->
                recentsPanel
                    ?: RecentStickerListView(container, effectRepository, viewModel, dataChannel)

            else -> MultiGuestStickerListView(container, effectRepository, viewModel, dataChannel)
        }.also { panel ->
            panel.adapter.registerChannels()
        }.apply {
            // Passes setSelectedEffect so a pick in any panel updates this adapter and the
            // channel.
            bindPanel(data, EffectTypeChecker.typeOf(data.title), panelKey, ::setSelectedEffect)
        }
        container.addView(panel.view)
        if (panel !in panels) {
            panels.add(panel)
        }
        // Activates the selected page if it is created after selectPanel ran.
        selectedPosition?.let { if (position == it) selectPanel(position) }
        return panel
    }

    override fun isViewFromObject(view: View, obj: Any) =
        if (obj is StickerListViewBaseMulti) obj.view == view else false

    /** Stores the selected effect, notifies the listener and publishes it on the data channel. */
    fun setSelectedEffect(effect: LiveEffect?) {
        // Called before the field changes, so switching from A to B reports (A, B).
        selectListener?.onSelectionChanged(selectedEffect, effect)
        selectedEffect = effect
        dataChannel?.put(
            StickerSelectChannel::class.java,
            effect ?: LiveEffectFactory.fromType(StickerEffectType.NONE)
        )
    }

    fun pauseAll() {
        panels.forEach {
            it.adapter.onScrollStart()
            it.impressionTracker?.pause()
        }
    }

    fun resumeAll() {
        panels.forEach {
            it.adapter.onScrollEnd()
            it.impressionTracker?.resume(true)
        }
    }

    /**
     * Clearing isLoaded makes the next selectPanel call onActivated again for each panel.
     */
    fun resetAll() {
        panels.forEach {
            it.reset()
            it.adapter.isVisibleHint = false
            it.isLoaded = false
        }
    }

    fun selectPanel(position: Int) {
        // Indices at or past the end are reported with the item list and a stack trace, then
        // ignored.
        if (position >= items.size) {
            val category = hashMapOf<String, Any>(
                "error_type" to "onPanelSelected_IndexOutOfBoundsException"
            )
            val extra = hashMapOf<String, Any>(
                "position" to position,
                "dataList" to items.joinToString(","),
                "error_stack" to Log.getStackTraceString(Exception())
            )
            Lgr.reportEvent("ttlive_quality_stability_error", category, null, extra)
            return
        }
        if (currentPanel != null) {
            // Leaving a panel pauses its impressions and calls onScrollStart, mirroring the resume
            // steps below.
            if (currentPanel?.panelPosition != position) {
                if (currentPanel?.isActive == true) {
                    currentPanel?.isActive = false
                    currentPanel?.impressionTracker?.pause()
                    currentPanel?.adapter?.onScrollStart()
                }
                currentPanel?.panelPosition = null
            }
        }
        // Found by title, so this is null until a page with that title is instantiated; the safe
        // calls then skip the remaining steps.
        currentPanel =
            panels.firstOrNull { it.item?.title == ListProtector.get(items, position).title }
        selectedPosition = position
        // Runs whenever the panel is not loaded, even if it is already at this position.
        if (currentPanel?.isLoaded == false) {
            currentPanel?.onActivated()
        }
        // Selecting 3 twice skips this block the second time because panelPosition is already 3.
        if (currentPanel?.panelPosition != selectedPosition) {
            if (currentPanel?.isActive == false) {
                currentPanel?.prepare()
                currentPanel?.isActive = true
                currentPanel?.impressionTracker?.resume(true)
                currentPanel?.adapter?.onScrollEnd()
                // Not null here, because isActive was false only if currentPanel existed.
                val context = currentPanel!!.rootView.context
                // Each activation calls the preloader thirty times with the same layout and the
                // panel's context.
                repeat(30) {
                    HostViewPreloader.instant.preload(R.layout.ge5, context)
                }
            }
            currentPanel?.panelPosition = position
        }
    }

    fun reloadSelectedEffect() {
        selectedEffect = effectRepository?.getEffects(panelKey)?.firstOrNull()
    }

    /**
     * Needs a full rebuild: every page is destroyed and recreated through POSITION_NONE.
     */
    fun setData(data: List<EffectItemState>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
