/*
 * Hosts the audio effect panel as a scene. onCreateView supplies the container frame, and
 * onActivityCreated subscribes to audio effect events and to view-model state. bindCategoryPage
 * pushes a category's effects into the EffectAdapter and restores the saved selection. The panel
 * views, adapter, layout manager and transition are public mutable fields that the panel presenter
 * fills in after showing this scene, so they stay null until then. Every subscribe override
 * forwards to a shared helper with this scene as the subscriber, and onDestroyView tears down the
 * active and held effect renderers.
 */
package app.ui

import Y.AObserverS218S0100000_32
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.isFastImport
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32

class AudioEffectScene2(override val diContainer: DiContainer) : Scene(), JediSubscriber, DiContainerOwner {
  var panelView: View? = null
  var bottomSheetView: View? = null
  var effectList: RecyclerView? = null
  var panelController: SlideInTransition? = null
  var stateListener: EffectStateListener? = null
  var effectAdapter: EffectAdapter? = null
  var layoutManager: LinearLayoutManager? = null
  var cachedIndex: Int = 0
  var cachedOffset: Int = 0
  var effectHolder: EffectPanelController4? = null
  var audioEffectState: EditorState3? = null
  var containerLayout: FrameLayout? = null
  /**
   * Resolved from the DI container. Reads go through getPublishEditModel, which passes
   * delegatedProperties[0] as the property key.
   */
  val publishEditModelDelegate: PropertyDelegate3 = DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
  val jediViewModelLazy: LazyValue<*> = LazyFactory2.create(AwS559S0100000_32(this, 948))
  val audioEffectViewModelLazy: LazyValue<*> = ViewModelLazyKt.lazyViewModel(this, EditPreviewApi2::class.java)

