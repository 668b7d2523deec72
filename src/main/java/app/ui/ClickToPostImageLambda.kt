/*
 * Handles the image-post click. It optionally marks the chat keyboard as shown and registers a
 * completion handler on the current job, then runs postImage with the message's uuid as the
 * message id, all within one trace span.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility

suspend fun CoroutineContextHolder.clickToPostImage(
    host: AbilityHost,
    view: View,
    imageUrlList: List<String?>?,
    message: Message,
    params: Map<String, String>?,
    needCoverChoice: Boolean,
    tags: List<String>?
) {
    TraceLogger.begin("TakoLongPressUtil@966e.clickToPostImage\$1")
    if (ImagePostingOptimize.isEnabled()) {
        AbilityRegistry.getAbility(
            host, ITakoChatPageAbility::class.java
        )?.setKeyboardShown(true)
        coroutineContext[Job2.Key]?.invokeOnCompletion(SendMessageLambda(host, 1100))
    }
    // needCoverChoice is passed into postImage's openNewPage parameter, and tags becomes its
    // sourceTags.
    postImage(view,
        imageUrlList, message.uuid,
        params,
        needCoverChoice,
        tags)
    TraceLogger.end("TakoLongPressUtil@966e.clickToPostImage\$1")
}
