/*
 * Shows the view model's option-list view when the state asks for it, with clicks routed through
 * delayedVisible's debounced handler.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.EditUILayerViewModel

@Composable
fun renderOptionList(modifier: Modifier, viewState: TopViewState, viewModel: EditUILayerViewModel) {
    if (!viewState.isOptionListVisible) return

    // Read once; later changes of the state do not recreate the view.
    val selectedIndex = remember { viewState.selectedIndex }
    // The factory is rebuilt only for a new viewModel, and it always uses the selectedIndex from
    // first composition.
    val viewFactory = remember(viewModel) {
        { context: Context -> viewModel.createOptionListView(context, selectedIndex) }
    }

    EffectRunner2(
        viewFactory,
        delayedVisible(
            Paddings.padding(Paddings.paddingAll(c.LJIIL(modifier, 40f), 8f), start = 12f),
            viewState.onClick
        )
    )
}
