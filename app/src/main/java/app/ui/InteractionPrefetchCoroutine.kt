/*
 * Runs the helper's prefetch-state event collection, then calls onPrefetchDone once that returns.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

private suspend fun interactionPrefetchCoroutine(helper: FullWidthHorizontalHelper): Unit {
        helper.prefetchState.collectEvents()
        helper.onPrefetchDone()
    }
