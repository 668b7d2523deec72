/*
 * Shows a cover image for a media item and hides it once playback of that same source takes over.
 * onPrepare captures the current item as a SizedMediaSource, observes the player view model's id
 * list and, when covers are enabled, registers a release callback. bindItem draws the item's
 * placeholder spec into the anchor view and may decode the bitmap on a background executor.
 * canBind decides on each bind whether the cover stays visible. With fading on, scheduleHide fades
 * the cover image view out and then hides rootView; onDetach undoes the observer, registry entry,
 * animator and pending hide.
 */
package app.ui

import android.animation.ObjectAnimator
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.mediabox.playerui.viewmodel.LegacyPlayerVM

class LegacyCoverUiPresenter(val config: CoverConfig?) :
  AbstractMediaBinder() {
  /**
   * Captured in onPrepare and cleared by the release callback; its sourceId is the key for
   * filtering, playback matching and the rendered-cover store.
   */
  var mediaCover: SizedMediaSource? = null
  var coverSourceId: String? = null

  /**
   * Posts decoded bitmaps and the delayed hide onto the main looper.
   */
  val mainHandler = BPEAHandler(Looper.getMainLooper())

  /**
   * Set when bindItem has drawn an image; with fading, canBind then hides the separate cover image
   * view, and the hide runnable resets it.
   */
  var coverShown = false
  /**
   * Created on the first scheduleHide and reused; it animates the image view resolved at that
   * moment.
   */
  var alphaAnimator: ObjectAnimator? = null
  var hideTask: Runnable? = null
  var pendingLoadTask: Runnable? = null
  /**
   * Lazy keeps one runnable identity, so the instance posted by scheduleHide is the one onDetach
   * removes.
   */
  val hideAnimRunnable: Lazy<Runnable> =
    lazy {
      Runnable {
        rootView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
        coverShown = false
      }
    }
  /**
   * Built only when config is enabled, otherwise cached as null. It reuses an existing
   * cover_preview child of rootView or creates one filling the parent, added only when rootView is
   * a ViewGroup. NONE mode means no synchronization, so it assumes single-thread access.
   */
  val coverImageViewLazy: Lazy<ImageView?> =
    lazy(LazyThreadSafetyMode.NONE) {
      var imageView: ImageView? = null
      if (config?.enabled == true) {
        imageView = rootView?.findViewById(R.id.cover_preview)
        if (imageView == null) {
          imageView = ImageView(anchorView?.context).apply {
            id = R.id.cover_preview
          }
          (rootView as? ViewGroup)?.addView(
            imageView,
            ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT,
            ),
          )
        }
      }
      imageView
    }
  val playStateListener =
    lazy {
      CoverStateListener(this)
    }
  /**
   * With the filter flag on, a list lacking the cover's sourceId hides the cover and drops the
   * play-state listener: list ["a","b"] with cover "c" hides it, as does a null list.
   */
  val playerVmObserver =
    Observer<List<String>> { it ->
      if (FeatureFlags.enableCoverFilter()) {
        if (it == null || !it.contains(mediaCover?.sourceId)) {
          rootView?.let { view -> ViewUtils.setViewVisibility(View.GONE, view) }
          notifyAttached()
          removeStateListener()
          AwemeFrescoHelper.clearImageMemoryCache()
          logI2(
            this@LegacyCoverUiPresenter,
            "player filter contains current cover set.",
          )
        }
      }
    }
  /**
   * Single callback instance so onDetach can find it in ObserverRegistry by comparing each entry's
   * get() with it.
   */
  val observerAdapter =
    lazy {
      object : ReleaseCallback {
        override fun onRelease() {
          mediaCover = null
          playerSession = null
        }
      }
    }

  override fun onDetach() {
    if (isCoverEnabled()) {
      val callback = observerAdapter.value
      // Stops at the first entry that refers to this callback.
      val iterator = ObserverRegistry.callbacks.iterator()
      while (iterator.hasNext()) {
        val reference = iterator.next()
        if (reference.get() == callback) {
          ObserverRegistry.callbacks.remove(reference)
          break
        }
      }
      hideTask = null
      pendingLoadTask = null
    } else {
      (rootView as? SmartImageView)?.setImageBitmap(null)
    }
    // 清除LiveData observer
    hostContext?.getService(LegacyPlayerVM::class.java)
      ?.liveData
      ?.removeObserver(playerVmObserver)
    // Only with fading: stop the fade and any pending hide so neither runs after detach.
    config?.let {
      if (it.fadeEnabled) {
        alphaAnimator?.cancel()
        mainHandler.removeCallbacks(hideAnimRunnable.value)
      }
    }
    removeStateListener()
  }

  /**
   * Observation is bound to the host lifecycle owner; onDetach also removes it explicitly.
   */
  override fun onPrepare() {
    hostContext
      ?.lifecycleOwner
      ?.let { lifecycleOwner ->
        hostContext
          ?.getService(LegacyPlayerVM::class.java)
          ?.liveData?.observe(lifecycleOwner, playerVmObserver)
      }
    // Items that are not SizedMediaSource leave mediaCover null, so bindItem finds no spec and
    // every sourceId comparison sees null.
    mediaCover = currentItem as? SizedMediaSource
    if (isCoverEnabled()) {
      ObserverRegistry.register(observerAdapter.value)
      pendingLoadTask = null
      hideTask = null
    }
  }

  /**
   * Works from mediaCover set in onPrepare, not from the item argument, so onPrepare must run
   * first.
   */
  override fun bindItem(item: MediaSource?) {
    val spec = mediaCover?.getPlaceholder()
    coverSourceId = mediaCover?.sourceId
    spec?.placeholder?.let {
      anchorView?.background = it
    }
    // With fading, the anchor is shown and the cover image view hidden unless the spec is an
    // ImageLoadRequest with a non-empty label.
    if (config?.fadeEnabled == true) {
      coverShown = false
      anchorView?.let {
        ViewUtils.setViewVisibility(View.VISIBLE, it)
      }
      if (spec == null
        || TextUtils.isEmpty(spec.label)
        || spec !is ImageLoadRequest
      ) {
        coverImageView()?.let { ViewUtils.setImageVisibility(View.GONE, it) }
      }
    }

    // Each drawing branch sets slotIndex to 2; canBind sets 3 when playback takes over.
    when (spec) {
      is EmptyImageSpec -> {
        (anchorView as? SmartImageView)?.setImageBitmap(spec.bitmap)
        slotIndex = 2
        coverShown = true
      }

      is UriCoverModel -> {
        (anchorView as? SmartImageView)?.setImageURI(spec.uri)
        slotIndex = 2
        coverShown = true
      }

      is ImageLoadRequest -> {
        val imageRequest = ImageRequestFactory.createFromModel(spec.model)
        if (spec.size != null) {
          imageRequest.setResize(intArrayOf(spec.size.first, spec.size.second))
        }
        if (spec.listener != null) {
          imageRequest.transformations = spec.listener
        }
        imageRequest.tag("MediaBoxCoverPresenter")
        imageRequest.priority = spec.resolution
        imageRequest.target = anchorView as? SmartImageView
        imageRequest.cacheStrategy = spec.cropMode
        imageRequest.loadSafelyWithCallback(
          CoverLoadCallback(
            proxy = this@LegacyCoverUiPresenter,
            targetProcessor = spec.processor,
            sourceId = mediaCover?.sourceId,
          ),
        )

        // True if preloading is on, or fading is on with a non-empty label; e.g. preload off, fade
        // on, label "a" gives true.
        val needPreRender =
          FeatureFlags.isPreloadEnabled()
            .or(config?.fadeEnabled == true && !TextUtils.isEmpty(spec.label))
        if (needPreRender) {
          CoverStateStore.instance.value
          // A source already in the store skips the background decode and leaves bindItem.
          val sourceId = mediaCover?.sourceId
          // The cover for this source was already rendered
          if (sourceId != null && CoverStateStore.coverStates.get(sourceId) == true) {
            slotIndex = 2
            return
          }
          // With no executor nothing is decoded. Only setImageBitmap is posted to the main thread;
          // slotIndex and the store are updated on the executor thread.
          AppResources.executor?.execute {
            val bitmap = imageRequest.provideRequest().bitmap
            if (bitmap != null) {
              spec.processor?.processBitmap(bitmap)
              mainHandler.post {
                (anchorView as? SmartImageView)?.setImageBitmap(bitmap)
              }
              slotIndex = 2
              // Later binds of this sourceId take the early return above.
              CoverStateStore.add(mediaCover?.sourceId, mediaCover?.displayName)
            }
            logI2(
              this@LegacyCoverUiPresenter,
              "preload cover image, bitmap:${bitmap != null} sourceId:${mediaCover?.sourceId}",
            )
          }
        }
      }
    }
  }

  override fun afterBind() {
    playerSession?.binder?.simPlayer?.removeUIListener(playStateListener.value)
  }

  override fun prepareSource(flag: FeedMarker) {
    mediaCover?.prepare()
  }

  /**
   * Returns false and hides rootView when the item reports playing or the session player is
   * playing this source; otherwise shows rootView and returns true. The cover event is logged only
   * when covers are disabled.
   */
  override fun canBind(item: MediaSource?): Boolean {
    // Resets the fade: cancel it, restore full alpha, and hide the image view if a cover was
    // already drawn.
    if (config?.fadeEnabled == true) {
      alphaAnimator?.cancel()
      coverImageView()?.let { ViewUtils.setViewAlpha(it, 1f) }
      if (coverShown) {
        coverImageView()?.let { ViewUtils.setImageVisibility(View.GONE, it) }
      }
    }
    if (mediaCover?.isPlaying() == true) {
      if (!isCoverEnabled()) {
        PlayerFactory.getFrameworkCreator().session
        CoverLogger.logCoverEvent(
          "LegacyCoverUiPresenter",
          rootView,
          false,
          mediaCover?.sourceTag,
          mediaCover?.sourceId,
        )
      }
      rootView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
      notifyAttached()
      slotIndex = 3
      return false
    }
    val simPlayer = playerSession?.binder?.simPlayer
    if (simPlayer != null && isPlayingCurrentSource(simPlayer)) {
      rootView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
      slotIndex = 3
      notifyAttached()
      if (!isCoverEnabled()) {
        PlayerFactory.getFrameworkCreator().session
        CoverLogger.logCoverEvent(
          "LegacyCoverUiPresenter",
          rootView,
          false,
          mediaCover?.sourceTag,
          mediaCover?.sourceId,
        )
      }
      return false
    }
    if (!isCoverEnabled()) {
      PlayerFactory.getFrameworkCreator().session
      CoverLogger.logCoverEvent(
        "LegacyCoverUiPresenter",
        rootView,
        true,
        mediaCover?.sourceTag,
        mediaCover?.sourceId,
      )
    }
    rootView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
    notifyDetached()
    return true
  }

  /**
   * Source ids must match first; then with coverFlag on the play state must match the source,
   * otherwise any non-idle state counts. E.g. equal ids, flag off, idle state gives false.
   */
  fun isPlayingCurrentSource(simPlayer: SimPlayer): Boolean {
    val matchSource = FeatureFlags.coverFlag.value
    val playSourceId = simPlayer.playInfo?.getVideoUrlModel()?.sourceId
    if (playSourceId != mediaCover?.sourceId) {
      return false
    }
    return if (matchSource) {
      simPlayer.playState.matchesSource(mediaCover?.sourceId)
    } else {
      !simPlayer.playState.isIdle()
    }
  }

  /**
   * The hide runnable is posted after exactly the fade duration, so GONE and coverShown=false
   * follow the fade's end; without config the duration is 0. The duration is set only when the
   * animator is first created.
   */
  fun scheduleHide() {
    alphaAnimator?.cancel()

    val duration = config?.fadeDuration ?: 0L
    if (alphaAnimator == null) {
      alphaAnimator = ObjectAnimator.ofFloat(
        coverImageView(), "alpha", 1f, 0f
      )
      alphaAnimator?.duration = duration
    }
    mainHandler.removeCallbacksAndMessages(hideAnimRunnable.value)
    ViewUtils.postDelayed(duration, mainHandler, hideAnimRunnable.value)
    alphaAnimator?.let { ViewUtils.startAnimator(it) }
  }

  fun coverImageView(): ImageView? = coverImageViewLazy.value

  fun isCoverEnabled(): Boolean = config?.enabled == true

  fun removeStateListener() {
    playerSession?.binder?.simPlayer?.removeUIListener(playStateListener.value)
  }
}