  companion object {
      // This single property reference is the key used when reading publishEditModelDelegate.
      // Index 0 must stay in step with getPublishEditModel.
      val delegatedProperties: Array<DelegatedProperty<*>> = arrayOf<DelegatedProperty<*>>(
          DelegatedPropertyReference(AudioEffectScene2::class.java, "publishEditModel",
              "getPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0))
  }

  fun getPublishEditModel(): VideoPublishEditModel? {
      return publishEditModelDelegate.getValue(this, delegatedProperties[0]) as VideoPublishEditModel?
  }

  /**
   * Destroys the current filter renderer and clears EffectSupport.activeRenderer so no stale
   * renderer stays referenced. It then sets the shared controller's mode and releases the effect
   * holder's renderer, which exists only if the panel was built.
   */
  override fun onDestroyView() {
      super.onDestroyView()
      EffectFilterHolder2.getInstance()
      val renderer = EffectFilterHolder2.currentRenderer()
      renderer?.destroy()
      EffectSupport.activeRenderer = null
      EffectFilterHolder2.getInstance()
      EffectSupport.lazyInstance.value.controller.setMode(1)
      val ec = effectHolder
      if (ec != null) {
          val effectRenderer = ec.renderer
          effectRenderer?.release(true)
      }
  }

  /**
   * Does nothing until the presenter's first setup has set effectHolder.
   */
  fun applyEffect(effect: Effect) {
      val ec = effectHolder
      ec?.setEffect(effect)
  }

  override fun onActivityCreated(bundle: Bundle?) {
      super.onActivityCreated(bundle)
      getPublishEditModel()?.isFastImport()
      (audioEffectViewModelLazy.value as EditPreviewApi2).audioEffectEvents().observe(this, AObserverS218S0100000_32(this, 118))
      stateListener = EffectStateListener(this)
      @Suppress("UNCHECKED_CAST")
      val viewModel = jediViewModelLazy.value as JediViewModel<MarkerInterface>
      val selector = AudioEffectSelectors.stateSelector
      val callback = AwS628S0100000_32(this, 69)
      selectNonNullSubscribe(viewModel, selector, SubscribeConfig2(), callback)
  }

  /**
   * Returns with no change when the page is null, the adapter is not built yet, the page equals
   * the adapter's current one, or the page has no effect list. Otherwise it swaps in the new list
   * and redraws it. Unless the adapter suppresses selection, it then restores the saved effect's
   * selection, but only when the saved parameter has a non-empty path and a track type and the
   * adapter has an unzip root.
   */
  fun bindCategoryPage(categoryPageModel: CategoryPageModel?, applyDefault: Boolean) {
      if (categoryPageModel == null) {
          return
      }
      val dn = effectAdapter
      if (dn != null && categoryPageModel != dn.categoryPage) {
          val categoryEffectModel = categoryPageModel.categoryEffects
          if (categoryEffectModel != null) {
              val list = categoryEffectModel.effects
              if (list != null) {
                  dn.effects = list
                  dn.categoryPage = categoryPageModel
                  dn.notifyDataSetChanged()
                  if (!dn.suppressSelect) {
                      val param = dn.audioEffectParam
                      if (param != null && param.effectPath != null && dn.unzipRoot != null) {
                          val param1 = dn.audioEffectParam
                          if (param1?.trackType != null && !TextUtils.isEmpty(dn.audioEffectParam!!.effectPath)) {
                              if (dn.audioEffectParam == null) {
                                  dn.selectPosition(0)
                              } else {
                                  val list2 = dn.effects
                                  var found = -1
                                  // Keeps the last effect whose unzip path matches the saved audio effect
                                  list2?.forEachIndexed { index, effect ->
                                      if (effect.unzipPath != null && EmptyStringChecker.isNotEmpty(effect.unzipPath)) {
                                          if (EffectTags.matchesTag(effect, dn.audioEffectParam?.effectTag)
                                                  && TextUtils.equals(effect.unzipPath, dn.audioEffectParam?.effectPath)) {
                                              found = index
                                          } else if (!EffectTags.matchesTag(effect, dn.audioEffectParam?.effectTag)
                                                  && TextUtils.equals(effect.unzipPath, dn.audioEffectParam?.effectPath)) {
                                              found = index
                                          }
                                      }
                                  }
                                  // The selected position is one past the list index, so no match
                                  // gives 0. For example, a saved path matching the effect at
                                  // index 2 selects position 3.
                                  val position = found + 1
                                  dn.selectedIndex = position
                                  // A match only selects that position; the default parameter is
                                  // applied only on the no-match path below.
                                  if (position > 0) {
                                      dn.selectPosition(position)
                                      return
                                  }
                                  // With no match and applyDefault set, position 0 is selected and
                                  // the default audio effect parameter is sent to the effect
                                  // listener. With applyDefault false, selectedIndex is left at 0
                                  // and nothing else is called, which is what both calls from the
                                  // presenter do.
                                  if (applyDefault) {
                                      dn.selectPosition(position)
                                      dn.effectListener.applyAudioEffect(AudioEffectDefaults.defaultParam())
                                      return
                                  }
                              }
                          }
                      }
                  }
              }
          }
      }
  }

  /**
   * Reads the view model's current state through bG2, passes it to the function and returns the
   * function's result.
   */
  override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(vm1: VM1, function1: (S1) -> R): R {
      return function1.invoke(vm1.bG2())
  }

  /**
   * The inflated frame becomes containerLayout, the parent into which the presenter inflates the
   * panel. It stays null until this runs.
   */
  override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup, bundle: Bundle?): View {
      val frameLayout = ViewUtils5.inflate(layoutInflater, com.ss.android.ugc.tiktok.lite.R.layout.eul, viewGroup, false) as FrameLayout
      containerLayout = frameLayout
      return frameLayout
  }

  /**
   * Each subscribe variant below hands this scene to a shared helper as the subscriber, along with
   * the selectors, configuration and callbacks unchanged.
   */
  override fun <S : MarkerInterface> subscribe(jediViewModel: JediViewModel<S>, shg: SubscribeConfig2<S>,
          function: (SubscriberScope, S) -> Unit): Disposable {
      return SubscribeHelper2.subscribeState(this, jediViewModel, shg, function)
  }

  override fun <S : MarkerInterface, A> selectNonNullSubscribe(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out A>, shg: SubscribeConfig2<ReceiverScope<A>>,
          function: (JediSubscriber, A) -> Unit) {
      EventSubscribeHelper.subscribeNonNull(this, jediViewModel, stateSelector, shg, function)
  }

  override fun <S : MarkerInterface, A> selectSubscribe(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out A>, shg: SubscribeConfig2<ReceiverScope<A>>,
          function: (SubscriberScope, A) -> Unit): Disposable {
      return SubscribeHelper2.subscribeOne(this, jediViewModel, stateSelector, shg, function)
  }

  override fun <S : MarkerInterface, A> subscribeEvent(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out EventValue<out A>>, shg: SubscribeConfig2<ReceiverScope<EventValue<A>>>,
          function: (JediSubscriber, A) -> Unit) {
      EventSubscribeHelper.subscribeEvent(this, jediViewModel, stateSelector, shg, function)
  }

  override fun <S : MarkerInterface, A, B> selectSubscribe(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out A>, stateSelector2: StateSelector3<S, out B>,
          shg: SubscribeConfig2<Combined2<A, B>>, wpr: Callback3<in SubscriberScope, in A, in B, Unit>): Disposable {
      return SubscribeHelper2.subscribeTwo(this, jediViewModel, stateSelector, stateSelector2, shg, wpr)
  }

  override fun <S : MarkerInterface, T> asyncSubscribe(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out LazyValueHolder4<out T>>,
          shg: SubscribeConfig2<ReceiverScope<LazyValueHolder4<T>>>, function: (SubscriberScope, Throwable) -> Unit,
          function1: (SubscriberScope) -> Unit, function2: (SubscriberScope, T) -> Unit): Disposable {
      return SubscribeHelper2.subscribeAsyncWithHandlers(this, jediViewModel, stateSelector, shg, function, function1, function2)
  }

  override fun <S : MarkerInterface, A, B, C> selectSubscribe(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out A>, stateSelector2: StateSelector3<S, out B>,
          stateSelector3: StateSelector3<S, out C>, shg: SubscribeConfig2<Combined3<A, B, C>>,
          wps: Callback4<in SubscriberScope, in A, in B, in C, Unit>): Disposable {
      return SubscribeHelper2.subscribeThree(this, jediViewModel, stateSelector, stateSelector2, stateSelector3, shg, wps)
  }

  override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(jediViewModel: JediViewModel<S>,
          stateSelector: StateSelector3<S, out A>, stateSelector2: StateSelector3<S, out B>,
          stateSelector3: StateSelector3<S, out C>, stateSelector4: StateSelector3<S, out D>,
          shg: SubscribeConfig2<QuadSubscriber<A, B, C, D>>,
          wpt: Callback5<in SubscriberScope, in A, in B, in C, in D, Unit>): Disposable {
      return SubscribeHelper2.subscribeFour(this, jediViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, shg, wpt)
  }

  /**
   * Each lifecycle and receiver property returns the scene itself, so the helpers above receive
   * this scene as both owner and receiver.
   */
  override val lifecycleOwner: LifecycleOwner
      get() = this

  override val lifecycleOwnerHolder: LifecycleOwnerHolder3
      get() = this

  override val receiver: UnusedMarkerInterface
      get() = this

  override val receiverHolder: ReceiverHolder2<SubscriberScope>
      get() = this

  override val uniqueOnlyGlobal: Boolean
      get() = true
}
