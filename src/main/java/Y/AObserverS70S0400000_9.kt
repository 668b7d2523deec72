/*
 * Reacts to LiveData changes for a search hub screen through one Observer class whose integer tag
 * picks one of three bodies, each casting the four untyped slots to the types it needs. Tag 0
 * turns a keyword-switch map into a new search request: it resets the list scroll and header
 * layout, posts the request on an event bus and updates the header state. Tag 1 repositions the
 * header above a RecyclerView, collapsing it either to the tab height or fully. Tag 2 maps a state
 * code to a 1 or 0 LiveData value and, on code 3, stops pending playback work.
 */
package Y

import X.AppContextHolder5
import X.AppContextHolder7
import X.AppendSearchExtraRequestParamMapAction
import X.DimenPairHelper
import X.DimenUtils3
import X.EventBus3
import X.ExtraParser
import X.HubPlaybackHolder
import X.LayoutChangeListener8
import X.PositionListener4
import X.RecyclerScrollRestorer
import X.ScreenInfoProvider
import X.ScrollLayoutChangeListener
import X.SearchEvent2
import X.SearchHubCardBinder
import X.SearchParamBinder
import X.StringBuilderUtils
import X.ViewUtils5

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubHeaderVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM
import com.ss.android.ugc.aweme.search.player.core.viewmodel.MusicPlayHelper

import kotlin.jvm.internal.AwS20S0001000_9

/**
 * The slots hold different types for each tag. Tag 0 uses a RecyclerView, a header ViewGroup and
 * two view models. Tag 1 uses a header, a patch, a RecyclerView and the hub view model. Tag 2 uses
 * a LiveData, a playback holder, an optional music helper and a callback. A mismatched tag fails
 * with ClassCastException on the first change.
 */
