/*
 * Decides when the profile content-sync popup may show and records publish events for it.
 * Construction replays a pending event held by StatusHolder2. If that holder is still waiting
 * afterwards, construction ends the wait: it clears the flag, removes the release callback and
 * unregisters the holder from EventBus. updateState runs the automatic show check only when the
 * sync state turns false after an earlier state that was not false. onEvent marks a non-story
 * publish in the session features.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import org.greenrobot.eventbus.EventBus

class PublishPopupController : PopupCallback3 {
    /**
     * null means no state has been seen yet, and updateState treats it like true.
     */
    var lastState: Boolean? = null
    var isFirstCheck = true

    init {
        if (StatusHolder2.isWaiting) {
            onEvent(StatusHolder2.pendingState)
            if (StatusHolder2.isWaiting) {
                StatusHolder2.isWaiting = false
                StatusHolder2.handler.removeCallbacks(StatusHolder2.releaseRunnable)
                if (EventBus.getDefault().isRegistered(StatusHolder2)) {
                    EventBus.getDefault().unregister(StatusHolder2)
                }
            }
        }
    }

    override fun canShowPopup(): Boolean = Lemon8SyncPopupManager.checkAndCountShow(true)

    override fun show(scene: ProfileBottomPartScene) {
        PopupManager.LJIILLIIL(PopupListener6(scene), TriggerIdentity("profile_lemon8_popup_for_content_sync"))
    }

    override fun updateState(inProfileSyncShowState: Boolean): Boolean {
        // Example: a first false only clears isFirstCheck; a later true then false triggers the
        // check; false then false does not. The first false ever seen never triggers, even after
        // earlier true calls.
        val shouldTriggerAutoShow = if (!inProfileSyncShowState) {
            if (isFirstCheck) {
                // 首次检查为 false 时只清除首次标记
                isFirstCheck = false
                false
            } else {
                // 上一次满足，可能存在
                lastState != false
            }
        } else {
            //不满足的时候不特别更新
            false
        }
        lastState = inProfileSyncShowState
        return if (shouldTriggerAutoShow) {
            Lemon8SyncPopupManager.checkAndCountShow(false)
        } else {
            false
        }
    }

    override fun onEvent(event: Any?) {
        if (event is PopupEvent2) {
            val isPublishStory = event.publishModel?.isStoryPublish == true
            // Only events of type 10 that are not story publishes count, and the publish time
            // falls back to now when it is absent.
            if (event.eventType == 10 && !isPublishStory) {
                val timestamp = event.publishModel?.publishTime?.let {
                    return@let it
                } ?: System.currentTimeMillis()

                Lemon8SyncPopupManager.hasPublishInSession = true
                val featureInfo = Lemon8PublishFeature.featureInfo
                featureInfo.setFeature("has_publish_in_session", true)
                Lemon8PublishFeature.lastPublishTime = timestamp
                featureInfo.setFeature("last_publish_interval", timestamp, false)
            }
        }
    }
}
