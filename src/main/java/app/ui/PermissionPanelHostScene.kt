/*
 * Picks and mounts one permission panel for the recording flow. It chooses among five child scenes
 * using three experiment switches, the intro experiment, the shoot way and two stored booleans.
 * onCreateView picks the root layout from the same switches. onCreate then adds one child into
 * R.id.efv and records in a Keva repo that a page was shown, so a later creation of this host can
 * pick a different child. Each child is built lazily from the permission state, callbacks, page
 * flags and ShortVideoContext this host shares with it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperiment
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperimentV2Gif
import com.ss.android.ugc.aweme.experiment.SimplifyPermissionFixKillSwitch
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R

class PermissionPanelHostScene(
  val showFirstPageFlag: LiveDataSourceAdapter<Boolean>,
  val showNonFirstPageFlag: LiveDataSourceAdapter<Boolean>,
  val shortVideoContext: ShortVideoContext,
) : BasePanelScene<RecordPermissionUiState, SceneCallbacks>(), IMediaSceneCallback {

  /**
   * Held as a Lazy object rather than delegated, so the scene is constructed only when onCreate
   * reads .value; the other four scene fields work the same way, and only the chosen child is ever
   * built here.
   */
  val recordPermissionScene = lazy {
    RecordPermissionPanelScene(
      permissionState(),
      sceneCallbacks(),
      showFirstPageFlag,
      showNonFirstPageFlag,
      shortVideoContext
    )
  }

  val musicShareScene = lazy {
    MusicShareToStoryUIPanelScene(
      permissionState(),
      sceneCallbacks(),
      showFirstPageFlag,
      showNonFirstPageFlag,
      shortVideoContext
    )
  }

  val firstAuthorizationScene = lazy {
    SimplifyPermissionFirstAuthorizationUIPanelScene(
      permissionState(),
      sceneCallbacks(),
      showFirstPageFlag,
      showNonFirstPageFlag,
      shortVideoContext
    )
  }

  val nonFirstAuthorizationScene = lazy {
    SimplifyPermissionNonFirstAuthorizationUIPanelScene(
      permissionState(),
      sceneCallbacks(),
      showFirstPageFlag,
      showNonFirstPageFlag,
      shortVideoContext
    )
  }

  val firstAuthorizationSceneV2 = lazy {
    SimplifyPermissionFirstAuthorizationUIPanelSceneV2(
      permissionState(),
      sceneCallbacks(),
      showFirstPageFlag,
      showNonFirstPageFlag,
      shortVideoContext
    )
  }

  val permissionStatementRepo: Keva = Keva.getRepo("show_permission_statement_repo")

  var permissionPageShown: Boolean = false

  /**
   * Holds the non-first-page flag for the second half of onCreate: false, the default, selects the
   * first-authorization scene, and every pass stores true, so later entries select the non-first
   * scene.
   */
  val nonFirstPageRepo: Keva = Keva.getRepo("simplify_show_permission_non_first_page_repo")

  companion object {
    private const val KEY_SHOW_PERMISSION_PAGE = "show_permission_page"
    private const val KEY_SIMPLIFY_SHOW_PERMISSION_NON_FIRST_PAGE = "simplify_show_permission_non_first_page"
    private const val SCENE_TAG_REFACTOR_AUTHORIZATION_SCENE_GIF = "SimplifyPermissionFirstAuthorizationUIPanelSceneV2"
    private const val SCENE_TAG_MUSIC_SHARE_TO_STORY = "MusicShareToStoryUIPanelScene"
    private const val SCENE_TAG_RECORD_PERMISSION_SCENE = "RecordPermissionUIScene"
    private const val SCENE_TAG_NON_FIRST_AUTHORIZATION_SCENE = "SimplifyPermissionNonFirstAuthorizationUIPanelScene"
    private const val SCENE_TAG_FIRST_AUTHORIZATION_SCENE = "SimplifyPermissionFirstAuthorizationUIPanelScene"

    // Evaluated on each read, not cached. Because it already requires the first camera experiment
    // to be off, onCreate's first condition reduces to: first experiment off and either the GIF
    // variant off or the kill switch on.
    @JvmStatic
    val isSimplifyFlowEnabled: Boolean get() =
      SimplifyPermissionFixKillSwitch.enable() &&
      !SimplifyCameraPermissionExperiment.isEnabled() &&
      SimplifyCameraPermissionExperimentV2Gif.isEnabled()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
    // Layout ew6 is used when both camera experiments are off or the shoot way is story or
    // chat_shoot; any other case inflates ew7.
    val rootView = if (
      (!SimplifyCameraPermissionExperiment.isEnabled() &&
        !SimplifyCameraPermissionExperimentV2Gif.isEnabled()) ||
      shortVideoContext.shootWay == "story" ||
      shortVideoContext.shootWay == "chat_shoot"
    ) {
      inflater.inflate(R.layout.ew6, container, false) as ViewGroup
    } else {
      inflater.inflate(R.layout.ew7, container, false) as ViewGroup
    }
    return rootView
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (
      (!SimplifyCameraPermissionExperiment.isEnabled() &&
        (!SimplifyCameraPermissionExperimentV2Gif.isEnabled() || isSimplifyFlowEnabled)) ||
      shortVideoContext.shootWay == "story" ||
      shortVideoContext.shootWay == "chat_shoot"
    ) {
      if (isSimplifyFlowEnabled && !IntroExperimentUtils.isIntroEnabled()) {
        add(R.id.efv, firstAuthorizationSceneV2.value, SCENE_TAG_REFACTOR_AUTHORIZATION_SCENE_GIF)
        permissionStatementRepo.storeBoolean(KEY_SHOW_PERMISSION_PAGE, true)
        return
      }

      // Example: with both experiments off, a first visit reads show_permission_page as false and
      // mounts the record-permission scene; once true is stored, later visits mount the
      // music-share scene only if CameraMicAuthAllInOneFlag is on.
      if (CameraMicAuthAllInOneFlag.isEnabled() &&
        permissionStatementRepo.getBoolean(KEY_SHOW_PERMISSION_PAGE, false)) {
        add(R.id.efv, musicShareScene.value, SCENE_TAG_MUSIC_SHARE_TO_STORY)
      } else {
        add(R.id.efv, recordPermissionScene.value, SCENE_TAG_RECORD_PERMISSION_SCENE)
      }

      // Stored after the choice, so the read above sees what earlier creations wrote, not this
      // one.
      permissionStatementRepo.storeBoolean(KEY_SHOW_PERMISSION_PAGE, true)
      return
    }

    // Reached when the first experiment is on, or the GIF variant is on with the kill switch off,
    // and the shoot way is neither story nor chat_shoot.
    if (SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
      if (!IntroExperimentUtils.isIntroEnabled()) {
        add(R.id.efv, firstAuthorizationSceneV2.value, SCENE_TAG_REFACTOR_AUTHORIZATION_SCENE_GIF)
        nonFirstPageRepo.storeBoolean(KEY_SIMPLIFY_SHOW_PERMISSION_NON_FIRST_PAGE, true)
        return
      }
    }

    if (nonFirstPageRepo.getBoolean(KEY_SIMPLIFY_SHOW_PERMISSION_NON_FIRST_PAGE, false)) {
      add(R.id.efv, nonFirstAuthorizationScene.value, SCENE_TAG_NON_FIRST_AUTHORIZATION_SCENE)
    } else {
      add(R.id.efv, firstAuthorizationScene.value, SCENE_TAG_FIRST_AUTHORIZATION_SCENE)
    }
    nonFirstPageRepo.storeBoolean(KEY_SIMPLIFY_SHOW_PERMISSION_NON_FIRST_PAGE, true)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    if (isSimplifyFlowEnabled &&
      !IntroExperimentUtils.isIntroEnabled()) {
      observeState(permissionState(), AuthorizationDeniedDataAltProperty.INSTANCE, Lifecycle.State.STARTED) {
      }
    }
  }
}
