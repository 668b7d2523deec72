/*
 * Shows the camera and microphone permission panel. It inflates one of two layouts, binds its
 * views and routes taps to permission requests through the shared scene callbacks. It repaints the
 * status icons as observed permission state changes. Views are bound only in onCreateView, and the
 * observers added in onActivityCreated update them through null-safe calls. Icon state is read
 * back from the system through PermissionStatusChecker, while the callbacks hand the request,
 * cancel and album-opening work to the host.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperimentV2Gif
import com.ss.android.ugc.aweme.experiment.SkipSystemPermissionPopup
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.canOpenAlbumEntry
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.tiktok.lite.R

open class RecordPermissionPanelScene(
    stateHolder: StateHolder<RecordPermissionUiState>,
    callbacks: SceneCallbacks,
    firstPageFlag: LiveDataSourceAdapter<Boolean>,
    nonFirstPageFlag: LiveDataSourceAdapter<Boolean>,
    context: ShortVideoContext,
) : PermissionGuideFragment(stateHolder, callbacks, firstPageFlag, nonFirstPageFlag, context) {

  /**
   * Kept as a property because the constructor parameter is only passed to the superclass and is
   * not otherwise readable in later methods.
   */
  val shortVideoContext = context

  // region: UI containers / views
  var cameraContainer: ViewGroup? = null
  var microphoneContainer: ViewGroup? = null
  var cameraBadgeContainer: ViewGroup? = null
  var cameraIconView: TuxIconView? = null
  var microphoneButton: ViewGroup? = null
  var microphoneTextContainer: ViewGroup? = null
  var microphoneStatusContainer: ViewGroup? = null
  var microphoneStatusIcon: TuxIconView? = null
  var videoContainer: ViewGroup? = null
  var cameraHintContainer: ViewGroup? = null
  var cameraImage: RemoteImageView? = null
  // endregion

  // region: dialogs / cached permission values
  var permissionDialog: AutoDismissPermissionDialog? = null
  /**
   * Last non-null microphone value passed to updateCameraUi; a null argument leaves the previous
   * value in place.
   */
  var audioGranted: Boolean? = null
  var micPermissionCache: Boolean? = null
  /**
   * Set to true just before a system request is triggered; stays null until the first tap that is
   * not skipped.
   */
  var permissionRequestPending: Boolean? = null
  // endregion

  // region: one-time init guard
  var initialized: Boolean = false
  // endregion

  override fun isSettingEnabled(): Boolean = true

  override fun handlePermissionChange(cameraGranted: Boolean, micGranted: Boolean) {
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
    // The GIF variant with intro off uses layout ewb; every other case uses ewa.
    val rootView = if (SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
      if (!IntroExperimentUtils.isIntroEnabled()) {
        inflater.inflate(R.layout.ewb, container, false) as ViewGroup
      } else {
        inflater.inflate(R.layout.ewa, container, false) as ViewGroup
      }
    } else {
      inflater.inflate(R.layout.ewa, container, false) as ViewGroup
    }

    // region: bind views from root
    micHelperView = rootView.findViewById(R.id.pnr)
    bottomContainer = rootView.findViewById(R.id.s_i)
    linearBackground = rootView.findViewById(R.id.s_g)
    borderButton = rootView.findViewById(R.id.ckn)
    bottomGroup = rootView.findViewById(R.id.pno)
    bottomSecondaryGroup = rootView.findViewById(R.id.t0h)
    titleText = rootView.findViewById(R.id.pon)
    linearBackground?.apply {
      needLinearBackground = false
      linearBackgroundColor = -0x34000000
    }
    rootView.findViewById<View>(R.id.oaw)
    cameraImage = rootView.findViewById(R.id.o9t)
    rootView.findViewById<View>(R.id.ube)
    rootView.findViewById<View>(R.id.obn)
    rootView.findViewById<View>(R.id.o_b)
    rootView.findViewById<View>(R.id.d03)
    cameraContainer = rootView.findViewById(R.id.cyw)
    microphoneContainer = rootView.findViewById(R.id.cyx)
    cameraBadgeContainer = rootView.findViewById(R.id.cyy)
    cameraIconView = rootView.findViewById(R.id.cy5)
    microphoneButton = rootView.findViewById(R.id.nqx)
    microphoneTextContainer = rootView.findViewById(R.id.nqy)
    microphoneStatusContainer = rootView.findViewById(R.id.nqz)
    microphoneStatusIcon = rootView.findViewById(R.id.nqm)
    // These three views are bound only for ewb; with ewa they stay null, so later calls on them do
    // nothing.
    if (SimplifyCameraPermissionExperimentV2Gif.isEnabled() && !IntroExperimentUtils.isIntroEnabled()) {
      videoContainer = rootView.findViewById(R.id.video_container_layout)
      cameraHintContainer = rootView.findViewById(R.id.nwa)
      goForwardContainer = rootView.findViewById(R.id.ifx)
    }
    // endregion

    // region: layout / offsets
    // pushes the bottom group down by 22% of the screen height plus the status bar height
    mActivity?.let { activity ->
      val topMarginPx = (ScreenUtils.getScreenHeight(activity) * 0.22).toInt() +
        ScreenUtils.getStatusBarHeight(activity)
      // Example: a 2000px screen with a 60px status bar gives 440 + 60 = 500px. Nothing changes if
      // mActivity is null or the params are not margin params.
      val bottomGroupParams = bottomGroup?.layoutParams
      if (bottomGroupParams is ViewGroup.MarginLayoutParams) {
        bottomGroupParams.topMargin = topMarginPx
      }
    }
    // endregion

    // region: click listeners
    microphoneContainer?.visibility = View.VISIBLE
    microphoneTextContainer?.visibility = View.VISIBLE
    // Taps on the mic helper, button and text each request the microphone, and the camera
    // container requests the camera.
    micHelperView?.setOnClickListener {
      requestMicrophonePermission()
    }
    cameraContainer?.setOnClickListener {
      requestCameraPermission()
    }
    microphoneContainer?.setOnClickListener {
      requestCameraPermission()
    }
    microphoneButton?.setOnClickListener {
      requestMicrophonePermission()
    }
    microphoneTextContainer?.setOnClickListener {
      requestMicrophonePermission()
    }
    // Hands control to the host through onClick, the same callback onActivityCreated fires by
    // itself when the album entry can open.
    borderButton?.setOnClickListener {
      sceneCallbacks().onClick.invoke()
    }
    // endregion

    // region: post-layout cosmetics
    borderButton?.let {
      UploadButtonTagManager.setUploadButtonTag(49, it)
      val params = it.layoutParams as ViewGroup.MarginLayoutParams
      params.topMargin = 22.dpToPx().scaledPx()
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT
      it.layoutParams.width = 80.dpToPx().scaledPx()
      it.layoutParams.height = 80.dpToPx().scaledPx()
      ViewLayoutUtils.setTopMargin(10.dpToPx().scaledPx(), it, false)
    }
    ViewAnimationHelper.animateIn(borderButton)

    // Only when the album entry can show and slide-slip is on is the hint container re-anchored
    // against R.id.s9w, reusing its existing RelativeLayout params.
    if (AlbumEntryHelper.canShow(shortVideoContext) && SlideSlipConfigs.isSlideSlipEnabled()) {
      cameraHintContainer?.let { container ->
        var lp: RelativeLayout.LayoutParams? = null
        val currentParams = container.layoutParams
        if (currentParams is RelativeLayout.LayoutParams) {
          lp = currentParams
          lp.removeRule(21)
          lp.addRule(20)
          lp.addRule(16, R.id.s9w)
        }
        container.setLayoutParams(lp)
      }
    }
    cameraImage?.setCornerRadius(4.5f.dpToPx())
    // endregion

    // region: back press
    NavigationSceneHelper.getNavigationScene(this).observeBackPress(this, BackPressHandler(this, 2))
    // endregion

    return rootView
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The initialized flag limits the automatic onClick to one call per instance, even if
    // onActivityCreated runs again.
    if (shortVideoContext.canOpenAlbumEntry() && !initialized) {
      sceneCallbacks().onClick.invoke()
      initialized = true
    }

    // region: state observers
    observeState(
      permissionState(),
      AuthorizationDeniedDataCopyProperty.INSTANCE,
      Lifecycle.State.STARTED
    ) { (_, micGranted) ->
      updateCameraUi(micGranted)
    }

    observeState(
      permissionState(),
      OnOpenAlbumEventAltProperty.INSTANCE,
      Lifecycle.State.STARTED
    ) {
      sceneCallbacks().onClick.invoke()
    }

    observeState(
      permissionState(),
      MicPermissionProperty.INSTANCE,
      Lifecycle.State.STARTED
    ) { micState ->
      updateMicrophoneUi(micState)
    }

    // The four values go to handlePermissionState in order, so the second lands in its
    // albumGranted parameter and the third in audioGranted.
    observeState(
      permissionState(),
      CurrentPermissionStateAltProperty.INSTANCE,
      Lifecycle.State.STARTED
    ) { (cameraGranted, micGranted, audioState, storeGranted) ->
      handlePermissionState(cameraGranted, micGranted, audioState, storeGranted)
    }
    // endregion
  }

  /**
   * When SkipSystemPermissionPopup is on, no request is made: onCancel fires instead and
   * permissionRequestPending is left as it was. The click is reported with the tag camera in both
   * cases.
   */
  fun requestCameraPermission() {
    if (SkipSystemPermissionPopup.isEnabled()) {
      sceneCallbacks().onCancel.invoke()
    } else {
      permissionRequestPending = true
      sceneCallbacks().onCameraRequest.invoke()
    }
    DenyAccessEventReporter.reportDenyAccessClick(shortVideoContext, "camera")
  }

  /**
   * Same pattern as requestCameraPermission, but the request goes through onStart and the report
   * uses microphone.
   */
  fun requestMicrophonePermission() {
    if (SkipSystemPermissionPopup.isEnabled()) {
      sceneCallbacks().onCancel.invoke()
    } else {
      permissionRequestPending = true
      sceneCallbacks().onStart.invoke()
    }
    DenyAccessEventReporter.reportDenyAccessClick(shortVideoContext, "microphone")
  }

  /**
   * Both icons come from live system checks of CAMERA and RECORD_AUDIO, not from micGranted, which
   * is only stored in audioGranted. A granted camera shows the green tick badge and disables the
   * camera views and the microphone container. A denied camera restores the camera icon and
   * enables them again.
   */
  fun updateCameraUi(micGranted: Boolean?) {
    microphoneContainer?.visibility = View.VISIBLE
    microphoneTextContainer?.visibility = View.VISIBLE
    updateMicrophoneUi(PermissionStatusChecker.isPermissionGranted("android.permission.RECORD_AUDIO"))

    val cameraGranted = PermissionStatusChecker.isPermissionGranted("android.permission.CAMERA")
    if (cameraGranted == true) {
      val icon = IconDrawableBuilder()
      icon.iconRes = R.raw.icon_tick_fill_small_green
      icon.iconColorRes = R.attr.zs
      cameraIconView?.setTuxIcon(icon)
      cameraBadgeContainer?.visibility = View.VISIBLE
      microphoneContainer?.isEnabled = false
      cameraContainer?.isEnabled = false
      cameraIconView?.isEnabled= false
    } else {
      val icon = IconDrawableBuilder()
      icon.iconRes = R.raw.icon_camera_fill
      icon.iconColorRes = R.attr.yj
      cameraIconView?.setTuxIcon(icon)
      cameraBadgeContainer?.visibility = View.GONE
      microphoneContainer?.isEnabled = true
      cameraContainer?.isEnabled = true
      cameraIconView?.isEnabled= true
    }

    micGranted?.let { audioGranted = it }
  }

  /**
   * Only an exact true counts as granted; null and false both show the microphone icon, hide the
   * status badge and keep the mic controls enabled.
   */
  fun updateMicrophoneUi(micGranted: Boolean?) {
    if (micGranted == true) {
      val icon = IconDrawableBuilder()
      icon.iconRes = R.raw.icon_tick_fill_small_green
      icon.iconColorRes = R.attr.zs
      microphoneStatusIcon?.setTuxIcon(icon)
      microphoneStatusContainer?.visibility = View.VISIBLE
      microphoneTextContainer?.isEnabled = false
      microphoneButton?.isEnabled= false
      microphoneStatusIcon?.isEnabled = false
    } else {
      val icon = IconDrawableBuilder()
      icon.iconRes = R.raw.icon_microphone_fill
      icon.iconColorRes = R.attr.yj
      microphoneStatusIcon?.setTuxIcon(icon)
      microphoneStatusContainer?.visibility = View.GONE
      microphoneTextContainer?.isEnabled = true
      microphoneButton?.isEnabled= true
      microphoneStatusIcon?.isEnabled = true
    }
  }

  /**
   * Does nothing unless cameraGranted is exactly true. The audioGranted parameter shadows the
   * field of the same name, so updateCameraUi receives the third observed value.
   */
  open fun handlePermissionState(
    cameraGranted: Boolean?,
    albumGranted: Boolean?,
    audioGranted: Boolean?,
    storeGranted: Boolean?,
  ) {
    if (cameraGranted != true) {
      return
    }

    updateCameraUi(audioGranted)

    // With storage granted, the video preview is hidden and the host gets onToggle(false). The
    // hint appears unless the full-width carousel experiment is on. With layout ewa both views are
    // null, so only the callback has an effect.
    if (storeGranted == true) {
      videoContainer?.visibility = View.GONE
      sceneCallbacks().onToggle.invoke(false)
      if (!EffectFullWidthHorizontalCarouselAB.isEnabled()) {
        cameraHintContainer?.visibility = View.VISIBLE
      }
    }
  }
}
