/*
 * Drops eighteen copies of one emoji down the view, each copy falling, fading and growing on its
 * own schedule. The eighteen text views come from one inflated layout, which is added as a child
 * the first time any of them is read. startAnimation builds one AnimatorSet of seventy-two
 * animators, four per copy, at most once per instance, without playing it. show writes the emoji
 * into every copy and restarts that set, and hide cancels it. Depending on
 * TakoPerfFirstFrameEasterEggExperiment.value, the set is built in the constructor or on the first
 * non-empty show call.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView

/**
 * Construction sets the layer type and may already build the full animator set, so a new instance
 * can hold all its animators before show is ever called.
 */
class EmojiViewHolder6(
        context: Context,
        attrs: AttributeSet?
): FrameLayout(context, attrs, 0) {

    /**
     * Each factory turns an absolute window from startDelay to endTime on the set's timeline into
     * a delay plus a duration. endTime must therefore not be less than startDelay, because
     * ObjectAnimator rejects a negative duration with IllegalArgumentException.
     */
    companion object {
        // Fades from the given alpha to 0 between the start delay and the end time.
        @JvmStatic
        fun createAlphaAnimator(fromAlpha: Float, startDelay: Long, endTime: Long,
                                view: TuxTextView): Animator {
            // Example: fromAlpha 1, startDelay 2350 and endTime 3750 give a 1400 ms fade that
            // begins 2350 ms after the set starts.
            val animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 0f)
            animator.startDelay = startDelay
            animator.duration = endTime - startDelay
            // The fade and the fall share this easing curve, while the two scale factories share a
            // different one.
            animator.interpolator = EasingInterpolator(0.45, 0.0, 0.55)
            return animator
        }

        // Places the view horizontally, then moves it vertically; positions are given in dp.
        @JvmStatic
        fun createYAnimator(x: Float, fromY: Float, toY: Float, startDelay: Long, endTime: Long,
                            view: TuxTextView): Animator {
            // The x position is written at once, when the animator is created and not when it
            // runs, so each copy is placed horizontally as soon as startAnimation builds the set,
            // even before show.
            ViewUtils.setViewX(view, UnitUtils.dpToPx(x))
            // Animating the y property drives View.setY, so these values are positions within the
            // parent rather than offsets. fromY is negative in every call here, so each copy
            // starts above the top edge and moves down.
            val animator = ObjectAnimator.ofFloat(view, "y", UnitUtils.dpToPx(fromY),
                    UnitUtils.dpToPx(toY))
            animator.startDelay = startDelay
            // Example: startDelay 300 and endTime 4300 give a 4000 ms fall.
            animator.duration = endTime - startDelay
            animator.interpolator = EasingInterpolator(0.45, 0.0, 0.55)
            return animator
        }

        /**
         * Every call site passes createScaleYAnimator exactly the same arguments as this one, so
         * each copy grows uniformly in both directions.
         */
        @JvmStatic
        fun createScaleXAnimator(fromScale: Float, toScale: Float, startDelay: Long, endTime: Long,
                                 view: TuxTextView): Animator {
            // fromScale is applied when the animator starts, so the copy jumps to that size at the
            // start of its window before growing toward toScale.
            val animator = ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale)
            animator.startDelay = startDelay
            animator.duration = endTime - startDelay
            animator.interpolator = EasingInterpolator(0.34, 0.6, 0.22)
            return animator
        }

        @JvmStatic
        fun createScaleYAnimator(fromScale: Float, toScale: Float, startDelay: Long, endTime: Long,
                                 view: TuxTextView): Animator {
            // Paired with createScaleXAnimator; a change to one call should be mirrored in the
            // other, or the copy will stretch.
            val animator = ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale)
            animator.startDelay = startDelay
            animator.duration = endTime - startDelay
            animator.interpolator = EasingInterpolator(0.34, 0.6, 0.22)
            return animator
        }
    }

    /**
     * These are lazy lookups into contentView, so the first read of any of them inflates the
     * layout. The declared non-null type means a layout missing one of the eighteen ids fails on
     * first access, not here.
     */
    val emojiAnim1: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_1)
    }
    val emojiAnim2: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_2)
    }
    val emojiAnim3: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_3)
    }
    val emojiAnim4: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_4)
    }
    val emojiAnim5: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_5)
    }
    val emojiAnim6: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_6)
    }
    val emojiAnim7: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_7)
    }
    val emojiAnim8: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_8)
    }
    val emojiAnim9: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_9)
    }
    val emojiAnim10: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_10)
    }
    val emojiAnim11: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_11)
    }
    val emojiAnim12: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_12)
    }
    val emojiAnim13: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_13)
    }
    val emojiAnim14: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_14)
    }
    val emojiAnim15: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_15)
    }
    val emojiAnim16: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_16)
    }
    val emojiAnim17: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_17)
    }
    val emojiAnim18: TuxTextView by lazy {
        contentView.findViewById<TuxTextView>(R.id.emoji_anim_18)
    }

    /**
     * One set holds every child animator. It is reused across show calls, restarted rather than
     * rebuilt, and stays empty until startAnimation has run.
     */
    private val emojiAnim by lazy {
        AnimatorSet()
    }

    /**
     * The layout is inflated with this FrameLayout as parent but attachToRoot false, so it gets
     * layout params from this container, and is then added explicitly. inflate returns that root
     * view, which the lookups above search.
     */
    val contentView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.emoji_anim_container, this, false).also {
            this.addView(it)
        }
    }
    /**
     * Only startAnimation sets this flag and nothing clears it, so the set is built at most once.
     * Its place above init matters: Kotlin runs initializers in declaration order, so if it came
     * after init this assignment would reset the flag that init had just set.
     */
    var started = false
    /**
     * init also relies on the lazy delegates above it already existing; placed higher,
     * startAnimation would reach delegates that have not been created yet.
     */
    init {
        // A hardware layer lets the many alpha, scale and position changes be composed from a
        // cached texture instead of redrawing the content each frame.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // For any experiment value other than 1 the set is built now, during construction; for 1
        // the build waits until the first show call.
        if (TakoPerfFirstFrameEasterEggExperiment.value != 1) {
            TakoPerfFirstFrameEasterEggExperiment.value
            startAnimation()
        }
    }
    /**
     * Every copy gets the same text; the copies differ only in their animators and positions.
     */
    private fun setEmoji(emoji: String) {
        emojiAnim1.text = emoji
        emojiAnim2.text = emoji
        emojiAnim3.text = emoji
        emojiAnim4.text = emoji
        emojiAnim5.text = emoji
        emojiAnim6.text = emoji
        emojiAnim7.text = emoji
        emojiAnim8.text = emoji
        emojiAnim9.text = emoji
        emojiAnim10.text = emoji
        emojiAnim11.text = emoji
        emojiAnim12.text = emoji
        emojiAnim13.text = emoji
        emojiAnim14.text = emoji
        emojiAnim15.text = emoji
        emojiAnim16.text = emoji
        emojiAnim17.text = emoji
        emojiAnim18.text = emoji
    }
    /**
     * The container is hidden and listeners are notified first. Then any running set is cancelled;
     * Animator.cancel also calls onAnimationEnd, so children that were running set their copies
     * back to GONE.
     */
    fun hide() {
        val oldVis = visibility
        this.visibility = View.GONE
        VisibilityAnimator.onVisibilityChanged(oldVis, View.GONE, this)
        // Guarding with isRunning means hiding an idle or never-built set changes only the
        // visibility.
        if (emojiAnim.isRunning) {
            emojiAnim.cancel()
        }
    }
    /**
     * Builds the set without playing it; show starts playback. Each copy gets a fall with show and
     * hide listeners, a fade and a paired X and Y growth, and playTogether hands all of them to
     * emojiAnim.
     */
    fun startAnimation() {
        // A second call, whether from init followed by show or from repeated show calls, returns
        // at once; otherwise listeners and animators would be added to the set again.
        if (started) {
            return
        }
        started = true
        System.currentTimeMillis()
        // Collects the child animators in creation order; playTogether does not depend on that
        // order.
        val animatorList = arrayListOf<Animator>()
        // Example for the first copy: placed at x 277 dp, it falls from -84 to 1023 dp between 300
        // and 4300 ms. It fades from 1 to 0 between 2350 and 3750 ms and grows from 1.19 to 1.71
        // times between 2300 and 4000 ms, so growth and fade begin almost together, late in the
        // fall.
        val emojiAnimatorStart1 = createYAnimator(277f, -84f, 1023f, 300L,
                4300L, emojiAnim1)
        // The copy is made visible when its fall starts and set to GONE when the fall ends;
        // because onAnimationEnd also runs after a cancel, hide leaves started copies GONE.
        emojiAnimatorStart1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim1.visibility = View.VISIBLE
            }
        })
        emojiAnimatorStart1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim1.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorStart1)

        // In every block of this method the fade finishes before that copy's fall does, so each
        // copy reaches alpha 0 before its end listener makes it GONE.
        animatorList.add(createAlphaAnimator(1f, 2350L, 3750L,
                emojiAnim1))

        animatorList.add(createScaleXAnimator(1.19f, 1.71f, 2300L,
                4000L, emojiAnim1))
        animatorList.add(createScaleYAnimator(1.19f, 1.71f, 2300L,
                4000L, emojiAnim1))

        // The other seventeen copies follow the same pattern with their own x, travel, start
        // alpha, scale range and times.
        val emojiAnimatorStart6 = createYAnimator(250f, -85f, 917f, 400L, 4400L,
                emojiAnim2)
        emojiAnimatorStart6.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim2.visibility = View.VISIBLE
            }
        })
        emojiAnimatorStart6.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim2.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorStart6)
        animatorList.add(createAlphaAnimator(1f, 2450L, 3850L,
                emojiAnim2))
        animatorList.add(createScaleXAnimator(1.18f, 1.8f, 2400L,
                4050L, emojiAnim2))
        animatorList.add(createScaleYAnimator(1.18f, 1.8f, 2400L,
                4050L, emojiAnim2))

        // Example: this copy starts 550 ms in and falls for 4050 ms, ending at 4600 ms, while its
        // growth window from 2600 to 4250 ms lasts 1650 ms.
        val emojiAnimatorStart12 = createYAnimator(125f, -57.5f, 890f, 550L,
                4600L, emojiAnim3)
        emojiAnimatorStart12.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim3.visibility = View.VISIBLE
            }
        })
        emojiAnimatorStart12.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim3.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorStart12)
        animatorList.add(createAlphaAnimator(1f, 2650L, 4050L,
                emojiAnim3))
        animatorList.add(createScaleXAnimator(1.04f, 1.72f, 2600L,
                4250L, emojiAnim3))
        animatorList.add(createScaleYAnimator(1.04f, 1.72f, 2600L,
                4250L, emojiAnim3))

        // Here the fade begins at 0.8 rather than 1, and the growth starts below normal size, at
        // 0.93, ending at 1.5.
        val emojiAnimatorStart15 = createYAnimator(37f, -31f, 1023f, 500L,
                4500L, emojiAnim4)
        emojiAnimatorStart15.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim4.visibility = View.VISIBLE
            }
        })
        emojiAnimatorStart15.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim4.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorStart15)
        animatorList.add(createAlphaAnimator(0.8f, 2650L, 3950L,
                emojiAnim4))
        animatorList.add(createScaleXAnimator(0.93f, 1.5f, 2500L,
                4150L, emojiAnim4))
        animatorList.add(createScaleYAnimator(0.93f, 1.5f, 2500L,
                4150L, emojiAnim4))

        // This copy has the latest fall: it runs from 1050 to 5050 ms, and no other fall in the
        // set ends later.
        val emojiAnimatorEnd2 = createYAnimator(197f, -110f, 997f, 1050L,
                5050L, emojiAnim5)
        emojiAnimatorEnd2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim5.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim5.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd2)
        animatorList.add(createAlphaAnimator(1f, 3050L, 4500L,
                emojiAnim5))
        animatorList.add(createScaleXAnimator(1.15f, 1.73f, 3050L,
                4700L, emojiAnim5))
        animatorList.add(createScaleYAnimator(1.15f, 1.73f, 3050L,
                4700L, emojiAnim5))

        val emojiAnimatorEnd9 = createYAnimator(330f, -57.5f, 890f, 750L,
                4750L, emojiAnim6)
        emojiAnimatorEnd9.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim6.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd9.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim6.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd9)
        animatorList.add(createAlphaAnimator(0.9f, 2850L, 4250L,
                emojiAnim6))
        animatorList.add(createScaleXAnimator(1.07f, 1.59f, 2750L,
                4450L, emojiAnim6))
        animatorList.add(createScaleYAnimator(1.07f, 1.59f, 2750L,
                4450L, emojiAnim6))

        val emojiAnimatorEnd10 = createYAnimator(329f, -57f, 1050f, 120L,
                4200L, emojiAnim7)
        // One listener object carries both callbacks here; the effect is the same as the two
        // separate listeners used for the other copies.
        emojiAnimatorEnd10.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim7.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                emojiAnim7.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd10)
        animatorList.add(createAlphaAnimator(0.85f, 2250L, 3750L,
                emojiAnim7))
        animatorList.add(createScaleXAnimator(1.08f, 1.59f, 2200L,
                3850L, emojiAnim7))
        animatorList.add(createScaleYAnimator(1.08f, 1.59f, 2200L,
                3850L, emojiAnim7))

        val emojiAnimatorEnd13 = createYAnimator(90f, -57.5f, 1103f, 300L,
                4350L, emojiAnim8)
        emojiAnimatorEnd13.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim8.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd13.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim8.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd13)
        animatorList.add(createAlphaAnimator(0.85f, 2400L, 3800L,
                emojiAnim8))
        animatorList.add(createScaleXAnimator(1.32f, 1.69f, 2350L,
                4000L, emojiAnim8))
        animatorList.add(createScaleYAnimator(1.32f, 1.69f, 2350L,
                4000L, emojiAnim8))

        val emojiAnimatorEnd18 = createYAnimator(228f, -57.5f, 1077f, 450L,
                4450L, emojiAnim9)
        emojiAnimatorEnd18.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim9.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd18.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim9.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd18)
        animatorList.add(createAlphaAnimator(0.85f, 2600L, 3900L,
                emojiAnim9))
        animatorList.add(createScaleXAnimator(1.07f, 1.47f, 2450L,
                40100L, emojiAnim9))
        animatorList.add(createScaleYAnimator(1.07f, 1.47f, 2450L,
                40100L, emojiAnim9))

        // Here the fade runs from 3150 to 4400 ms and starts 400 ms after the growth, which runs
        // from 2750 to 4400 ms, so both end at the same moment.
        val emojiAnimatorMid3 = createYAnimator(90f, -58f, 703f, 750L,
                4750L, emojiAnim10)
        emojiAnimatorMid3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim10.visibility = View.VISIBLE
            }
        })
        emojiAnimatorMid3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim10.visibility = View.GONE
            }
        })

        animatorList.add(emojiAnimatorMid3)
        animatorList.add(createAlphaAnimator(0.84f, 3150L, 4400L,
                emojiAnim10))

        animatorList.add(createScaleXAnimator(1.33f, 1.69f, 2750L,
                4400L, emojiAnim10))
        animatorList.add(createScaleYAnimator(1.33f, 1.69f, 2750L,
                4400L, emojiAnim10))

        val emojiAnimatorMid11 = createYAnimator(303f, -57.5f, 677f, 300L,
                4300L, emojiAnim11)
        emojiAnimatorMid11.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim11.visibility = View.VISIBLE
            }
        })
        emojiAnimatorMid11.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim11.visibility = View.GONE
            }
        })

        animatorList.add(emojiAnimatorMid11)
        animatorList.add(createAlphaAnimator(0.75f, 2650L, 3950L,
                emojiAnim11))
        animatorList.add(createScaleXAnimator(1.3f, 1.51f, 2300L,
                3950L, emojiAnim11))
        animatorList.add(createScaleYAnimator(1.3f, 1.51f, 2300L,
                3950L, emojiAnim11))

        val emojiAnimatorMid16 = createYAnimator(63.5f, -31f, 704f, 280L,
                4300L, emojiAnim12)
        emojiAnimatorMid16.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim12.visibility = View.VISIBLE
            }
        })
        emojiAnimatorMid16.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim12.visibility = View.GONE
            }
        })

        animatorList.add(emojiAnimatorMid16)
        animatorList.add(createAlphaAnimator(0.86f, 2700L, 3950L,
                emojiAnim12))
        animatorList.add(createScaleXAnimator(1.0f, 1.59f, 2300L,
                3950L, emojiAnim12))
        animatorList.add(createScaleYAnimator(1.0f, 1.59f, 2300L,
                3950L, emojiAnim12))

        val emojiAnimatorMid14 = createYAnimator(216.5f, -57.5f, 730.5f, 100L,
                4150L, emojiAnim13)
        emojiAnimatorMid14.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim13.visibility = View.VISIBLE
            }
        })
        emojiAnimatorMid14.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim13.visibility = View.GONE
            }
        })

        animatorList.add(emojiAnimatorMid14)
        animatorList.add(createAlphaAnimator(0.85f, 2800L, 4100L,
                emojiAnim13))
        animatorList.add(createScaleXAnimator(1.05f, 1.47f, 2150L,
                3800L, emojiAnim13))
        animatorList.add(createScaleYAnimator(1.05f, 1.47f, 2150L,
                3800L, emojiAnim13))

        // The growth starts at 2660 ms, and both growth and fade end at 4300 ms, 350 ms before
        // this copy's fall ends at 4650 ms.
        val emojiAnimatorEnd4 = createYAnimator(250f, -84f, 650f, 650L,
                4650L, emojiAnim14)
        emojiAnimatorEnd4.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim14.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd4.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim14.visibility = View.GONE
            }
        })

        animatorList.add(emojiAnimatorEnd4)
        animatorList.add(createAlphaAnimator(1f, 3050L, 4300L,
                emojiAnim14))

        animatorList.add(createScaleXAnimator(1.3f, 1.8f, 2660L,
                4300L, emojiAnim14))
        animatorList.add(createScaleYAnimator(1.3f, 1.8f, 2660L,
                4300L, emojiAnim14))

        // With startDelay 0 this fall begins as soon as the set starts, earlier than any other in
        // the set.
        val emojiAnimatorEnd7 = createYAnimator(314f, -84f, 704f, 0L,
                4000L, emojiAnim15)
        emojiAnimatorEnd7.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim15.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd7.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim15.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd7)
        animatorList.add(createAlphaAnimator(1f, 2250L, 3650L,
                emojiAnim15))
        animatorList.add(createScaleXAnimator(1.3f, 1.65f, 2000L,
                3650L, emojiAnim15))

        animatorList.add(createScaleYAnimator(1.3f, 1.65f, 2000L,
                3650L, emojiAnim15))


        val emojiAnimatorEnd5 = createYAnimator(186f, -57.5f, 650f, 250L,
                4250L, emojiAnim16)
        emojiAnimatorEnd5.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim16.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd5.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim16.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd5)
        animatorList.add(createAlphaAnimator(0.82f, 2450L, 3900L,
                emojiAnim16))
        animatorList.add(createScaleXAnimator(1.3f, 1.66f, 2250L,
                3900L, emojiAnim16))

        animatorList.add(createScaleYAnimator(1.3f, 1.66f, 2250L,
                3900L, emojiAnim16))
        val emojiAnimatorEnd8 = createYAnimator(170f, -110f, 624f, 450L,
                4450L, emojiAnim17)
        emojiAnimatorEnd8.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim17.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd8.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim17.visibility = View.GONE
            }
        })

        animatorList.add(emojiAnimatorEnd8)
        animatorList.add(createAlphaAnimator(0.92f, 2700L, 4150L,
                emojiAnim17))
        animatorList.add(createScaleXAnimator(1.3f, 1.8f, 2500L,
                4150L, emojiAnim17))
        animatorList.add(createScaleYAnimator(1.3f, 1.8f, 2500L,
                4150L, emojiAnim17))

        // This fall starts 50 ms in and lasts exactly 4000 ms, ending at 4050 ms.
        val emojiAnimatorEnd17 = createYAnimator(117f, -60f, 677f, 50L,
                4050L, emojiAnim18)
        emojiAnimatorEnd17.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                emojiAnim18.visibility = View.VISIBLE
            }
        })
        emojiAnimatorEnd17.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                emojiAnim18.visibility = View.GONE
            }
        })
        animatorList.add(emojiAnimatorEnd17)
        animatorList.add(createAlphaAnimator(0.88f, 2300L, 3700L,
                emojiAnim18))

        animatorList.add(createScaleXAnimator(1.3f, 1.68f, 2050L,
                3700L, emojiAnim18))
        animatorList.add(createScaleYAnimator(1.3f, 1.68f, 2050L,
                3700L, emojiAnim18))
        // playTogether starts every child when the set starts, and each child's own startDelay
        // then staggers them. The times above are therefore offsets from the start call in show.
        emojiAnim.playTogether(animatorList)
     }
    /**
     * An empty string is ignored: nothing is built, shown or started, and any running set keeps
     * playing.
     */
    fun show(emoji: String) {
        if (emoji.isNotEmpty()) {
            // With experiment value 1 the set is built here on first use. Otherwise init has
            // already built it, and the started flag would make another build a no-op anyway.
            if (TakoPerfFirstFrameEasterEggExperiment.value == 1) {
                startAnimation()
            } else {
                TakoPerfFirstFrameEasterEggExperiment.value
            }
            // Cancelling a running set before starting it again makes a repeated show play the
            // whole sequence from time zero.
            if (emojiAnim.isRunning) {
                emojiAnim.cancel()
            }
            // The text is written before the container is made visible and the set is started, so
            // no copy appears with the previous emoji.
            setEmoji(emoji)
            val oldVis = visibility
            this.visibility = View.VISIBLE
            VisibilityAnimator.onVisibilityChanged(oldVis, View.VISIBLE, this)
            // If startAnimation has never run, the set is empty and nothing animates.
            emojiAnim.start()
        }
    }
}
