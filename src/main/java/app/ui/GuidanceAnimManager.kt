/*
 * Process-wide singleton that holds the guidance animation for one live room and loads its images.
 * update replaces the animation, resetting everything first when the room id changes, and starts
 * one image request per list entry; each task keeps its cancel handle. reset cancels those
 * requests and the stored job, clears the tasks, restores the gate and counter, and forgets the
 * room, animation and presenter; destroy simply calls it. The widget reads imageTasks,
 * imageCounterHolder and preconnectGate to decide whether the card can show.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimation
import java.util.HashMap
import kotlinx.coroutines.Job

object GuidanceAnimManager : BagIconAnimator {
    
    /**
     * Tasks are keyed by the image's position in animationImgList.
     */
    val imageTasksHolder = lazy { HashMap<Int, AnimImageTask>() }
    val imageTasks: HashMap<Int, AnimImageTask> by imageTasksHolder
    
    val preconnectGate = lazy { PreconnectGate() }
    val imageCounterHolder = lazy { AtomicCounter() }
    
    var presenter: GuidanceCallback? = null
    var job: Job? = null
    var animation: LiveBagIconAnimation? = null
    var currentRoomId: Long = 0L

    fun reset() {
        imageTasks.values.forEach { task ->
            task.cancelHandle?.cancel()
        }
        imageTasks.clear()
        
        // The gate and counter go back to their starting state, so a new room counts loaded images
        // from zero.
        preconnectGate.value.updateState(true, false)
        imageCounterHolder.value.setCount(0)
        
        currentRoomId = 0L
        animation = null
        presenter = null
        job?.cancel()
        job = null
    }

    override fun init(context: Context) {}

    override fun update(roomId: Long, animation: LiveBagIconAnimation?) {
        // A null animation changes nothing, not even for a new room id.
        if (animation == null) {
            return
        }
        // For the same room, existing state is kept and the tasks at matching indices are replaced
        // below.
        if (currentRoomId != roomId) {
            reset()
            currentRoomId = roomId
        }
        
        this.animation = animation
        
        // Each image gets its own task and request, and its ImageLoadListener receives the index
        // and the animation.
        animation.animationImgList?.forEachIndexed { index, animImage ->
            imageTasks[index] = AnimImageTask()
            imageTasks[index]?.let { task ->
                val request = ImageLoader.load(animImage.url.toString())
                // Images load through a circle processor with a 6 dp ratio and with caching turned
                // off.
                request.processor = CircleOptions(ImageRequestBuilder().apply {
                    ratio = DimensionUtils.dp(6).toFloat()
                    useCaches = false
                })
                task.cancelHandle = request.fetchWithListener(ImageLoadListener(index, animation))
            }
        }
    }

    override fun isShowing(): Boolean = false

    /**
     * start only clears the registered presenter; when none is registered it does nothing.
     */
    override fun start() {
        presenter?.clear()
    }

    override fun pause() {}

    override fun prepare(roomId: Long, data: LiveBagIconAnimation, callback: (() -> Unit)?) {}

    override fun destroy() {
        reset()
    }

    override fun release() {}
}
