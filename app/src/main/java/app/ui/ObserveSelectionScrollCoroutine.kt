/*
 * Keeps the helper's scroll state in step with whether a selection exists, and collection never
 * returns normally.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

private suspend fun observeSelectionScrollCoroutine(helper: FullWidthHorizontalHelper
): Nothing {
        helper.selectionFlow.collect {
            helper.updateScrollState(it != null)
        }
    }
