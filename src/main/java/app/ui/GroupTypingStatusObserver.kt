/*
 * Forwards group typing status for the model's conversation to the view model. invoke suspends
 * while collecting, so it runs until its coroutine is cancelled or the flow completes.
 */
package app.ui

import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel

class GroupTypingStatusObserver(
    private val model: GroupTitleBarViewModel,
) {

    suspend fun invoke() {
        // Each emitted status is passed to onGroupTypingChanged in order.
        TypingStatusRegistry
            .observe(
                conversationId = model.conversationId,
                scope = TypingScope.GROUP
            )
            .toListState()
            .asFlow()
            .toCollectableFlow()
            .collect { typingStatus ->
                model.onGroupTypingChanged(typingStatus)
            }
    }
}
