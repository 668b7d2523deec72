/*
 * A Scene that holds the voice-effect bottom sheet: it inflates only its root frame, and
 * AudioEffectSceneHost.showSheet fills in the content view, list, adapter, panel and transition
 * fields on first show. applyCategoryPage loads a category's effects into the adapter and moves
 * the selection to the effect whose unzip path matches the saved audio parameter.
 * onActivityCreated subscribes to the preview controller's selected effect and to the audio-effect
 * API's dismiss event. onDestroy detaches the current effect renderer, and onDestroyView releases
 * the audio effect manager.
 */
package app.ui

import Y.AObjectS235S0100000_32
import Y.AObserverS218S0100000_32
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class AudioEffectScene(override val diContainer: DiContainer) : Scene(), ApiComponentOwner {
    var rootLayout: FrameLayout? = null
    var contentView: View? = null
    var bottomSheetView: View? = null
    var effectList: RecyclerView? = null
    var bottomSheetBehavior: SlideInTransition? = null
    var effectAdapter: EffectAdapter3? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Draft session snapshot taken by showSheet on each show, before the adapter is built.
     */
    var selectedEffectState: DraftSession? = null
    var sheetListener: SheetListener3? = null
    /**
     * Resolved from diContainer; publishEditModel reads through it and may be null, though
     * showSheet dereferences it with !!.
     */
    val publishEditModelDelegate =
        DiProvider.get(diContainer, VideoPublishEditModel::class.java, null)
    val audioEffectApiDelegate =
        DiProvider.get(diContainer, EditAudioEffectApi::class.java, null)
    val viewModelDelegate = SceneViewModels.lazyViewModel(this, EditPreviewController::class.java)
    private val audioEffectViewModel: EditAudioEffectApi by audioEffectApiDelegate
    var pendingIndex = 0
    var pendingOffset = 0
    var effectPanel: EffectPanelController4? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root must be a FrameLayout or the cast throws; showSheet later inflates the sheet
        // content into it.
        rootLayout = ViewUtils2.inflate(inflater, R.layout.esp, container, false) as FrameLayout
        return rootLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        publishEditModel?.isFastImport
        // Observed with this scene as lifecycle owner, so updates stop when the scene's lifecycle
        // ends.
        viewModelDelegate.value.selectedEffect().observe(this, AObserverS218S0100000_32(this, 2))
        sheetListener = SheetListener3(this)
        // Subscribes to the dismissEvent of the EditAudioEffectApi taken from the container.
        audioEffectViewModel.dismissEvent
            .LIZ(this, AObjectS235S0100000_32(this, 0))
    }

    /**
     * Does nothing without a page, before showSheet creates the adapter, or when the same page is
     * passed again, so repeated shows do not reset the list.
     */
    fun applyCategoryPage(page: CategoryPageModel?, isDraftMode: Boolean) {
        if (page == null) return
        val adapter = effectAdapter ?: return
        if (page == adapter.categoryPage) return
        val effects = page.categoryEffects?.effects ?: return
        adapter.effects = effects
        adapter.categoryPage = page
        adapter.notifyDataSetChanged()
        // An adapter marked as restored keeps the effects just loaded but skips selection
        // recovery.
        if (adapter.restored) return
        val param = adapter.audioParam
        // Selection recovery needs a saved audio parameter with a non-empty effect path and a
        // selection listener.
        if (param == null || param.effectPath == null || adapter.selectionListener == null) return
        if (adapter.audioParam == null || TextUtils.isEmpty(adapter.audioParam!!.effectPath)) return
        if (adapter.audioParam == null) {
            adapter.selectPosition(0)
        } else {
            var selectedIndex = -1
            // An effect matches when its unzip path is valid and equals the saved path; the tag
            // test sits in both alternatives, so either tag result can match, and the last match
            // wins.
            adapter.effects?.forEachIndexed { index, effect ->
                if (effect.unzipPath != null && EmptyStringChecker.isValid(effect.unzipPath)
                    && ((EffectTagUtils.hasTag(effect, adapter.audioParam?.effectTag)
                            && TextUtils.equals(effect.unzipPath, adapter.audioParam?.effectPath))
                            || (!EffectTagUtils.hasTag(effect, adapter.audioParam?.effectTag)
                            && TextUtils.equals(effect.unzipPath, adapter.audioParam?.effectPath)))
                ) {
                    selectedIndex = index
                }
            }
            // Adapter positions are list indices plus one: a match at index 2 selects position 3,
            // while no match leaves -1 and gives 0.
            adapter.selectedIndex = selectedIndex + 1
            if (selectedIndex + 1 > 0) {
                adapter.selectPosition(selectedIndex + 1)
            } else if (isDraftMode) {
                adapter.selectPosition(selectedIndex + 1)
                adapter.editController.applyAudioEffect(AudioEffectDefaults.defaultParam())
                DraftRecordUtils.resetAudioEffect(adapter.draftIndex)
            }
        }
    }

    /**
     * Does nothing until showSheet has created the panel.
     */
    fun applyEffect(effect: Effect?) {
        effectPanel?.setEffect(effect)
    }

    override fun onDestroy() {
        super.onDestroy()
        EffectCacheHolder.getInstance()
        // Sets status 1 on the manager's delegate, then detaches the panel's current renderer with
        // true.
        AudioEffectManager.instance.value.delegate.setStatus(1)
        effectPanel?.renderer?.detach(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EffectCacheHolder.getInstance()
        AudioEffectManager.release()
    }

    val publishEditModel: VideoPublishEditModel? by publishEditModelDelegate
}
