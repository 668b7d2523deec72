/*
 * Shows the search suggestions in a list. onCreateView inflates the layout and keeps a binding.
 * onViewCreated wires the list to the adapter and to state updates, and item clicks go back
 * through the actions as a new search plus a tracking event. onShow reports each visible
 * suggestion row once per show, using the adapter's sortedWords to skip rows already reported.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.tiktok.lite.R

class EditEffectSearchSugFragment : BaseFragment2<EditEffectSearchSugStates, EditEffectSearchSugActions>() {

    private var binding: SearchSugViewHolder? = null

    private val adapter = SugAdapter2()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // Throws when the list view is missing from the layout, naming the missing ID. The root is
        // cast to FrameLayout and returned as the fragment's view.
        return inflater.inflate(R.layout.esx, container, false).let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.t8r)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.t8r))
            SearchSugViewHolder(
                it as FrameLayout,
                recyclerView
            )
        }.also { binding = it }.layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives each new sugEntityList only while the view's lifecycle is at least
        // STARTED.
        stateHolder().collectState(EditEffectSearchSugStates::sugEntityList, minActiveState = Lifecycle.State.STARTED) { sugEntityList ->
            adapter.submitList(sugEntityList)
        }

        // A clear event empties the displayed list without changing sugEntityList here.
        stateHolder().bindState(this@EditEffectSearchSugFragment, EditEffectSearchSugStates::clearEvent) {
            adapter.submitList(emptyList())
        }

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        adapter.entityListener = object : SugEntityListener {
            override fun onItemClick(entity: SearchSugEntity) {
                // Clicking a suggestion first searches its text again, which fetches a new list,
                // then logs the item's request, rank, hint and position fields.
                actions.search(entity.text)
                actions.mobSugItemEvent(
                    EditEffectSearchSugMobParam(
                        keyword = entity.text,
                        requestId = entity.requestId,
                        rank = entity.rank,
                        isPredictSug = entity.isPredictSug,
                        hintId = entity.hintId,
                        position = entity.position
                    )
                )
            }
        }
    }

    override fun onShow() {
        binding?.recyclerView?.let { recyclerView ->
            adapter.sortedWords.clear()

            (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                val firstVisibleItemPosition = findFirstVisibleItemPosition()
                val lastVisibleItemPosition = findLastVisibleItemPosition()

                // An empty or not yet laid out list gives NO_POSITION and ends onShow with nothing
                // reported.
                if (
                    firstVisibleItemPosition == RecyclerView.NO_POSITION
                    || lastVisibleItemPosition == RecyclerView.NO_POSITION
                ) {
                    return
                }

                // The range is inclusive, so first 2 and last 5 checks positions 2 to 5. Rows
                // without a bound SearchSugViewHolder2 are skipped, and an event is sent only when
                // sortedWords.add accepts it as new.
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                    if (viewHolder is SearchSugViewHolder2) {
                        viewHolder.buildSugEvent()?.let { sugEvent ->
                            if (adapter.sortedWords.add(sugEvent)) {
                                viewHolder.sugListener?.onItemEvent(sugEvent)
                            }
                        }
                    }
                }
            }
        }
    }
}
