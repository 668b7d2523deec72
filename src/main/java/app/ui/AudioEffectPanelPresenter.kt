/*
 * Opens the audio effect panel. setupPanel resolves the lazily created AudioEffectScene2, shows it
 * in its parent host and copies the current editor state into it. It then builds the panel views
 * once, or reuses them on later calls. On the first build it inflates the panel into the scene's
 * container, connects a horizontal effect list to a new EffectAdapter whose host is the scene, and
 * creates the SlideInTransition. On every call it binds the current category page, starts a
 * category fetch, hides the panel and calls the transition's show.
 */
package app.ui

import Y.ACListenerS150S0100000_32
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ftc.components.audioeffect.FTCEditAudioEffectViewModel
import kotlin.jvm.internal.AwS559S0100000_32

class AudioEffectPanelPresenter(
    override val diContainer: DiContainer,
    override val parentScene: SceneHost6) : AbstractScene2<FTCEditAudioEffectViewModel>(), DiContainerOwner {
  val containerId: Int = com.ss.android.ugc.tiktok.lite.R.id.lz8

  val sceneLazy: LazyValue<*> = LazyFactory2.create(AwS559S0100000_32(this, 946))

  @Suppress("UNCHECKED_CAST")
  override val viewModelProvider: Function0<FTCEditAudioEffectViewModel> =
      AwS559S0100000_32(this, 947) as Function0<FTCEditAudioEffectViewModel>

  override fun setupPanel() {
      val scene = sceneLazy.value as AudioEffectScene2
      val parent = scene.mParentScene
      if (parent is SceneHost6) {
          parent.show(scene)
      }
      // The state is read before the adapter is built because EffectAdapter takes audioEffectState
      // as a constructor argument. On later openings the field is refreshed here, but the existing
      // adapter keeps the state it was built with.
      scene.audioEffectState = (scene.audioEffectViewModelLazy.value as EditPreviewApi2).editorState().value as EditorState3?
      val root = scene.containerLayout
      ViewUtils5.prepareContainer(root)
      val mActivity = scene.mActivity
      val frameLayout = scene.containerLayout
      // panelView acts as the built-once flag, so the views, adapter and transition created in
      // this branch persist across later openings of the panel.
      if (scene.panelView == null) {
          val view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(mActivity), com.ss.android.ugc.tiktok.lite.R.layout.s4, frameLayout, false)
          scene.panelView = view
          view?.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.ys1)
          val view2 = scene.panelView
          scene.effectHolder = EffectPanelController4(view2?.findViewById<FrameLayout>(com.ss.android.ugc.tiktok.lite.R.id.lvz))
          scene.bottomSheetView = scene.panelView!!.findViewById(com.ss.android.ugc.tiktok.lite.R.id.voice_conversion_bottom_sheet)
          val view3 = scene.panelView!!.findViewById<View>(com.ss.android.ugc.tiktok.lite.R.id.voice_touch_outside)
          ViewUtils5.setClickListener(ACListenerS150S0100000_32(scene, 158), view3)
          scene.effectList = scene.panelView!!.findViewById<RecyclerView>(com.ss.android.ugc.tiktok.lite.R.id.voice_list)
          // Orientation 0 is horizontal, and the list is not reversed.
          val linearLayoutManager = LinearLayoutManager(scene.mActivity, 0, false)
          scene.layoutManager = linearLayoutManager
          val recyclerView = scene.effectList
          if (recyclerView != null) {
              recyclerView.layoutManager = linearLayoutManager
          }
          val dn = EffectAdapter(scene.mActivity as ActivityHost2?, scene.audioEffectState, scene.getPublishEditModel(),
              scene.getPublishEditModel()!!.veAudioEffectParam, scene.audioEffectViewModelLazy.value as EditPreviewApi2)
          scene.effectAdapter = dn
          dn.host = scene
          val recyclerView2 = scene.effectList
          if (recyclerView2 != null) {
              recyclerView2.adapter = dn
          }
          // bindCategoryPage ignores a page equal to the adapter's current one, so binding an
          // unchanged page again on a later opening leaves the list untouched.
          scene.bindCategoryPage(DraftRecordUtils.currentCategoryPage(), false)
          EffectCacheHolder.getInstance().fetch(AudioEffectCategoryCallback(scene))
          val slideInTransition = SlideInTransition(scene.panelView, scene.bottomSheetView, frameLayout)
          scene.panelController = slideInTransition
          slideInTransition.listener = AudioEffectPanelListener(scene)
      } else {
          scene.bindCategoryPage(DraftRecordUtils.currentCategoryPage(), false)
          EffectCacheHolder.getInstance().fetch(AudioEffectCategoryCallback(scene))
      }
      val view6 = scene.panelView
      if (view6 != null) {
          // Visibility 4 is View.INVISIBLE, so the panel keeps its layout size but is not drawn
          // when the transition's show is called.
          ViewUtils5.setVisibility(4, view6)
      }
      val slideInTransition2 = scene.panelController
      slideInTransition2?.show(AudioEffectPanelShowCallback(scene))
  }
}
