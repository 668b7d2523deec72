/*
 * Reacts to story publish lifecycle callbacks by updating reveal state on the given
 * StoryRevealServiceImpl and tracking one event per stage. onStart resets reveal state when the
 * publish info for the id holds an aweme of type 46. onFinish clears pendingCreationId when the
 * finished creation matches it, and also drops hasPendingPublish unless the publish succeeded.
 * Every handler with a body catches any Throwable and logs its message, so failures here do not
 * reach the publisher.
 */
package app.ui

import com.ss.android.ugc.aweme.story.reveal.StoryRevealServiceImpl

// StoryRevealService publish event observer.
class RevealPublishObserver(private val impl: StoryRevealServiceImpl) : PublishEventListener {
    override fun onStart(params: PlayerSession5, id: String?) {
        try {
            if (id != null) {
                val publishInfo = impl.publishCallbackLazy.value.findPublishInfo(id)
                val action = publishInfo?.itemAction
                if (action?.aweme?.awemeType == 46) {
                    impl.resetRevealState()
                }
            }
            // The start event is tracked even when id is null or no publish info is found.
            impl.trackPublishEvent("publish_start")
        } catch (e: Throwable) {
            StoryLogger.log(StoryLogger.obtainBuilder().append("observePublishEvents onStart failed: ").append(e.message))
        }
    }

    override fun onProgress(progress: Float) {}

    override fun onFinish(id: String, info: StoryPublishScheduleInfo) {
        try {
            val status = info.itemAction
            if (info.publishModel.creationId == impl.pendingCreationId) {
                impl.pendingCreationId = null
                // On a successful publish, hasPendingPublish keeps its value; any other state
                // clears it.
                if (status.publishState != PublishState3.SUCCESS) {
                    impl.hasPendingPublish = false
                }
            }
            impl.trackPublishEvent("publish_finish")
        } catch (e: Throwable) {
            StoryLogger.log(StoryLogger.obtainBuilder().append("observePublishEvents onFinish failed: ").append(e.message))
        }
    }

    override fun onFailed(id: String) {}

    override fun onTotalFinish() {
        try {
            impl.trackPublishEvent("publish_total_finish")
        } catch (e: Throwable) {
            StoryLogger.log(StoryLogger.obtainBuilder().append("observePublishEvents onTotalFinish failed: ").append(e.message))
        }
    }

    override fun onDelete(id: String) {
        try {
            impl.trackPublishEvent("publish_delete")
        } catch (e: Throwable) {
            StoryLogger.log(StoryLogger.obtainBuilder().append("observePublishEvents onDelete failed: ").append(e.message))
        }
    }

    override fun onItemUpdated(itemAction: ItemAction2, id: String) {}
}
