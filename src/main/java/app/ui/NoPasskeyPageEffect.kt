/*
 * Each call first closes the loading dialog, then runs the success or loading callback or shows
 * the face-recognition error; the idle, retry-limit and error states do nothing further.
 */
package app.ui

/**
 * Handles page state changes.
 */
public suspend fun NoPasskeyPageEffect(
    dialog: LoadingDialog,
    onSuccess: () -> Unit,
    onLoading: () -> Unit,
    state: PasskeyPageState,
): Unit {
    dialog.CloseLoadingDialog()

    when (state) {
        PasskeyIdle, PasskeyRetryLimitReached, PasskeyError -> Unit
        PasskeySuccess -> onSuccess()
        PasskeyFailure -> TalkBackUtil.ShowFaceRecognitionError(dialog)
        PasskeyLoading -> onLoading()
    }

    return
}
