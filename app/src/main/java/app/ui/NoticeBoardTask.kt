/*
 * Notice-board link-mic ability that counts as running only when the channel's
 * BooleanLiveDataHolder value is true, so never without a channel.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

class NoticeBoardTask(private val channel: DataChannel?) : LinkMicAbility {
    override fun getAbilityName(): String {
        return "notice_board"
    }

    override fun isRunning(): Boolean {
        return channel?.get(BooleanLiveDataHolder::class.java) == true
    }

    override fun end() {

    }
}
