/*
 * Connects an ad item's host to an Anole manager that renders into a bottom slot, and forwards
 * view lifecycle calls to that manager and to a search player module. bind() destroys any previous
 * manager, builds a new one from the host's aweme and mounts it into whatever container
 * setSlotContainer stored, so the container must be set first. The player module is created once
 * and reused. Its prepare, pause and stop events are routed to the video play task manager through
 * observers started on the item's lifecycle scope. The attached flag is set by postBusinessEvent
 * and cleared on detach.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlinx.coroutines.launch

class BottomSlotAdPresenter(params: BottomSlotAdParams) : IBottomSlotAdPresenter {
  private var slotContainer: ViewGroup? = null
  private var anoleManager: IAnoleManager? = null
  private var searchPlayerModule: PageHost2? = null
  private var videoPlayTaskManager: IVideoPlayTaskManager? = null
  var attached = false

  /**
   * Stores the container that bind() later mounts into. A null value is passed to mount as is.
   */
  override fun setSlotContainer(container: ViewGroup?) {
    this.slotContainer = container
  }

  private val host: AdPresenterHost = params
  private val context: Context? = params.context
  private val aweme = params.aweme
  private val sessionInfo = params.searchContext.sessionInfo
  private val currentItemView = params.itemView

  /**
   * Resolved once at construction. When no owner is found, createPlayerModule starts no observer
   * setup.
   */
  private val lifecycleOwner: LifecycleOwner? =
    SAFHelper.getLifecycleOwner(currentItemView, context?.findActivity())
  private val videoDuration = aweme?.video?.duration?.toLong()
  private val lazyDelegate = LazyFactory2.create {
    aweme?.awemeRawAd
  }

  private val playerConfig = PlaybackRegistry.DEFAULT.getService()?.getSearchPlayerConfig()

  override fun getObserverHost(): Any = host

  override fun initialize() {}

  /**
   * True for search card or search flow ads. A null aweme gives false, because null == true is
   * false.
   */
  fun isSearchAd(): Boolean {
    return aweme?.let(AdUtils::isSearchCardAd) == true ||
      aweme?.let(AdUtils::isSearchFlowAd) == true
  }

  fun postBusinessEvent() {
    anoleManager?.let {
      val anoleEvent = AnoleFromBusinessEvent
      // message text only, not printed
      "postEventToAnole,AnoleFromBusinessEvent= $anoleEvent"
      it.postEvent(anoleEvent)
    }
    // Set even when no manager exists, so it does not show that an event was actually posted.
    attached = true
  }

  override fun onHostVisible() {
    if (isSearchAd()) {
      postBusinessEvent()
    }
  }

  /**
   * The old manager is destroyed first so a rebind never leaves two managers mounted. A manager is
   * built only when context, aweme, raw ad and aid are all present. Otherwise it stays null, and
   * the mount step below is skipped.
   */
  override fun bind() {
    anoleManager?.destroy()
    anoleManager = null
    val hostAweme = host.aweme
    val awemeRawAd = host.aweme?.awemeRawAd
    val aid = host.aweme?.aid
    anoleManager = if (context != null && hostAweme != null && awemeRawAd != null && aid != null) {
      ServiceManager.get().getService(IAnoleService::class.java).createAnoleManager(
        context,
        null,
        AnoleAdModel(
          aid = aid,
          groupId = hostAweme.groupId,
          aweme = hostAweme,
          awemeRawAd = awemeRawAd
        ),
        SearchAnoleComponent(this),
        AnoleConfig(BottomSlotComponentListener(this))
      )
    } else null

    anoleManager?.run {
      mount(slotContainer, REF_SEARCH_BOTTOM_SLOT, null)
      hostWillAppear()
    }
  }

  override fun onViewAttachedToWindow() {
    // exitMethod is only called when enterMethod reported tracing, which keeps the two calls
    // paired.
    val traced = MethodIDManager.enterMethod(202291)
    anoleManager?.hostWillAppear()
    // message text only, not printed
    "hostWillAppear,aweme = ${aweme?.desc}, currentItemView = $currentItemView"
    searchPlayerModule?.onViewAttachedToWindow()
    if (traced) {
      MethodIDManager.exitMethod()
    }
  }

  override fun onViewDetachedFromWindow() {
    anoleManager?.let {
      it.hostWillDisappear()
      // message text only, not printed
      "hostWillDisAppear, aweme = ${aweme?.desc}"
    }
    searchPlayerModule?.onViewDetachedFromWindow()
    attached = false
  }

  override fun getPlayerModule(): AdVideoController? = searchPlayerModule

  override fun createPlayerModule(playbackState: AdPlaybackState): AdVideoController? {
    // message text only, not printed
    "createPlayerModule() searchPlayerModule=$searchPlayerModule"
    val logLevel = LogConfig.LEVEL
    // Creates the module only on the first call. Later calls return the existing module and ignore
    // the new playbackState.
    if (searchPlayerModule == null) {
      searchPlayerModule = SearchPlayerModules.create(playbackState)
      videoPlayTaskManager = searchPlayerModule!!.videoPlayTaskManager
      // If lifecycleOwner is null the safe call skips launch, and no events reach
      // videoPlayTaskManager.
      lifecycleOwner?.lifecycleScope?.launch { initObservers(searchPlayerModule!!) }
    }
    return searchPlayerModule
  }

  override fun initObservers(module: AdVideoController) {
    // message text only, not printed
    "initObservers playerModule=$module"
    val logLevel = LogConfig.LEVEL
    // The lambdas below read this field when they fire, not when they are registered, so a later
    // reassignment takes effect.
    videoPlayTaskManager = module.videoPlayTaskManager
    module.observeFullyDrawn(lifecycleOwner, mapOf(
      PlayerPrepareEvent to { videoPlayTaskManager?.onPrepared() },
      PlayerPauseEvent to { videoPlayTaskManager?.onPause() },
      PlayerStopEvent to { videoPlayTaskManager?.onStop() }
    ))
  }

  companion object {
    const val REF_SEARCH_BOTTOM_SLOT = "tt_search_bottom_slot"
  }
}
