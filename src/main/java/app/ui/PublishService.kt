/*
 * Declares the publish-side service that edit page components call; it holds no state or logic of
 * its own, so behaviour comes from whatever implementation is resolved. HistoryRecorder obtains it
 * through a lazy value and forwards each of its lifecycle calls together with its edit model.
 * SaveLocalCallbacks fetches it from ServiceLocator and uses it only to decide whether the save
 * sheet may be shown.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.Pair
import kotlin.jvm.internal.AwS542S0100000_15

interface PublishService {

    fun prepare()

    fun release()

    fun attach(host: HostActivity, context: BaseShortVideoContext)

    fun getGuideApi(): PublishGuideApi

    fun isReady(): Boolean

    fun openEditor(
        host: HostActivity,
        source: String?,
        session: EditSession?,
        text: String?,
        extra: String?,
    )

    fun bindLifecycle(lifecycle: Lifecycle)

    fun getReviewPageApi(): ReviewPageApi

    fun getPublishEntryApi(): PublishEntryApi

    fun getCreativeEntryApi(): CreativeEntryApi

    fun processTextExtras(
        text: String?,
        extras: List<AVTextExtraStruct>?,
    ): Pair<String, List<AVTextExtraStruct>>

    fun isAutoCutEnabled(model: VideoPublishEditModel): Boolean

    fun getGuideType(context: Context, creativeModel: CreativeModel): Int

    fun reset()

    /**
     * Called by HistoryRecorder.initPublish with the edit model taken from its DI container.
     */
    fun initPublish(model: VideoPublishEditModel)

    /**
     * HistoryRecorder logs a toolbar click under the toolbar switch only when hasPendingPublish is
     * true and this returns false.
     */
    fun isPublishing(): Boolean

    fun getDraftApi(): DraftApi

    /**
     * HistoryRecorder calls this outside the editor-pro flow; in that flow it observes the page
     * live data instead.
     */
    fun startPublish(
        scene: RootGroupScene,
        host: Activity,
        model: VideoPublishEditModel,
        editor: EditorState?,
    )

    fun getPublishType(model: VideoPublishEditModel): Int

    fun shouldSkip(model: VideoPublishEditModel): Boolean

    fun isDraftOpen(): Boolean

    /**
     * Same callback type as the onDone argument of PublishDispatchAction.
     */
    fun addCloseCallback(callback: AwS542S0100000_15)

    /**
     * Reached from HistoryRecorder.resumePublish with its edit model.
     */
    fun resume(model: VideoPublishEditModel)

    fun getEditEntryApi(): EditEntryApi

    fun setSceneCallback(callback: PublishSceneCallback)

    fun startFlow(path: String, editor: EditorState?, isPublish: Boolean)

    fun addSaveListener(listener: SaveLocalListener)

    fun isEditable(): Boolean

    fun getEditHostApi(): EditHostApi

    fun getPropEditPanelApi(): PropEditPanelApi

    fun clearState()

    fun openPublishPage(host: HostActivity, model: VideoPublishEditModel, isShared: Boolean)

    fun mapToolbarIcon(rawIcon: Int): Int

    fun removeSaveListener(listener: SaveLocalListener)

    fun setPromptUpdater(updater: PromptUpdater)

    fun registerSaveListener(listener: SaveLocalListener)

    fun getNotificationsApi(): NotificationsApi

    /**
     * HistoryRecorder.handleIntent puts its own edit model ahead of the intent, editor and publish
     * flag it receives.
     */
    fun handleIntent(
        model: VideoPublishEditModel,
        intent: Intent?,
        editor: EditorState?,
        isPublish: Boolean,
    )

    fun onEditModelReady(model: VideoPublishEditModel)

    fun getTrackableRefApi(): TrackableRefApi

    fun getHashTags(): List<String>

    @Strategy
    fun getChallengeUpdater(): PublishChallengeUpdater

    fun getPublishMode(): Int

    fun addDoneCallback(callback: AwS542S0100000_15)

    fun isSaveLocalEnabled(model: VideoPublishEditModel): Boolean

    fun observeSaveListener(lifecycle: Lifecycle, listener: SaveLocalListener)

    fun restoreState(
        model: VideoPublishEditModel,
        host: HostActivity,
        bundle: Bundle?,
        scene: Scene,
    )

    fun getPoiPanelApi(): PoiPanelApi

    fun isReedit(model: VideoPublishEditModel): Boolean

    fun observeEditState(owner: LifecycleOwner, callback: (Boolean, String) -> Unit)

    fun getReviewPageParamsApi(): ReviewPageParamsApi

    fun isEditing(): Boolean

    /**
     * Checked before isPublishing in HistoryRecorder.onToolbarClick, unless the icon is in
     * ErrorCodeTable.
     */
    fun hasPendingPublish(): Boolean

    fun openPage(host: HostActivity)

    fun getShootViewModelFactoryApi(): ShootViewModelFactoryApi

    fun getEditBlackPanelApi(): EditBlackPanelApi

    fun removeDraft(path: String)

    fun needsFileCheck(model: VideoPublishEditModel): Boolean

    /**
     * SaveLocalCallbacks passes strict as true; a false result there skips the sheet and only
     * reports the save event.
     */
    fun canPublish(model: VideoPublishEditModel, strict: Boolean): Boolean

    fun getTextExtras(text: String?): List<AVTextExtraStruct>

    fun getEditEntryAdapter(): EditEntryAdapter

    fun isNowsEnabled(): Boolean

    fun getPublishTitle(host: HostActivity, model: VideoPublishEditModel): String

    fun getToolbarTitle(icon: Int): String

    fun bindSession(editor: EditorState?, model: VideoPublishEditModel, isReedit: Boolean)

    fun hideAll()

    fun unregisterSaveListener(listener: SaveLocalListener)

    /**
     * HistoryRecorder.recordEvent forwards text built from the icon, so icon 42 arrives as click
     * toolbar icon 42, with the edit model.
     */
    fun logEvent(model: VideoPublishEditModel, event: String)
}
