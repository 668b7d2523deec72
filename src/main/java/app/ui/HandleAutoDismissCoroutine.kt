/*
 * After waiting showDuration, collapses smallMoreView if it is still expanded.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun FloatingCommentView.handleAutoDismiss() {
    delay(showDuration)
    if (smallMoreView?.isExpanded == true) {
        smallMoreView?.isExpanded = false
    }
}
