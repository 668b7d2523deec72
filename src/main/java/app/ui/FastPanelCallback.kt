/*
 * Connects an emoji panel host to show tracking and to the quick-mention button. When the fast
 * panel shows, it lowers the host's span count, refreshes the adapter, tells the listener and logs
 * a "show_fast_panel" event. bind asks the mention helper whether to intercept and starts a
 * background preload of mention candidates. When the helper does not intercept, it inserts a
 * mention span for host.user into the host's edit text, moves the cursor past it and runs a
 * comment click action. All host fields are read at call time.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class FastPanelCallback(val host: HorizontalEmojiPanel) : ShowTrackable {
    override fun onShow() {
        host.panelListener?.onPanelShown()
    }

    override fun onShowFastPanel(trackParams: Map<String, String>) {
        // Each call lowers the span count by one before the refresh, so the refresh sees the
        // smaller count.
        host.panelCallback?.let { it.spanCount-- }
        host.emojiAdapter?.refresh()

        host.panelListener?.onFastPanelShown()
        val params = ParamsBuilder()
        params.putSanitized("btn_type", "quick_mention")
        // A missing "action_type" is sent as an empty string, so the key is always present.
        params.putSanitized("action_type", trackParams["action_type"] ?: "")
        EventTracker.trackEventAll("show_fast_panel", params.paramMap)
    }

    override fun bind(anchorView: View, callback: () -> Unit) {
        // Without a user nothing runs: no preload, no callback and no insertion.
        val user = host.user ?: return
        val intercepted = MentionServiceProxy.instance.getMentionHelper()
            .shouldIntercept(anchorView, LifecycleOwnerFinder.find(host))
        // The preload runs only when a lifecycle owner is found. It runs on the background
        // dispatcher in that owner's scope, so it ends with the owner.
        val owner = LifecycleOwnerFinder.find(host)
        if (owner != null) {
            owner.lifecycleScope.launch(AppDispatchers.background) {
                MentionCandidateLoader.preload()
            }
        }

        // When the helper intercepts, only the preload runs.
        if (!intercepted) {
            callback.invoke()
            host.panelListener?.onMentionSelected()
            // The callback and the listener have already fired, so a missing config still counts
            // as a selection.
            val configInfo = host.inputLimitConfig ?: return
            val aweme = host.aweme
            val eventType = host.mEnterFrom
            if (aweme != null) {
                val uid = user.uid
                val nickname = user.nickname
                val mentionName = user.secUid
                // Only the nickname and uid are checked here; an empty secUid is still passed on.
                if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(uid)) {
                    return
                }
                // A selectionStart of -1 becomes 0. For example, with start 5 and nickname "amy",
                // the cursor lands at 5 + 3 + 1 = 9, capped at the text length.
                val start = Math.max(0, configInfo.editText.selectionStart)
                // A blocked mention shows a toast and returns before anything is inserted.
                if (ProfileRouter.shouldBlockMention(
                        configInfo.editText,
                        nickname
                    )
                ) {
                    ViewTagHelper.findFragment(configInfo.editText)?.let {
                        ToastBuilder(it).apply {
                            setMessage(R.string.eow)
                            show()
                        }
                    }
                    return
                }

                // Only a MentionEditText can take the span. Any other edit text counts as a
                // failure and shows the toast below.
                val isSuccess =
                    if (configInfo.editText is MentionEditText) {
                        (configInfo.editText as MentionEditText).insertMentionSpan(
                            1,
                            nickname,
                            uid,
                            mentionName
                        )
                    } else {
                        false
                    }
                if (isSuccess) {
                    configInfo.editText.setSelection(Math.min(configInfo.editText.length(), start + nickname.length + 1))
                } else {
                    // With no context, the failure is silent.
                    if (configInfo.editText.context == null) {
                        return
                    }
                    ViewTagHelper.findFragment(configInfo.editText)?.let {
                        ToastBuilder(it).apply {
                            setMessage(R.string.d8i)
                            show()
                        }
                    }
                    return
                }
                // Runs only after a successful insertion on a non-null aweme.
                ExecutorHelper.execute(TaskExecutor.defaultExecutor, CommentClickAction(aweme, user, eventType))
            }
        }
    }
}
