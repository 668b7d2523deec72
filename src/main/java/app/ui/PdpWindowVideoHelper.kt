/*
 * Manages video playback in the PDP media window for one fragment. It reads track params from the
 * fragment's scope and lazily fetches the mini window and player views from the search tree entry.
 * initVideoView then starts the player registered under this instance's scene key and enables that
 * scene.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpMediaWindowInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.TrackParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpVideoViewOptExperiment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.transaction.ISeaPdpDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class PdpWindowVideoHelper(val context: Context, val searchTreeEntry: SearchTreeEntry, fragment: SeaPdpFragment) {

  private var pdpState: PdpVideoView? = null

  private var miniWindow: MiniWindowView? = null
  private var mediaWindowInfo: SeaPdpMediaWindowInfo? = null
  private var aweme: Aweme? = null
  private var pageIndex: Int = 0
  private var isVisible: Boolean = false

  private val lifecycleOwner: LifecycleOwner = fragment

  /**
   * The value is null when the scope, the ability or the cast is missing.
   */
  private val trackParams = ScopeChecker.getScope(
    searchTreeEntry,
    SeaPdpFragmentScope::class.java
  )?.getAbility(TrackParamsContext::class.java) as? TrackParamsContext

  /**
   * The lookup runs on first access, and the track params are attached to the view at that point.
   */
  private val lazyMediaWindow: Lazy<MiniWindowView?> = lazy {
    (searchTreeEntry.getObject("mediaWindow") as? MiniWindowView)?.apply { setTrackParams(trackParams) }
  }

  private val lazyPlayerView: Lazy<PdpVideoView?> = lazy {
    (searchTreeEntry.getObject("savedOutsideView") as? PdpVideoView)
  }

  /**
   * The key comes from the entry's hash and is used both for the player lookup and for enabling
   * the scene.
   */
  private val sceneKey: String = "pdp_window_video_scene_${searchTreeEntry.hashCode()}"
  private var extraParams: Map<String, Any?> = emptyMap()

  fun initVideoView() {
    val playerManager = EcSeaPdpVideoViewOptExperiment.getVideoViewManager().getPlayer(sceneKey)
    // Without a registered player, preparing and starting playback are skipped, but the scene is
    // still enabled.
    if (playerManager != null) {
      pluggableSpi(ISeaPdpDependencyService::class.java)?.setPlayerManager(playerManager)
      playerManager.prepareVideo()
      playerManager.startPlayback()
    }

    EcSeaPdpVideoViewOptExperiment.getVideoViewManager().setEnabled(sceneKey, true)
  }

  /**
   * This is created during construction with this instance, after the fields declared above it
   * have been initialized.
   */
  private val callbacks = PdpWindowVideoCallback(this)
}
