/*
 * Turns a throwable into an error state and emits it on the helper's loading-state flow.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

private suspend fun handleErrorCoroutine(helper: FullWidthHorizontalHelper,
            throwable: Throwable): Unit {
        val errorState = helper.toErrorState(throwable)
        helper.loadingState.emit(errorState)
    }
