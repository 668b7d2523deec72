/*
 * Wires a progress emitter into whatever object `target` holds, choosing the routine by `tag`.
 * Tags 0 to 3 store the emitter on an avatar fragment, an ability object or a generate task, which
 * then push `StylizeProgress` values through it. Tags 4 to 6 cast the emitter to
 * `ValueEmitterImpl<Float>` and install a view listener that forwards float progress. Each routine
 * is wrapped in a `SectionTrace` begin/end pair with matching labels. Because every routine casts
 * `target` with `as`, the runtime type of `target` must match the type its tag expects, or the
 * cast throws.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.AvatarBusinessAbilityImpl

/**
 * `target` is stored as `Any?` and only cast inside the selected routine, so a null or wrong-typed
 * `target` fails at subscribe time, not at construction.
 */
open class AvatarSubscriber(
  var target: Any?,
  val tag: Int
) : SubscribeHandler<StylizeProgress> {

  /**
   * The `when` has no `else`, so a tag outside 0–6 returns without touching `observer` and the
   * subscriber never receives a value or an error.
   */
  final override fun subscribe(observer: ValueEmitter<StylizeProgress>) {
    when (tag) {
      0 -> startToStylize(observer)
      1 -> ensureUploadEmitter(observer)
      2 -> avatarDownloadObservable(observer)
      3 -> startTask(observer)
      4 -> createStoryBrandProgressObservable(observer)
      5 -> createAvatarRingProgressObservable(observer)
      6 -> createFrameLayoutProgressObservable(observer)
    }
  }

  fun startToStylize(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("MultiGuestCreateAvatarFragment@ace6.startToStylize$1")
    (target as MultiGuestCreateAvatarFragment).apply {
        stylizeEmitter = observer
        applyGuideContainer?.setInterceptTouch(true)
    }
    SectionTrace.endSection("MultiGuestCreateAvatarFragment@ace6.startToStylize$1")
  }

  fun ensureUploadEmitter(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("MultiGuestCreateAvatarFragment@ace6.ensureUploadEmitter$1")
    (target as MultiGuestCreateAvatarFragment).apply {
      // The emitter is stored before either upload path starts, so it is already in place when the
      // upload begins.
      this.uploadEmitter = observer
      val key = uploadKey
      // A known `uploadKey` starts the upload inline on the subscribing call. A null key instead
      // submits `startUploadKey` to the executor from `AvatarTaskExecutor.executor()`.
      if (key != null) {
        MultiGuestCreateAvatarFragment.startUpload(this, key)
      } else {
        AvatarTaskExecutor.executor().submit(Runnable { startUploadKey() })
      }
    }
    SectionTrace.endSection("MultiGuestCreateAvatarFragment@ace6.ensureUploadEmitter$1")
  }

  fun avatarDownloadObservable(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("AvatarBusinessAbilityImpl@e9f5.avatarDownloadObservable$2$1")
    val ability = target as AvatarBusinessAbilityImpl
    ability.apply {
      // Only stores the emitter; nothing is emitted at subscribe time.
      avatarDownloadEmitter = observer
    }
    SectionTrace.endSection("AvatarBusinessAbilityImpl@e9f5.avatarDownloadObservable$2$1")
  }

  fun startTask(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("GenerateTask@b0b7.start$1")
    val task = target as AvatarGenerateTask
    task.apply {
      emitter = observer
      // The initial progress-0 event is sent before any branch is chosen, so the subscriber sees
      // it even when the task ends in `onError` below.
      observer.onNext(GenerateProgress(task, GenerateState.STATE_PROGRESS, 0))
      val avatar = avatar
      // Sources are tried in order: an avatar with status 1 is downloaded, else a non-null
      // `imageUri` is cropped, else `cropCallback` is asked for a crop file, else the stream
      // errors.
      if (avatar != null && avatar.status == 1) {
        LiveLogger.info("GenerateTask", "downloadAvatar")

        this@apply.avatar = avatar

        // `cancelled` is checked only here. A cancelled task with a status-1 avatar emits just the
        // initial progress event and nothing more.
        if (!cancelled) {
            val callback = DownloadAvatarCallback(this, avatar)
            // The download block runs in a fresh scope built on the IO dispatcher and gets the
            // callback together with the avatar.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                AvatarDownloadBlock(callback, avatar, null),
                3
            )
        }
      } else if (imageUri != null) {
        startCrop()
      } else {
          val callback = cropCallback
          if (callback != null) {
              // The callback receives a lambda that hands the resulting crop file to
              // `onCropFileReady`.
              callback.invoke { cropFile -> onCropFileReady(cropFile) }
          } else {
              observer.onError(Throwable("avatar get crop file error"))
          }
      }
    }
    SectionTrace.endSection("GenerateTask@b0b7.start$1")
  }

  fun createStoryBrandProgressObservable(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("StoryBrandView@9ac4.createProgressObservable$1")
    val view = target as BackgroundView2
    val emitter = observer as ValueEmitterImpl<Float>
    view.apply {
      // Only values the view reports after this point are forwarded; nothing is replayed.
      progressListener = { progress -> emitter.onNext(progress) }
    }
    SectionTrace.endSection("StoryBrandView@9ac4.createProgressObservable$1")
  }

  fun createAvatarRingProgressObservable(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("AvatarRingView@35dc.createProgressObservable$1")
    val view = target as RingProgressView
    val emitter = observer as ValueEmitterImpl<Float>
    view.apply {
      progressListener = { progress ->
        emitter.onNext(progress)
      }

      // This replays the current value to a late subscriber. For example, with `progressAnimator`
      // null and `animateProgress` 0.4, the emitter gets 0.4 immediately. At 0 nothing is sent.
      if (progressAnimator == null && animateProgress > 0f) {
        progressListener?.invoke(animateProgress)
      }
    }
    SectionTrace.endSection("AvatarRingView@35dc.createProgressObservable$1")
  }

  fun createFrameLayoutProgressObservable(observer: ValueEmitter<StylizeProgress>) {
    SectionTrace.beginSection("SocPubAvatarFrameLayout@82d8.createProgressObservable$1")
    val view = target as ProgressRingView3
    val emitter = observer as ValueEmitterImpl<Float>

    view.apply {
      // Unlike the ring view, this routine has no replay, so a subscriber sees only values
      // reported after this assignment.
      progressCallback = { progress ->
          emitter.onNext(progress)
      }
    }
    SectionTrace.endSection("SocPubAvatarFrameLayout@82d8.createProgressObservable$1")
  }
}
