/*
 * A function object that turns a quick-emoji panel host into a story reply input delegate. The
 * constructor only stores user, story, aweme and tracking values. Each invoke asks the pluggable
 * InputViewDelegateFactory for a new input view using those values. It then wraps that view with
 * the same values, the dismiss callback and the sticker listener.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.service.impl.StoryIMService
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.Unit

class InputViewInitializer(
    private val user: User?,
    private val conversationId: String?,
    private val activity: Activity,
    private val fromStory: Boolean,
    private val storyService: StoryIMService?,
    private val aweme: Aweme?,
    private val referenceId: String?,
    private val quickDmEventParam: QuickDMEventParam?,
    private val extraParams: Map<String, String>?,
    private val sourceToken: String?,
    private val onDismiss: (() -> Unit)?,
    private val inputViewCallback: StickerListener4?
) : (QuickEmojiPanelHost) -> StoryReplyInputDelegate {

    override fun invoke(panelHost: QuickEmojiPanelHost): StoryReplyInputDelegate {
        // The factory arguments are handed over through LazyFactory2.create instead of being built
        // inline.
        val lazyArgs = LazyFactory2.create {
            InputViewFactoryArgs(
                user, conversationId, activity, fromStory,
                storyService, aweme, referenceId, quickDmEventParam,
                extraParams, sourceToken
            )
        }
        // requireNotNull throws IllegalArgumentException when no InputViewDelegateFactory
        // implementation is available, so invoke never returns a delegate without a view.
        val inputView = requireNotNull(pluggableSpi(InputViewDelegateFactory::class.java))
            .createInputView(lazyArgs, panelHost, null)
        return StoryReplyInputDelegate(
            inputView, onDismiss, storyService, user, aweme,
            conversationId, sourceToken, fromStory, inputViewCallback,
            referenceId, quickDmEventParam, extraParams
        )
    }
}
