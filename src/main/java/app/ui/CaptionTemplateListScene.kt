/*
 * Shows caption templates in a two-column grid and keeps it in step with the scene's view state.
 * onCreateView inflates the layout and builds the adapter and grid manager. onActivityCreated
 * looks up the selection logic and refreshes the adapter whenever the selection changes.
 * onViewCreated binds state properties to list visibility, list contents and scrolling.
 * scrollToSelectedItem reads the current template list and needs gridLayoutManager, so it does
 * nothing until onCreateView has set it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.tiktok.lite.R

class CaptionTemplateListScene : BaseFragment2<CaptionTemplateListState, CaptionTemplatePanelContext>() {

    var adapter: TemplateListAdapter2? = null
    var sceneHelper: PageState? = null
    var templateListPanel: TemplateListPanel? = null
    var emptyStateView: View? = null
    var bottomBarView: View? = null
    var templateRecyclerView: RecyclerView? = null
    var captionViewModel: TemplateSelectionContract? = null
    var gridLayoutManager: GridLayoutManager? = null

    /**
     * Scrolls to the selected index minus layoutManager.LLILL, clamped to the adapter range. For
     * example, selected index 5 with LLILL 2 scrolls to position 3, while selected index 1 with
     * LLILL 3 gives -2 and scrolls to position 0.
     */
    fun scrollToSelectedItem() {
        val layoutManager = gridLayoutManager ?: return
        val state = viewState().value

        // Falls back to the first position when no item is selected.
        val listPosition = state.templateList.indexOfFirst { it.isSelected }.coerceAtLeast(0)
        val scrollDelta = listPosition + -layoutManager.LLILL

        val totalItems = layoutManager.getItemCount()
        if (scrollDelta < 0) {
            layoutManager.scrollToPositionWithOffset(0, 1)
        } else if (scrollDelta >= totalItems) {
            layoutManager.scrollToPositionWithOffset(totalItems - 1, 1)
        } else {
            layoutManager.scrollToPositionWithOffset(scrollDelta, 1)
        }
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)

        registerAlsObservers { }

        configureSceneData("CaptionTemplateListScene", false) { }

        attachToScene("CaptionTemplateListScene") {
            scrollToSelectedItem()
        }

        // requireNotNull throws IllegalArgumentException when the container has no LLJILLL, and
        // the cast throws if findLogicContainer returns another container type.
        val vm = requireNotNull((findLogicContainer() as FeatureAlsLogicContainer).LLJILLL)
        captionViewModel = vm.getLogic(
            null, TemplateSelectionContract::class.java
        ) as TemplateSelectionContract?

        captionViewModel?.setRecording(true)

        // Each change to the selected state calls notifyDataSetChanged, which rebinds all visible
        // items. Observing with this fragment ties the observer to its lifecycle.
        captionViewModel?.getSelectedState()?.let { liveData ->
            liveData.observe(this) {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)

        val rootView = ViewUtils5.inflate(
            inflater, R.layout.c1l, container, false
        ) as ViewGroup

        rootView.findViewById<ImageView>(R.id.gf7)?.let { imageView ->
            val config = DrawableBuilder()
            config.iconRes = R.drawable.mn
            imageView.setImageDrawable(config.build(imageView.context))
        }

        templateRecyclerView = rootView.findViewById(R.id.say)
        rootView.findViewById<RecyclerView>(R.id.n3k)?.addItemDecoration(ItemSpacingDecoration())

        // The adapter must exist before the grid setup below hands it to the recycler. It takes
        // the item height from the state at creation time, so later height changes in state do not
        // reach it.
        adapter = TemplateListAdapter2(
            requireSceneContext(),
            viewState().value.itemHeight,
            panelContext().onTemplateClick,
            panelContext().panelType
        )

        bottomBarView = rootView.findViewById(R.id.ojd)
        bottomBarView?.findViewById<TuxButton>(R.id.spt)?.let { button ->
            ViewUtils5.setOnClickListener(button) { }
        }

        emptyStateView = rootView.findViewById(R.id.xa5)

        // If the layout lacks this recycler view, gridLayoutManager stays null and
        // scrollToSelectedItem returns early.
        templateRecyclerView?.let { recycler ->
            val context = container.context
            gridLayoutManager = GridLayoutManager(context, 2)
            recycler.setLayoutManager(gridLayoutManager)
            recycler.setAdapter(adapter)
            recycler.setHasFixedSize(true)
            recycler.setItemAnimator(null)
            recycler.addItemDecoration(ItemSpacingDecoration())
        }

        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Display passes 0 to setVisibility, while Loading and Error both pass 8, so the two
        // non-display states treat the list the same way.
        bindStateLifecycle(viewState(), LoadingStateProperty2,
            Lifecycle.State.STARTED) { state ->
            when (state) {
                ListViewState.Display -> templateRecyclerView?.let { ViewUtils5.setVisibility(it, 0) }
                ListViewState.Loading -> templateRecyclerView?.let { ViewUtils5.setVisibility(it, 8) }
                ListViewState.Error -> templateRecyclerView?.let { ViewUtils5.setVisibility(it, 8) }
            }
        }

        bindState(viewState(), CustomTemplateEditDoneProperty) { item ->
            adapter?.onCustomItemChange(item)
        }

        bindStateLifecycle(viewState(), TemplateListProperty,
            Lifecycle.State.STARTED) { list ->
            adapter?.submitList(list)
        }

        bindState(viewState(), CallItemShowProperty) { }

        // Scrolling happens only for a true value and only while sceneHelper is null.
        bindState(viewState(), ScrollToSelectedItemProperty) { shouldScroll ->
            if (shouldScroll) {
                if (sceneHelper != null) {
                    return@bindState
                }
                scrollToSelectedItem()
            }
        }
    }
}
