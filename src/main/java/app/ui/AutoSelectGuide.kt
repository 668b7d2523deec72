/*
 * Bottom panel item of type AUTO_SELECT whose only real decision is in isEnabledFor;
 * hasPendingGuide, showFor and isAvailableFor return false and isVisible is false. Its activity,
 * lifecycleOwner, editModel, bottomBarApi and editorProStateApi are the state
 * AiPlaygroundGuideCoroutine reads.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Auto-select guide item of the editor bottom panel.
 */
class AutoSelectGuide(
    val activity: HostActivity,
    diContainer: DiContainer,
    val editorContext: EditorContext2,
    val lifecycleOwner: LifecycleOwner,
    val editModel: VideoPublishEditModel,
) : BottomPanelItem {
    val tracApi by DiProvider.inject(diContainer, TimelineEditor2::class.java, null)
    /**
     * Can resolve to null; the coroutine reads it with a safe call.
     */
    val bottomBarApi by OptionalApiDelegate(diContainer.resolve(null, BottomBarApi::class.java), BottomBarApi::class.java)
    val editorProStateApi by OptionalApiDelegate(diContainer.resolve(null, EditorProStateApi::class.java), EditorProStateApi::class.java)

    override val type: AiEventType
        get() = AiEventType.AUTO_SELECT

    override val isEnabled: Boolean
        get() {
            return !EditorProEntryHelper.shouldSkipEntryAnimation(null)
        }

    override fun isEnabledFor(features: List<String>, lh: EditorEnterParams): Boolean {
        // Returns false for a slide-in entry or the music-opening intent; any other entry
        // schedules an 800 ms main-thread task and returns true.
        if (lh.isSlideInto) return false
        val e = lh.initIntent
        if (e == InitIntent.OPEN_MUSIC_FROM_EDITOR) return false
        ThreadDispatchHelper.runOnMainDelayed(800L, {
        })
        return true
    }

    override fun hasPendingGuide(): Boolean = false

    override fun showFor(track: SelectedTrackSlotEvent, features: List<String>): Boolean {
        return false
    }

    override fun isAvailableFor(features: List<String>): Boolean {
        return false
    }

    override val isVisible: Boolean
        get() = false
}