open class AObserverS70S0400000_9(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField var l3: Any?,
    @JvmField val `$t`: Int
) : Observer<Any?> {

    companion object {
        @JvmStatic
        fun `onChanged$0`(observer: AObserverS70S0400000_9, o: Any?) {
            // A null value, or a map whose keyword entry is missing or not a String, does nothing.
            val map = o as Map<*, *>?
            val keyword = map?.get("keyword")
            if (keyword is String) {
                val recyclerView = observer.l0 as RecyclerView
                val header = observer.l1 as ViewGroup
                val hubVM = observer.l2 as SearchHubVM
                val headerVM = observer.l3 as SearchHubHeaderVM
                val extraParams = hubVM.extraParams
                RecyclerScrollRestorer.reset(recyclerView)
                // The header reset runs at once only when the list has a finished layout and no
                // pending layout request; otherwise it is deferred to a layout-change listener.
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    SearchHubCardBinder.resetLayout(header)
                } else {
                    recyclerView.addOnLayoutChangeListener(LayoutChangeListener8(header, 5))
                }
                // Screen size is read in pixels and sent in dp.
                val screenSize = ScreenInfoProvider.get(AppContextHolder5.get())
                val param = SearchResultParam()
                param.setKeyword(keyword)
                param.setEnterMethod("entity_switch")
                param.setEntityTabIndex(-1)
                param.setShouldRecordInHistory(1)
                param.setAppName(AppContextHolder7.appName)
                param.setScreenWidth(DimenPairHelper.pxToDp(screenSize.width, AppContextHolder5.get()))
                param.setScreenHeight(DimenPairHelper.pxToDp(screenSize.height, AppContextHolder5.get()))
                // Extra params from the hub view model are attached before the event is posted, so
                // the posted request carries them.
                SearchParamBinder.bind(AppendSearchExtraRequestParamMapAction(extraParams), param)
                EventBus3.post(SearchEvent2(param))
                val entityIndex = map?.get("entity_index")
                // A missing or non-Int entity_index falls back to 0.
                val index = if (entityIndex is Int) entityIndex else 0
                headerVM.setStateImmediate(AwS20S0001000_9(index, 7))
            }
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS70S0400000_9, o: Any?) {
            // The Boolean matters only when the header's top margin is 0 or absent; in that case
            // false leaves everything unchanged.
            val show = o as Boolean?
            val header = observer.l0 as ViewGroup
            // 0 is View.VISIBLE, so a hidden or gone header is never touched.
            if (header.visibility == 0) {
                val rawData = (observer.l1 as DynamicPatch).rawData
                // Tab height in dp comes from label_info.top_height of the patch data
                val tabHeight = try {
                    val json = ExtraParser.parse(rawData)
                    json?.optJSONObject("label_info")?.optInt("top_height") ?: 0
                } catch (e: Exception) {
                    // Any exception while parsing gives a tab height of 0.
                    0
                }
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp value is scaled by the system
                // density and rounded, e.g. 40 dp at density 3 becomes 120 px.
                val tabHeightPx = DimenUtils3.roundToPx(
                    TypedValue.applyDimension(1, tabHeight.toFloat(), Resources.getSystem().displayMetrics)
                )
                val builder = StringBuilderUtils.obtain().append("return from detail page, marginTop: [")
                StringBuilderUtils.release(
                    builder.append((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                        .append("] height: [").append(header.height)
                        .append("] tab: ").append(tabHeightPx)
                )
                val params = header.layoutParams as? ViewGroup.MarginLayoutParams
                if ((params == null || params.topMargin == 0) && !show!!) {
                    return
                }
                // The visible part of the header is topMargin plus height. If that part is at
                // least the tab height, the header collapses to exactly the tab height; otherwise
                // it is hidden entirely.
                if (((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + header.height >= tabHeightPx) {
                    val recyclerView = observer.l2 as RecyclerView
                    val hubVM = observer.l3 as SearchHubVM
                    if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                        // Example: height 300, tab 120 and margin 0 give offset 180, a scroll of
                        // 180, a new margin of -180 and a selected index of 120. With margin -50,
                        // the scroll is only 130.
                        val offset = header.height - tabHeightPx
                        recyclerView.scrollBy(0, ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + offset)
                        val layoutParams = header.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = -offset
                        ViewUtils5.setLayoutParams(header, layoutParams)
                        // The selected index is the visible header height left after the new
                        // margin, which here equals the tab height.
                        hubVM.setSelectedIndex(header.height + ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                        return
                    }
                    // Without a settled layout, the same adjustment is handed to a listener that
                    // gets the tab height, the list and the view model.
                    recyclerView.addOnLayoutChangeListener(PositionListener4(header, tabHeightPx, recyclerView, hubVM))
                    return
                }
                val recyclerView = observer.l2 as RecyclerView
                val hubVM = observer.l3 as SearchHubVM
                if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    // The list scrolls by the visible header part and the margin becomes -height,
                    // so the selected index set below is 0.
                    recyclerView.scrollBy(0, ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + header.height)
                    val layoutParams = header.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = -header.height
                    ViewUtils5.setLayoutParams(header, layoutParams)
                    hubVM.setSelectedIndex(header.height + ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                    return
                }
                recyclerView.addOnLayoutChangeListener(ScrollLayoutChangeListener(header, recyclerView, hubVM, 3))
                return
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `onChanged$2`(observer: AObserverS70S0400000_9, o: Any?) {
            // Code 3 sets the LiveData to 1, and any other code sets it to 0.
            if ((o as Number).toInt() == 3) {
                (observer.l0 as MutableLiveData<Any?>).value = 1
                val holder = observer.l1 as HubPlaybackHolder
                // Marking the holder stopped and removing its pending callback from the handler
                // keeps a queued callback from running after code 3.
                holder.stopped = true
                val pending = holder.pendingCallback
                if (pending != null) {
                    holder.handler.removeCallback(pending)
                }
                // The final callback runs only when no music helper exists or the helper is not
                // playing.
                val helper = observer.l2 as MusicPlayHelper?
                if (helper != null && helper.isPlaying()) {
                    return
                }
                (observer.l3 as Function0<*>).invoke()
                return
            }
            (observer.l0 as MutableLiveData<Any?>).value = 0
        }
    }

    // $t selects which of the merged observer bodies runs
    final override fun onChanged(o: Any?) {
        // Tags other than 0 to 2 ignore the change.
        when (`$t`) {
            0 -> `onChanged$0`(this, o)
            1 -> `onChanged$1`(this, o)
            2 -> `onChanged$2`(this, o)
            else -> return
        }
    }
}
