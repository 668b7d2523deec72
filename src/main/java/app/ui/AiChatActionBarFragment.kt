/*
 * Hosts a horizontal action-bar list. The layout is inflated in onCreateView, the list is set up
 * in onViewCreated, and refreshVisibility shows or hides the background from the visible flag in
 * the state holder. Both view lookups are lazy and throw IllegalStateException if the view does
 * not exist yet or the id is missing. reportVisibleItems exposes each promptId at most once for
 * this fragment instance, so scrolling an item away and back does not repeat its exposure call.
 * Two performance timers start at inflation, and only the boot timer is ended in this class, in
 * onResume.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.chat.input.scene.ActionBarCell

class AiChatActionBarFragment : BaseFragment<ActionBarStates, ActionBarActions>() {

    private val recyclerView: Lazy<CommentRecyclerView> = lazy {
        view?.findViewById<CommentRecyclerView>(R.id.actionBarList)
            ?: throw IllegalStateException("recyclerView not found")
    }

    private val actionBarView: Lazy<View> = lazy {
        view?.findViewById(R.id.actionBarBg)
            ?: throw IllegalStateException("actionBarBg view not found")
    }

    /**
     * Holds the prompt ids already exposed. Set.add returns false for a repeat, and that result
     * decides whether an item is exposed.
     */
    private val reportedKeys = mutableSetOf<String>()

    override fun refreshVisibility() {
        val bg = actionBarView.value
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        val visibility = if (stateHolder().state.visible) View.VISIBLE else View.GONE
        PlatformCallProxy.setVisibility(visibility, bg)
        bindStateUpdates { copy(messageContent = it.message) }
    }

    fun reportVisibleItems() {
        val layoutManager = getRecyclerView().layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        // Only a LinearLayoutManager can report visible positions, so any other manager ends the
        // call without reporting.
        linearLayoutManager ?: return
        val firstPos = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPos = linearLayoutManager.findLastVisibleItemPosition()
        // NO_POSITION means nothing is laid out, for example an empty list; returning here keeps
        // the range from starting at -1.
        if (firstPos == RecyclerView.NO_POSITION) return
        // Every position between the first and last visible one is checked; for example, first 2
        // and last 5 checks positions 2, 3, 4 and 5.
        for (i in firstPos..lastPos) {
            val item = getRecyclerView().state?.getItem(i)
            // Positions that are not action-bar items, or have no item, are skipped.
            val actionBarItem = item as? ActionBarItemUiModel ?: continue
            // add is true only the first time an id is seen. An item seen at positions 2 and later
            // 7 is exposed only at position 2.
            if (reportedKeys.add(actionBarItem.promptId)) {
                actionBarItem.exposePermissionRequester()
            }
        }
    }

    fun getRecyclerView(): CommentRecyclerView = recyclerView.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        // Both timers start here, before the view exists; onResume ends the boot timer.
        LegoPerformanceMonitor.begin("ai_chat_action_bar_boot_duration")
        LegoPerformanceMonitor.begin("ai_chat_action_bar_ready_duration")
        return PlatformCallProxy.inflate(inflater, R.layout.bgz, container, false) as ViewGroup
    }

    override fun onResume() {
        super.onResume()
        LegoPerformanceMonitor.end("ai_chat_action_bar_boot_duration")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().apply {
            lifecycleOwner = this@AiChatActionBarFragment
            addItemDecoration(DirectionAwareSpacingDecoration)
            // Horizontal and not reversed, so the items run in reading order along one row.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            registerCellTypes(ActionBarCell::class.java)
            // The scroll listener is given this fragment and the value 4.
            addOnScrollListener(
                DispatchingScrollListener(this@AiChatActionBarFragment, 4)
            )
            // Turns on FPS monitoring for this list under its own tag.
            setListConfig(ListConfig().apply {
                fpsMonitorTag = "ai_chat_actionbar_fps"
                isFpsEnabled = true
            })
        }
    }
}
