/*
 * Runs a burst animation of text particles for an EmojiAnimPlayground. play() either starts a new
 * burst or, while one is still running, adds more particles to it. createParticles() and
 * layoutParticles() time each particle and place it below the view's bottom edge. startParticles()
 * runs a 16 ms RxJava interval on the computation scheduler that advances elapsedTime and applies
 * animationSteps to particles. play() adds to the same list from its caller's thread, so every
 * list access is synchronized on the list.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit

open class EmojiAnimController(playView: EmojiAnimPlayground) {
    val playView = playView
    /**
     * The text and tap count of the current burst, used by play() to decide how many particles a
     * repeated tap adds.
     */
    var lastText = ""
    var repeatCount = 0
    var subscription: Disposable? = null
    /**
     * Milliseconds since the current burst began. Each timer tick adds 16, and startParticles()
     * and hide() reset it to 0. A value of 0 makes play() start a new burst.
     */
    var elapsedTime = 0L
    /**
     * The one list instance passed to playView at construction, and the lock for every read and
     * write. It is cleared and refilled but never replaced.
     */
    private val emojiItems: MutableList<TextParticle> by lazy {
        arrayListOf()
    }
    @Volatile
    var maxEndTime = 0L
    var listener: ((String) -> Unit)? = null

    private val emojiCount by lazy(LazyThreadSafetyMode.NONE) { 4 }
    private val disposables by lazy(LazyThreadSafetyMode.NONE) { ClearableEventRelayObserverState() }
    
    /**
     * Applied in this order on every tick to each particle in its time window, and also handed to
     * every new particle.
     */
    val animationSteps = ArrayList<IEmojiAnimStep>().apply {
        add(DecelerateScaleStep())
        add(FadeOutStep())
        add(DelayedScaleStep())
    }

    init {
        playView.setEmojiItemList(emojis())
    }

    fun play(text: String) {
        val particleCount: Int
        // While a burst is still running, new particles join it instead of restarting
        if (elapsedTime in 1..maxEndTime) {
            // A repeated tap of the same text adds 3 particles until repeatCount exceeds 5, then
            // 5: taps two to five add 3 each, and the sixth onward add 5. Different text adds
            // emojiCount (4) and restarts the count at 1.
            if (lastText == text) {
                ++repeatCount
                particleCount = if (repeatCount > 5) 5 else 3
            } else {
                particleCount = emojiCount
                lastText = text
                repeatCount = 1
            }
            // Joining particles are timed from the current elapsedTime and get random x positions.
            val newParticles = createParticles(particleCount, elapsedTime, text, false)
            synchronized(emojis()) {
                emojis().addAll(newParticles)
            }
        } else {
            lastText = text
            repeatCount = 1
            // maxEndTime is cleared before layout so it reflects only the new burst.
            maxEndTime = 0L
            val newParticles = createParticles(emojiCount, 0, text, true)
            startParticles(newParticles)
        }
    }

    fun emojis(): MutableList<TextParticle> {
        return emojiItems
    }

    fun layoutParticles(
        index: Int,
        fromTop: Boolean,
        newParticles: ArrayList<TextParticle>
    ) {
        Collections.shuffle(newParticles)

        // A view not yet measured (height 0) falls back to the status bar plus navigation bar
        // height. A width of 0 falls back to the screen width.
        val height: Int = if (playView.getHeight() == 0) {
            ScreenUtils.getStatusBarHeight(playView.getContext()) + ScreenUtils.getNavigationBarHeight(
                playView.getContext()
            )
        } else {
            playView.getHeight()
        }

        val width = if (playView.getWidth() == 0) {
            ScreenUtils.getScreenWidth(playView.getContext())
        } else {
            playView.getWidth()
        }

        // Particles start three 28 dp steps below the bottom edge. index is the particle count, so
        // fromTop layout splits the width into equal columns: with width 1080 and 4 particles,
        // itemWidth is 270 and the third particle sits at 540 plus half of 28 dp.
        val baseY = height + dp_to_px(28f) * 3
        val itemWidth = width / index
        val padding = dp_to_px(28f) / 2

        newParticles.forEachIndexed { idx, particle ->
            particle.let {
                if (fromTop) {
                    it.x = (itemWidth * idx + padding).toFloat()
                } else {
                    it.x = ((0..width).random()).toFloat()  // 随机从底部出现
                }
                it.y = baseY.toFloat()
                if (it.endTime > maxEndTime) {
                    maxEndTime = it.endTime
                }

                it.startX = it.x
                it.startY = it.y
                it.riseSpeed = dp_to_px((250..500).random().toFloat()).toFloat()   // 不同的上升速度
                // alphaScale is one of 0.5, 0.6 and so on up to 1.0.
                it.alphaScale = (5..10).random().toFloat() / 10f
            }
        }
    }

    fun createParticles(
        n: Int, transTime: Long, text: String, fromTop: Boolean
    ): ArrayList<TextParticle> {
        val newParticles = ArrayList<TextParticle>(n)

        // 处理文本粒子动画
        for (i in 0 until n) {
            val particle = TextParticle(text).apply {
                emojiItems = animationSteps
                // Timing comes from the particle's index and transTime, the elapsed time at which
                // it joins.
                setupTiming(i, transTime)
            }
            newParticles.add(particle)
        }

        layoutParticles(n, fromTop, newParticles)
        return newParticles
    }

    fun startParticles(newParticles: List<TextParticle>) {
        val previousVisibility = playView.getVisibility()
        playView.setVisibility(View.VISIBLE)
        AttachInfoRecomputeHelper.recompute(previousVisibility, View.VISIBLE, playView)

        elapsedTime = 0L
        synchronized(emojis()) {
            emojis().clear()
            emojis().addAll(newParticles)
        }
        // Disposing the previous timer leaves only one subscription advancing elapsedTime.
        subscription?.dispose()
        val newSubscription =
            Observable.interval(0, 16, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe {
                elapsedTime += 16L
                // 更新文本粒子
                synchronized(emojis()) {
                    emojis().forEach { particle ->
                        if (elapsedTime in particle.startTime..particle.endTime) {
                            animationSteps.forEach { effect ->
                                if (effect.shouldApply(particle, elapsedTime)) {
                                    effect.apply(particle, elapsedTime)
                                }
                            }
                        }
                    }
                }
            }
        // Kept in disposables so that hide() can stop it.
        disposables.add(newSubscription)
        subscription = newSubscription
    }

    fun hide() {
        val previousVisibility = playView.getVisibility()
        playView.setVisibility(View.INVISIBLE)
        AttachInfoRecomputeHelper.recompute(previousVisibility, View.INVISIBLE, playView)
        // Clearing disposables stops the timer, and elapsedTime 0 makes the next play() start a
        // new burst.
        disposables.clear()
        elapsedTime = 0L
    }
}
