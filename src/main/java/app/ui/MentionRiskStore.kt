/*
 * Keeps one shared map from user uid to a mention-risk flag, plus the last risk message. Errors
 * with code 3002416 set the current user's flag and message. Checks read that flag and invoke the
 * callback with the stored message when the flag is true.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MentionRiskStore : MentionViewCallback {

    /**
     * Keyed by the current user's uid; an entry stored as false still counts as present for
     * containsKey.
     */
    val mentionRiskStates:MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
    /**
     * One message is shared by all users and is overwritten by each setMentionText.
     */
    private var mentionText:String = ""

    /**
     * Only an ApiServerException2 with code 3002416 qualifies; any other exception returns false.
     */
    override fun isRetryableError(e: Exception): Boolean {
        return e is ApiServerException2 && e.errorCode == 3002416
    }

    override fun handleMentionError(e: Exception, callback: ((String) -> Unit)?) {
        when (e) {
            is ApiServerException2 -> {
                if (e.errorCode == 3002416) {

                    setMentionText(e.errorMsg, true)

                    checkMentionState(callback)
                }
            }
        }

    }

    /**
     * Starts the quick check on IO without awaiting it, so the result reflects the stored state
     * before that check finishes. An entry stored as false still makes this return false.
     */
    override fun checkMentionRisk(view: View, owner: LifecycleOwner?): Boolean {
        // 获取当前用户ID
        val userId =
            (ServiceLocator31.getService() as AccountUserServiceImpl).curUser.uid

        // 尝试调用快速检测
        val result = mentionRiskStates.containsKey(userId)
        owner?.lifecycleScope?.let { scope ->
            scope.launch(Dispatchers.IO) {
                QuickMentionRiskCoroutine()
            }
        }


        if (result) {
            return checkMentionState { text ->
                // 显示提示
                app.ui.showMentionRiskWarning(view.context, view)
            }
        }
        return false
    }


    override fun getMentionText(): String {
        return mentionText
    }

    override fun setMentionText(text: String, hasRisk: Boolean) {
        val userId =
            ServiceLocator31.getService().curUser.uid
        mentionRiskStates[userId] = hasRisk
        mentionText = text
    }

    override fun checkMentionState(callback: ((String) -> Unit)?): Boolean {
        val userId =
            ServiceLocator31.getService().curUser.uid
        // 检查当前用户是否被标记
        if (mentionRiskStates[userId] == true) {
            callback?.invoke(mentionText)
            return true
        }
        return false
    }
}
