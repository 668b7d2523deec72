/*
 * Runs fan-ticket animations in a container and holds at most one queued request.
 * handleFanTicketEvent either starts handleAnimation or, while pendingAnimation is live, stores
 * the request in extraAnimationTask. handleAnimation looks up the config by id and builds a "path"
 * or "normal" pipeline. Each pipeline ends through a guarded wrapper on success, error or a
 * 10-second timeout. onAnimationFinish tears down showingAnimationView, reports the task through
 * onFinishCallback, then starts or drops the queued task. The view pool, the cache and
 * showingAnimationView are shared with the loader and mappers that receive this controller.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTicketIconUrlSetting
import com.bytedance.bpea.transmit.hook.HandlerHook

/**
 * PathAnimationLoader reads container when it adds its view, and the timeout posts are scheduled
 * on it.
 */
class FlyingPathController(
    var container: ViewGroup,
    val backgroundView: View,
    val giftIconView: GiftIconView,
    val tag: String,
    val onFinishCallback: (String?, Int?, String?) -> Unit,
) {

    /**
     * Created by PathAnimationLoader on the first path load and reused after that.
     */
    var viewPool: LottieViewPool<CompositionView>? = null

    /**
     * When this is non-null and not disposed, an animation is running and new requests must wait;
     * the finish wrapper sets it back to null.
     */
    var pendingAnimation: DisposeHandle? = null

    /**
     * Single-slot queue: a newer request overwrites an older one that is still waiting.
     */
    var extraAnimationTask: AnimationTask? = null

    /**
     * Keyed by PathAnimationValue.filePath; entries are only ever added, by PathAnimationLoader
     * after a successful load.
     */
    val animationCache = mutableMapOf<String, AnimationComposition>()

    /**
     * Set by PathAnimationLoader once its view joins the container; onAnimationFinish removes the
     * view and nulls this field.
     */
    var showingAnimationView: CompositionView? = null

    companion object {

        @JvmStatic
        fun parseSize(sizeStr: String?): Pair<Int, Int> {
            if (sizeStr == null) {
                return Pair(0, 0)
            }
            val splits = sizeStr.split("_")
            if (splits.size != 2) {
                return Pair(0, 0)
            }
            val w = splits[0].toIntOrNull() ?: 0
            val h = splits[1].toIntOrNull() ?: 0
            return Pair(w, h)
        }
    }

    fun handleAnimation(animationTask: AnimationTask, from: String): Boolean {
        // An unknown id returns false without starting anything.
        val animationInfo = LinkMicTicketIconUrlSetting.getAnimationInfo(animationTask.animationId) ?: return false

        log("handleAnimation, animationTask = $animationTask, source = $from")

        when (animationInfo.type) {
            "path" -> {
                val pathValue = animationInfo.pathValue ?: return false
                // When the config leaves the bounds out, start defaults to 0 and end defaults to
                // 1.
                val lastAnimationEndProgress = pathValue.endFlyProgress ?: 1.0f
                val firstAnimationEndProgress = pathValue.startFlyProgress ?: 0.0f

                // An end before the start marks a free-fly animation; the path stage is then
                // replaced by an immediate true, so no path view is loaded.
                val isFreeFlyAnimation = lastAnimationEndProgress < firstAnimationEndProgress
                val firstAnimationSource = if (isFreeFlyAnimation) {
                    ApiCall.just(true)
                } else {
                    val size = Pair(container.width, container.height)
                    // Fit the animation's aspect ratio inside the container
                    val size2 = run {
                        // Example: a 1000x500 container (ratio 2.0) with a 400x100 path (ratio
                        // 4.0) gives 1000x250, and a 300x300 path (ratio 1.0) gives 500x500.
                        val previousRatio = container.width.toFloat() / container.height.toFloat()
                        val currentRatio = pathValue.w.toFloat() / pathValue.h.toFloat()
                        if (currentRatio > previousRatio) {
                            Pair(size.first, (size.first / currentRatio).toInt())
                        } else {
                            Pair((size.second * currentRatio).toInt(), size.second)
                        }
                    }
                    // Loads the composition into a view at size2, then the two mappers apply the
                    // fly and end-fly stages using the progress bounds.
                    ApiCall.create(PathAnimationLoader<AnimationComposition>(pathValue, this, size2))
                        .subscribeOn(MainScheduler.get())
                        .map(FlyPathAnimationMapper(this, size2, pathValue, lastAnimationEndProgress))
                        .map(EndFlyAnimationMapper(this, lastAnimationEndProgress, pathValue))
                        .subscribeOn(MainScheduler.get())
                }
                // Path animations pass no disappear or enter durations, so both subscribers
                // receive null.
                val animationSource = createAnimation(animationTask, null, null)

                var finalDisposable: DisposeHandle? = null
                // Completion, error and timeout all share this wrapper. Whichever runs first
                // disposes the subscription, so later callers see isDisposed and return, and
                // onAnimationFinish runs only once.
                val animationTaskWrapper: (String) -> Unit = wrapper@{ source ->
                    if (finalDisposable?.isDisposed == true) {
                        return@wrapper
                    }
                    log("onAnimationFinish start, animationTask = $animationTask, source = $source")
                    finalDisposable?.dispose()
                    pendingAnimation = null
                    onAnimationFinish(animationTask)
                }
                // Zipping makes completion wait for both the path stage and the icon stage;
                // results are observed on the main thread.
                val disposable = ApiCall.zip(
                    firstAnimationSource,
                    ZipperLambda(animationSource),
                )
                    .observeOn(MainScheduler.get())
                    .doOnError {
                        it.printStackTrace()
                        animationTaskWrapper("first animation error")
                    }
                    .doOnComplete {
                        animationTaskWrapper("path animation complete")
                    }
                    .subscribe()
                finalDisposable = disposable

                // Forces a finish after 10000 ms if neither stream has ended; it does nothing if
                // the wrapper already ran.
                HandlerHook.viewPostDelay(container, {
                    animationTaskWrapper("timeout callback")
                }, 10000)
                // Marks the controller busy, so handleFanTicketEvent queues any further requests.
                pendingAnimation = disposable
            }
            "normal" -> {
                val normalAnimationValue = animationInfo.normalValue
                // If the normal config or either duration is missing, null passes through to the
                // subscribers.
                val disappearDuration = normalAnimationValue?.disappearDuration?.toLong()
                val enterDuration = normalAnimationValue?.appearDuration?.toLong()
                val animationSource = createAnimation(animationTask, disappearDuration, enterDuration)

                var finalDisposable: DisposeHandle? = null
                val animationTaskWrapper: (String) -> Unit = wrapper@{ source ->
                    if (finalDisposable?.isDisposed == true) {
                        return@wrapper
                    }
                    log("startNormalAnimation onAnimationFinish, animationTask = $animationTask, source = $source")
                    finalDisposable?.dispose()
                    pendingAnimation = null
                    onAnimationFinish(animationTask)
                }

                // Single-result stream: success and error both end the task through the same
                // guarded wrapper.
                val disposable = ZipperLambda(animationSource).observeOn(MainScheduler.get())
                    .doOnSuccess {
                        log("startNormalAnimation animationSource success")
                        animationTaskWrapper("normal animation success")
                    }.doOnError {
                        it.printStackTrace()
                        animationTaskWrapper("normal animation error")
                    }.subscribe()
                finalDisposable = disposable
                pendingAnimation = disposable

                HandlerHook.viewPostDelay(container, {
                    animationTaskWrapper("timeout callback")
                }, 10000)
            }
            else -> return false
        }
        // True means a known type was started.
        return true
    }

    /**
     * badgeLevel is stored in the task's bgColor slot, so a null level skips the background stage
     * in createAnimation.
     */
    fun handleFanTicketEvent(badgeLevel: Int?, iconUrl: String?, animationId: String, iconName: String?): Boolean {
        log("handleFanTicketEvent() called with: iconUrl = $iconUrl")

        val newAnimationTask = AnimationTask(
            animationId,
            badgeLevel,
            iconUrl,
            iconName,
        )

        val oldAnimationTask = pendingAnimation
        // A live subscription means an animation is playing; the new task waits in the slot and
        // true is returned.
        if (oldAnimationTask != null && !oldAnimationTask.isDisposed) {
            log("updateToBeExecutedAnimation")
            this.extraAnimationTask = newAnimationTask
            return true
        }
        return handleAnimation(newAnimationTask, "handleFanTicketEvent")
    }

    /**
     * The tag suffix separates log lines from controllers created with different tags.
     */
    fun log(msg: String) {
        Logger.log("MaskPointExpressionHelper_$tag", msg)
    }

    /**
     * Reached from a finish wrapper after pendingAnimation has been cleared, so a queued task
     * started here runs immediately instead of being queued again.
     */
    fun onAnimationFinish(animationTask: AnimationTask) {
        log(
            "onAnimationFinish, animationTask = $animationTask"
        )
        log("clearShowingAnimationView")
        // Stops, detaches and hides the current view before the reference is dropped.
        showingAnimationView?.clearAnimation()
        showingAnimationView?.let {
            ViewUtils.removeFromParent(it)
        }
        showingAnimationView?.let {
            ViewUtils.setVisibleOrGone(it, false)
        }
        showingAnimationView = null
        onFinishCallback(
            animationTask.iconUrl,
            animationTask.bgColor,
            animationTask.iconName
        )
        // Uses data-class equality. Example: A plays and B is queued; A ends, so B starts but
        // stays in the slot; B ends, equals the slot, and the slot empties. A queued task equal to
        // the one that just finished is dropped without playing.
        val extraAnimationTask = this.extraAnimationTask
        if (extraAnimationTask != null && animationTask == extraAnimationTask) {
            log("onAnimationFinish not extra animation")
            this.extraAnimationTask = null
        } else if (extraAnimationTask != null) {
            handleAnimation(extraAnimationTask, "onAnimationFinish")
        }
    }

    /**
     * Builds the icon pipeline: a disappear animation zipped with the icon fade-in, which is
     * combined with the background stage.
     */
    fun createAnimation(
        animationTask: AnimationTask,
        disappearDuration: Long?,
        enterDuration: Long?
    ): AnimationSource {
        val firstAnimation = ApiCall.create(
            AnimatorSubscriber(
                this,
                disappearDuration
            )
        ).subscribeOn(MainScheduler.get())

        val step1Animation = ApiCall.create(
            IconFadeInSubscriber(
                animationTask,
                this,
                enterDuration
            )
        ).subscribeOn(MainScheduler.get())

        // Without bgColor, the background stage is an immediate Unit, so only the other stages
        // take time.
        val backgroundAnimation = if (animationTask.bgColor == null) {
            log("createBgAnimation return as bgColor is null")
            ApiCall.just(Unit)
        } else {
            ApiCall.create(BackgroundAnimationSubscriber(
                animationTask,
                this,
                null
            )).subscribeOn(MainScheduler.get())
        }

        return ApiCall.zip(
            firstAnimation,
            step1Animation.applyScheduler(backgroundAnimation)
        )
    }
}
