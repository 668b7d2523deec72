/*
 * A Scene with an empty placeholder View that routes edit gesture, state and commit LiveData
 * events to a GestureInteractor and an EditorStateHolder. onActivityCreated subscribes with the
 * scene as lifecycle owner, then builds the GestureInteractor. It does so at once from the
 * EditStickerApi provider, or later through a ComponentRegistry4 callback when SettingsHolderD8 or
 * canvas mode is on. Until then gestureHelper is null, and the safe calls drop tap events.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EditorScene(val callback: GestureInteractCallback, override val diContainer: DiContainer) : Scene(), DiContainerOwner {
  init {
    serviceDelegate(diContainer, EditStickerApi::class.java)
  }

  private val editGestureApi: EditGestureApi by propertyDelegate(diContainer, EditGestureApi::class.java)

  /**
   * Nullable: when the container lacks this service, the safe call in updateEditState skips the
   * refresh.
   */
  private val editFilterApi: EditFilterApi? by serviceDelegate(diContainer, EditFilterApi::class.java)

  private val storyEditFilterApi: StoryEditFilterApi? by serviceDelegate(diContainer, StoryEditFilterApi::class.java)

  private val editModel: VideoPublishEditModel by propertyDelegate(diContainer, VideoPublishEditModel::class.java)

  private val editPreviewLazy: EditPreviewApi2<PreviewBean2> by viewModel(this, EditPreviewApi2::class.java)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    editPreviewLazy.recordingLiveData.observe(this, { this.updateRecordingState(it) })
    editGestureApi.statusLiveData().observe(this, { this.onEditGestureStateChanged(it) })
    editGestureApi.stateLiveData().observe(this, { this.onEditStateChanged(it) })
    editGestureApi.commitLiveData().observe(this, { this.commitPreviewState(it) })
    val isTextTimelineEnabled = SettingsHolderD8.isEnabled()
    if (isTextTimelineEnabled) {
      val componentRegistry = diContainer.getComponent(ComponentRegistry4::class.java)
      // Runs when EditStickerApi is registered, so the interactor receives that component's
      // nleEditor only after the component exists.
      componentRegistry.registerCallback(EditStickerApi::class.java) {
        this.gestureHelper = GestureInteractor(this.callback, it.nleEditor)
      }
    } else {
      if (CanvasHelper.isCanvasEnabled(editModel)) {
        val componentRegistry = diContainer.getComponent(ComponentRegistry4::class.java)
        componentRegistry.registerCallback(EditStickerApi::class.java) {
          this.gestureHelper = GestureInteractor(this.callback, it.nleEditor)
        }
      } else {
        // Looks up the provider now; if none is found, the interactor is built with a null editor.
        this.gestureHelper = GestureInteractor(this.callback, (diContainer.findProvider<EditStickerApi>() as EditStickerApi?)?.nleEditor)
      }
    }
  }

  /**
   * Property initializers run at construction, so this holder exists before onActivityCreated even
   * though it is declared below it.
   */
  private val stateHolder: EditorStateHolder = EditorStateHolder()

  private var gestureHelper: GestureInteractor? = null
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return View(this.requireSceneContext());
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun updateEditState(applyToExistingState: Boolean) {
    // Does nothing for text creation, story mode, mix material without swipe gestures, time portal
    // or link-share entry. Otherwise forward edit refreshes the story filter and all other models
    // refresh the regular filter.
    if ((isTextCreation(editModel)) || StoryEligibility.isEnabled()) {
      return
    }
    if ((MixEditingFeatureSwitch.isMixMaterialEnabled(editModel, false) && !isSwipeGestureEnabled()) || (PublishEditUtils2.isTimePortalActiveForModel(editModel)) || (editModel.isEnterFromLinkShare)) {
      return
    }
    if (PublishEditHelper2.isForwardEditEnabled(editModel)) {
      storyEditFilterApi?.refreshState(applyToExistingState)
    } else {
      editFilterApi?.refreshState(applyToExistingState)
    }
  }

  private fun onEditStateChanged(state: EditCallback3) {
    stateHolder.onEditStateChange(state)
  }

  private fun onEditGestureStateChanged(event: EditCanvasEvent) {
    when (event) {
      is TapEvent -> {
        gestureHelper?.onMove(event.context)
      }

      is MultiTapEvent -> {
        gestureHelper?.onTap()
      }

      else -> {
        // Events other than single and multi taps go to the state holder.
        stateHolder.onGestureStateChange(event)
      }
    }
  }

  private fun commitPreviewState(state: EditLiveDataEvent) {
    // The draft session is fetched before dispatch, so it is read even for event types that no
    // branch handles.
    val video = GsonHelper2.createGson().draftSession
    when (state) {
      is EditCommitEvent -> {
        this.stateHolder.recordEditAction(state.callback, video)
      }

      is EditRevokeEvent -> {
        this.stateHolder.revokeEditAction(video)
      }

      is EditRetryEvent -> {
        this.stateHolder.retryEditAction(video)
      }
    }

  }

  fun getEditModel13(): VideoPublishEditModel {
    return editModel
  }

  private fun updateRecordingState(recording: Boolean) {
  }

}
