/*
 * Waits 500 ms, then shows the panel's snackbar with its toast type, source page, click toast, and
 * the fragment's event_type argument or an empty string.
 */
package app.ui

import androidx.fragment.app.Fragment

import kotlinx.coroutines.delay

suspend fun HostActivity.submitPrompt(
    viewModel: PromptPanelViewModel,
    hostFragment: Fragment
) {
    delay(500L)
    SnackbarUtils.show(
        this,
        viewModel.toastType,
        hostFragment.arguments?.getString("event_type").orEmpty(),
        viewModel.sourcePage,
        viewModel.getOnClickToast(this),
        { }
    )
}
