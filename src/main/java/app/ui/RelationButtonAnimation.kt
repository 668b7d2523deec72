/*
 * After suspending two seconds, animates the button's scale toward 0.3 and its alpha to 0, then
 * refreshes the cell when the animation ends.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.adapter.InboxLiveBaseCell
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import kotlinx.coroutines.delay

suspend fun RelationButton.animateRelationButton(cell: InboxLiveBaseCell<InboxLiveNoticeItem>) {
    delay(2 * 1000)

    val scaleAnim = animate()
        .scaleX(.3f)
        .scaleY(.3f)
        .setDuration(150)

    val fadeAnim = animate()
        .alpha(0f)
        .setDuration(100)
        .setStartDelay(50)

    scaleAnim.start()
    fadeAnim.withEndAction { cell.refreshView() }.start()
}
