/*
 * Loads a path animation's composition into a view placed in the controller's container and
 * reports the result to the emitter. It first checks the channel and file names, then takes a view
 * from the controller's pool or creates one. It resets the view's transform, sizes it to the
 * fitted pair and records it as the showing view. The composition comes from the controller's
 * cache when present and from GeckoAnimationLoader otherwise, and each success is written back to
 * the cache.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.livesetting.linkmic.PathAnimationValue

/**
 * pair holds the fitted width and height computed in handleAnimation.
 */
internal class PathAnimationLoader<T>(
    private val value: PathAnimationValue,
    private val controller: FlyingPathController,
    private val pair: Pair<Int, Int>
) : ResponseSource<T> {

    override fun subscribe(emitter: ResolveEmitter) {
        val channelName = value.channelName
        val fileName = value.fileName
        // A null or empty name fails the stream before any view is touched.
        if (channelName.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            controller.log("handleAnimation return as channelName or fileName is null")
            emitter.onError(Throwable("channelName or fileName is null"))
            return
        }

        val container = controller.container
        val context = container.context
        if (controller.viewPool == null) {
            controller.viewPool = LottieViewPool()
        }
        // Reuse a pooled view when one is available
        val realTimeAnimationView = controller.viewPool?.acquire() ?: CompositionView(context)
        realTimeAnimationView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        AnimationViewHelper.reset(realTimeAnimationView)
        realTimeAnimationView.translationX = 0.0f
        realTimeAnimationView.translationY = 0.0f
        realTimeAnimationView.scaleX = 1.0f
        realTimeAnimationView.scaleY = 1.0f
        // Applies the fitted size, centred in the container.
        val layoutParams = realTimeAnimationView.layoutParams
        layoutParams.width = pair.first
        layoutParams.height = pair.second
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        realTimeAnimationView.layoutParams = layoutParams
        // The view is detached first so that it can be added even if it is still attached to a
        // parent.
        ViewUtils.removeFromParent(realTimeAnimationView)
        ViewGroupUtils.addView(-1, realTimeAnimationView, container)
        controller.showingAnimationView = realTimeAnimationView

        val localPath = value.filePath
        // A null composition errors the stream; a non-null one is cached under filePath, set on
        // the view and emitted.
        val loadListener: (AnimationComposition?) -> Unit = { composition ->
            if (composition != null) {
                controller.animationCache[value.filePath] = composition
                realTimeAnimationView.setComposition(composition)
                emitter.onSuccess(composition)
            } else {
                emitter.onError(Throwable("load ${value.filePath} failed"))
            }
        }

        // A cache hit finishes synchronously without a Gecko request.
        if (controller.animationCache.containsKey(localPath)) {
            val composition = controller.animationCache[localPath]
            controller.log(
                "load $localPath success from cache, result = ${composition != null}"
            )
            if (composition != null) {
                realTimeAnimationView.setComposition(composition)
            }
            // Passing through loadListener writes the cache entry again and sets the composition
            // on the view a second time.
            loadListener(composition)
            return
        }

        controller.log("load $localPath success from gecko")

        val geckoChannelName = value.channelName ?: ""
        // Names that already have an extension are kept, and bare names get ".zip": "bird.json"
        // stays as it is, while "bird" becomes "bird.zip".
        val geckoFileName = value.fileName?.let { name ->
            if (name.matches(".+\\.\\w+$".toRegex())) {
                name
            } else {
                "$name.zip"
            }
        } ?: ""
        // Both callbacks go through loadListener, so cache updates and emitter results follow the
        // same rules as a cache hit.
        GeckoAnimationLoader.load(
            realTimeAnimationView,
            geckoChannelName,
            geckoFileName,
            "images",
            false,
            { composition ->
                loadListener(composition)
            },
            { error ->
                controller.log("load ${value.filePath} from gecko failed, error = $error")
                loadListener(null)
            }
        )
    }
}
