/*
 * A component that implements EditAudioEffectApi around a lazily created AudioEffectScene.
 * showSheet builds the sheet's views on the first call: a horizontal list, its adapter, the effect
 * panel and the slide-in transition. Both branches then load the current category page and
 * register a VoiceEffectListener, and finally slide the sheet in. applyModel resets the audio
 * effect to its defaults and posts to events, which is exposed as dismissEvent.
 */
package app.ui

import Y.ACListenerS150S0100000_32
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class AudioEffectSceneHost(override val diContainer: DiContainer, val parentScene: SceneHost3, val sceneIndex: Int) : BaseComponent3(), EditAudioEffectApi, ApiComponentOwner {
    /**
     * The scene is created once, on first access, and reused by every showSheet call.
     */
    private val audioEffectScene: AudioEffectScene by LazyFactory2.create { AudioEffectScene(diContainer) }
    val events = EventChannel<Unit>()

    override val dismissEvent: LiveEvent<Unit> = events

    override fun showSheet() {
        val scene = getAudioEffectScene()
        (scene.mParentScene as SceneHost3?)?.show(scene)
        // Refreshed on every call; on the first show it must precede adapter creation, because the
        // adapter is given this value.
        scene.selectedEffectState = scene.viewModelDelegate.value.draftSession().value as DraftSession?
        val root = scene.rootLayout
        ViewUtils2.showView(root)
        val context: Context = SceneUtils.requireContext(scene)
        // A non-null contentView marks that the views already exist, so later calls only reload
        // the page.
        if (scene.contentView == null) {
            scene.contentView = ViewUtils2.inflate(ViewUtils2.layoutInflater(context), R.layout.so, root, false)
            scene.contentView?.findViewById<View>(R.id.ys1)
            scene.effectPanel = EffectPanelController4(scene.contentView?.findViewById(R.id.lvz))
            scene.bottomSheetView = scene.contentView!!.findViewById(R.id.voice_conversion_bottom_sheet)
            val touchOutside = scene.contentView!!.findViewById<View>(R.id.voice_touch_outside)
            ViewUtils2.setOnClick(ACListenerS150S0100000_32(scene, 6), touchOutside)
            scene.effectList = scene.contentView!!.findViewById(R.id.voice_list)
            val manager = LinearLayoutManager(SceneUtils.requireContext(scene), RecyclerView.HORIZONTAL, false)
            scene.layoutManager = manager
            scene.effectList?.setLayoutManager(manager)
            val adapter = EffectAdapter3(
                SceneHelpers.hostOf(scene),
                scene.selectedEffectState,
                scene.publishEditModel,
                scene.publishEditModel!!.veAudioEffectParam,
                scene.viewModelDelegate.value
            ).apply { host = scene }
            scene.effectAdapter = adapter
            scene.effectList?.setAdapter(adapter)
            // Runs after the adapter is set because applyCategoryPage returns early while
            // effectAdapter is null.
            scene.applyCategoryPage(DraftRecordUtils.currentCategoryPage(), false)
            EffectCacheHolder.getInstance().register(VoiceEffectListener(scene))
            // Built after contentView, bottomSheetView and root exist, since the transition is
            // given all three.
            scene.bottomSheetBehavior = SlideInTransition(scene.contentView, scene.bottomSheetView, root).apply { listener = SheetCallback8(scene) }
        } else {
            scene.applyCategoryPage(DraftRecordUtils.currentCategoryPage(), false)
            // A new listener is registered on every call after the first as well.
            EffectCacheHolder.getInstance().register(VoiceEffectListener(scene))
        }
        // The content is set INVISIBLE just before the transition's show is called with
        // SheetStateAction.
        scene.contentView?.let { ViewUtils2.setVisibility(View.INVISIBLE, it) }
        scene.bottomSheetBehavior?.show(SheetStateAction(scene))
    }

    override val apiComponent: ApiComponent get() = asEditApi()

    /**
     * Resets the preview and the draft's audio effect before posting, so dismiss observers run
     * after the reset.
     */
    override fun applyModel(controller: EditPreviewController, model: VideoPublishEditModel) {
        controller.applyAudioEffect(AudioEffectDefaults.defaultParam())
        DraftRecordUtils.resetAudioEffect(model)
        events.post(Unit)
    }
    fun asEditApi(): EditAudioEffectApi = this

    private fun getAudioEffectScene(): AudioEffectScene =
        audioEffectScene

    companion object {
        const val MAX_SCENE_COUNT = 8
    }
}
