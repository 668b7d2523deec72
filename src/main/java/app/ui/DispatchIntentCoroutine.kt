/*
 * Emits the PreviewIntent's setting as state on eventFlow; any other intent makes the cast throw.
 */
package app.ui

private suspend fun MultiGuestPreviewLiveSettingViewModel.dispatchIntentCoroutine(
    intent: IntentTransform
) {
    eventFlow.emit(
        PreviewLiveSettingState(
            setting = (intent as PreviewIntent).setting
        )
    )
}
