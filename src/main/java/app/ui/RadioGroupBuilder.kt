/*
 * Builds a section of radio items from a SectionGroup, backed by a view model that is shared per
 * lifecycle owner and group name and holds the selected index and an enabled state. createItems
 * reads the current index to mark one item checked and registers a tracker for each visible child.
 * The observers added in onStart look up those trackers, so only indexes that have been built are
 * reported. Clicks go first to the onItemClick hook and fall back to the view model's
 * onRadioClick. The open methods let subclasses adjust visibility, subtitles, footer config and
 * the final list.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.core.render.components.builtin.setting.SettingItemViewModel

internal open class RadioGroupBuilder(
    private val group: SectionGroup,
    private val buildContext: BuildContext2,
) : ComponentSection() {
    private val viewModelLazy = LazyFactory2.create {
        SettingsSimpleCallbackManager.getOrCreateViewModel(buildContext.lifecycleOwner, group.name)
    }

    /**
     * Keyed by child depth; rebuilding the items replaces the tracker for each depth.
     */
    private val itemTrackers = mutableMapOf<Int, CommentFilterItemTracker>()

    val viewModel: SettingItemViewModel
        get() = viewModelLazy.value

    override fun onStart() {
        with(buildContext.lifecycleOwner) {
            // When the selection changes, the tracker for the newly selected index, if that item
            // was built, records a checked event.
            viewModel.index.observe(this) { itemTrackers[it]?.trackGroupChecked(true) }
            viewModel.enabledState.observe(this) {
                // Any change of enabledState is reported against the item that is selected at that
                // moment.
                viewModel.index.value?.let { index -> itemTrackers[index]?.trackGroupEnabled(true) }
            }
        }
    }

    final override fun createItems(context: Context): List<BaseSheetItem> {
        val ret = mutableListOf<BaseSheetItem>()
        // Subclasses can hide the whole section through filterVisible; enabled applies to every
        // child's clickable flag.
        val sectionVisible = filterVisible(group.sectionVisible(true))
        val enabled = group.enabled(true)

        if (sectionVisible) {
            // An empty title gives no header, and a missing description becomes an empty string.
            val title = group.title.resolve(context).takeIf { it.isNotEmpty() }
            if (title != null) {
                ret += SheetHeaderItem(title = title, description = group.description?.resolve(context) ?: "")
            }
            group.children.forEachIndexed { i, it ->
                val index = it.depth
                // Invisible children are skipped before a tracker is made, so they are never
                // reported.
                if (!it.isVisible(true)) return@forEachIndexed
                val tracker = CommentFilterItemTracker(it.name, "Radio")
                itemTrackers[index] = tracker
                // A null selection matches no index, so no item starts checked.
                val checked = viewModel.index.value.let { v -> v == index }
                // showDivider and pendingState are true only for the checked item while
                // enabledState is true, and clickable needs both the group and the child to be
                // enabled.
                ret += SheetActionItem(
                    title = it.text.resolve(context),
                    subtitle = formatSubtitle(context, it.subtitle?.resolve(context) ?: "", index),
                    checked = checked,
                    showDivider = checked && viewModel.enabledState.value == true,
                    clickable = enabled && it.enabled(true),
                    uiConfig = createFooter(),
                    isChecked = { index == viewModel.index.value },
                    onDisableClick = { view ->
                        tracker.trackClick()
                        onItemClick(index, view)
                    },
                    onClick = { view ->
                        tracker.trackClick()
                        if (!onItemClick(index, view)) {
                            // The view model sees the click only when onItemClick returns false.
                            // On a disabled click the hook's result is ignored.
                            viewModel.onRadioClick(index, view)
                        }
                    },
                    pendingState = { checked && viewModel.enabledState.value == true },
                ).also { tracker.trackingItem = it.clickable }
            }
        }

        // The list returned by decorateItems is the output.
        return decorateItems(ret)
    }

    open fun decorateItems(items: List<BaseSheetItem>): List<BaseSheetItem> {
        return items
    }

    open fun formatSubtitle(context: Context, subtitle: CharSequence, index: Int): CharSequence {
        return subtitle
    }

    open fun filterVisible(visible: Boolean): Boolean {
        return visible
    }

    /**
     * A null footer config leaves the radio view's default look.
     */
    open fun createFooter(): RadioUiConfig? {
        return null
    }

    /**
     * Returning true here stops the view model from handling an enabled click.
     */
    open fun onItemClick(index: Int, view: View): Boolean {
        return false
    }
}
