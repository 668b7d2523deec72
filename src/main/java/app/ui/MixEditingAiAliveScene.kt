/*
 * Adapts the mix-editing material panel to the AI-alive flow. It lets a pending or forced index
 * override selection, may add a sound-sync material for the chosen music at initialization, and,
 * once the activity exists, hides the title, scrolls to requested items and follows the
 * invisible-scene state. All edits and lookups work on the inherited materialItems list.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MixEditingAiAliveScene(
    scope: DiContainer,
    publishEditModel: VideoPublishEditModel
) : VideoMixEditingMaterialScene(scope, publishEditModel) {
    override fun onShowStateChanged(isShow: Boolean) {
    }

    override fun refreshSoundSyncState() {
        // do nothing
    }

    /**
     * Precedence: a non-negative pendingSelectIndex wins, then forceSelectFirst gives 0, else the
     * base class decides; e.g. pending 3 with forceSelectFirst true still returns 3.
     */
    override fun getTargetSelectIndex(): Int {
        if (pendingSelectIndex >= 0) {
            return pendingSelectIndex
        }
        return if (forceSelectFirst) {
            0
        } else {
            super.getTargetSelectIndex()
        }
    }

    /**
     * Inserts only in AI-alive mode, when the integer setting (default 1) is positive and a music
     * id exists; an existing SOUND_SYNC item with that same music id blocks the insert, so
     * repeated calls add no duplicate.
     */
    override fun onSceneInitialized() {
        if (AiLiveEntryChecks.isAiLiveMode(publishEditModel)
            && SettingsManager.getInstance().getIntValue(
                31744, 1, "studio_ai_alive_force_insert_music_to_mix_editing", true
            ) > 0
            && publishEditModel.musicId.isNullOrEmpty().not()) {
            log("insertSoundSyncIfNeed -> ${materialItems.joinToString { it.type.toString() }}")
            val hasSoundSync = materialItems.find {
                it.type == MixEditingMaterialType.SOUND_SYNC
                    && it.getMaterialId() == publishEditModel.musicId
            } != null
            if (!hasSoundSync) {
                val musicBuzModel = publishEditModel.creativeModel.musicBuzModel
                val musicId = publishEditModel.musicId
                val soundSyncItemModel = MixEditingItemFactory.createSoundSyncItem(
                    musicBuzModel,
                    sceneContext,
                    musicId
                )
                // insert right after the last AI alive template item
                val position = materialItems.indexOfLast { item ->
                    item.type == MixEditingMaterialType.AI_ALIVE_TEMPLATE
                } + 1
                log("insertSoundSyncIfNeed -> position = $position")
                // indexOfLast gives -1 with no template, so position 0 appends; a template at the
                // end makes position equal size, also appending. E.g. [template, template, text]
                // gives 2, inserting before text.
                if (position > 0 && position < materialItems.size) {
                    materialItems.add(position, soundSyncItemModel)
                } else {
                    materialItems.add(soundSyncItemModel)
                }
            }
        }
    }

    override fun log(msg: String) {
        ToolsLog.log(LogTags.MIX_EDITING, "MaterialPanelScene -> VideoMixEditingXAIALiveScene", msg)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val bindMixEditingMaterial =
            publishEditModel.aiLivePhotoModel.getMixMaterialData().bindMixMaterial
        bindMixEditingMaterial?.let { MixEditingUtils.toItemModel(bindMixEditingMaterial) }
        super.onActivityCreated(savedInstanceState)

        titleContainer.gone()
        getPanelViewModel().selectLive(SoundSyncDismissProperty2).bindTo(this)

        BaseFragment2.bindState(
            this,
            getPanelViewModel(),
            ScrollToItemProperty
        ) {
            // A null or empty uuid, or one matching no itemKey (indexOfFirst gives -1), causes no
            // scroll.
            if (!it.uuid.isNullOrEmpty()) {
                val pos = materialItems.indexOfFirst { item -> item.itemKey == it.uuid }
                if (pos >= 0 && pos < materialItems.size) {
                    log("observeScrollToItemProperty2 [onActivityCreated] onScrollToItem-position = $pos")
                    onScrollToItem(pos)
                }
            }
        }

        // Delivered only while the lifecycle is at least STARTED; becoming visible goes through
        // onSceneVisible rather than setSceneVisible(true).
        subscribeState(
            getPanelViewModel(),
            InvisibleSceneProperty,
            Lifecycle.State.STARTED
        ) {
            log("[observeState][InvisibleSceneProperty] invisibleSceneProperty= ${it.isInvisible}")
            if (it.isInvisible) {
                setSceneVisible(false)
            } else {
                onSceneVisible()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
