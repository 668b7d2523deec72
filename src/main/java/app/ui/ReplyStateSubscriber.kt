/*
 * Gets the assem's reply ability, creating and storing it the first time, then suspends collecting
 * its reply state into an action bar collector built with 138.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem

public suspend fun ActionBarCommonDisplayManagerAssem.subscribeToReplyState() {
    val currentReplyAbility: ReplyAbility? = this.replyAbility
    // Lazily create the reply ability with double-checked locking
    val replyAbility: ReplyAbility = if (currentReplyAbility == null) {
        synchronized(this) {
            // Re-reading the field inside the lock stops a second caller from creating a duplicate
            // ability after another one was stored.
            if (this.replyAbility != null) this.replyAbility else this.createReplyAbility().also {
                this.replyAbility = it
            }
        }!!
    } else currentReplyAbility
    replyAbility.replyState().collect(ActionBarFlowCollector(this, 138))
}
