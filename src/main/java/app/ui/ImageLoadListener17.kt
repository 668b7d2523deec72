/*
 * Image-load callback that picks its behavior for each load event from the integer kind fixed at
 * construction, acting on the target object that kind implies. On success, kind 0 runs the avatar
 * reveal on a StoryThoughtAvatarGeneratedFragment, kinds 1 to 3 report exposure through an
 * AwemeCoverPresenter's reporter, and kind 4 plays an animated drawable on an RssIntroAssem, which
 * also gets a coroutine on failure. Unlisted kinds fall through to BaseImageListener3. The target
 * is cast per kind, so the constructor's kind must match the object passed, or the first such
 * callback throws ClassCastException.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwnerKt
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.rss.link.ui.RssIntroAssem
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarGeneratedFragment
import kotlin.Pair
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS539S0100000_12

open class ImageLoadListener17 : BaseImageListener3 {
    /**
     * Selects the branch in each override. Only values 0 to 4 have their own handling; anything
     * else defers to the base class.
     */
    val kind: Int
    /**
     * Typed as Any because its class depends on kind: an avatar fragment for 0, a cover presenter
     * for 1 to 3, and an RssIntroAssem for 4.
     */
    var target: Any
    public constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }


    /**
     * Exists only so kind 0 can reach the base implementation through a named helper; the call is
     * the same one the else branch makes.
     */
    private fun superCf(imageUri: Uri?, imageView: View?) {
        super.Cf(imageUri, imageView)
    }

    final override fun Cf(imageUri: Uri?, imageView: View?) {
        // Both branches end in the base Cf, so every kind behaves the same on this event.
        when(this.kind) {
            0 -> {
                this.superCf(imageUri, imageView)
            }
            else -> {
                super.Cf(imageUri, imageView)
            }
        }
    }

    final override fun Jj(imageUri: Uri?, imageView: View?, reason: Throwable?) {
        // Kinds 0 to 3 ignore load failures entirely, and only unlisted kinds reach the base
        // handler.
        when(this.kind) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
                val assem = this.target as RssIntroAssem
                // Stores the launched job on the assem, scoped to its lifecycle so the coroutine
                // ends with the owner; a second failure overwrites the stored reference.
                assem.launchJob = CoroutineLauncher6.launch(
                    LifecycleOwnerKt.getLifecycleScope(assem),
                    null,
                    null,
                    RssIntroCoroutine(assem, null),
                    3
                )
            }
            else -> {
                super.Jj(imageUri, imageView, reason)
            }
        }
    }

    final override fun hk(imageUrl: Uri?, view: View?, imageSize: ImageSize?, extra: Animatable?) {
        // Success path: each kind casts target on every use, so a mismatched kind fails here
        // rather than at construction.
        when(this.kind) {
            0 -> {
                val assem = this.target as StoryThoughtAvatarGeneratedFragment
                val viewHolder = assem.imageTextHolder
                // With no bound holder there are no views to animate, so kind 0 does nothing.
                if (viewHolder == null) {
                } else {
                    val value = (assem.viewModelLazy.value as StoryThoughtAvatarCreationVM).adaptiveMode.value
                    val expected = true
                    // The values are compared with == against true, so a null LiveData value
                    // counts as false; only when both adaptiveMode and frameCreator are true is
                    // the static layout used instead of the animation.
                    if (value == expected && (assem.viewModelLazy.value as StoryThoughtAvatarCreationVM).frameCreator.value == expected) {
                        viewHolder.lottieView.cancelAnimation()
                        // Visibility 8 and 0 are the platform's View.GONE and View.VISIBLE. Alpha
                        // and both scales are reset to 1 so an earlier, interrupted animation
                        // leaves no partial state.
                        ViewUtils5.setVisibility(8, viewHolder.lottieView)
                        val imageView = viewHolder.imageView
                        ViewUtils5.setVisibility(0, imageView)
                        ViewUtils5.setAlpha(imageView, 1.0f)
                        ViewUtils5.setScaleX(imageView, 1.0f)
                        ViewUtils5.setScaleY(imageView, 1.0f)
                    } else {
                        val context = assem.getContext()
                        var pc: Releasable? = null
                        // Each animator is built only while the fragment still has a context;
                        // after detachment both stay null and the later null checks skip them.
                        var releasable = if (context != null) {
                            ViewUtils5.setVisibility(0, viewHolder.imageView)
                            val imageView2 = viewHolder.imageView
                            // The image animator gets the spec pairs (0, 1) and (0.8, 1), while
                            // the Lottie animator below gets (1, 0) and (1, 1).
                            assem.createAnimator(
                                context, imageView2, StoryThoughtAvatarGeneratedFragment.createAnimationSpecs(
                                    Pair(0.0f, 1.0f), Pair(
                                        0.8f, 1.0f
                                    )
                                )
                            )
                        } else {
                            null
                        }
                        val context2 = assem.getContext()
                        if (context2 != null) {
                            val lottieView = viewHolder.lottieView
                            pc = assem.createAnimator(
                                context2, lottieView, StoryThoughtAvatarGeneratedFragment.createAnimationSpecs(
                                    Pair(1.0f, 0.0f), Pair(1.0f, 1.0f)
                                )
                            )
                        }
                        // The listeners watch the "alpha" property of their animators, so each
                        // holder view gets a callback as its alpha changes.
                        if (releasable != null) {
                            val imageAlphaAction = AwS539S0100000_12(viewHolder, 1304)
                            releasable.addPropertyListener(
                                "alpha",
                                ActionCallback17(imageAlphaAction)
                            )
                        }
                        if (pc != null) {
                            val lottieAlphaAction = AwS539S0100000_12(viewHolder, 1305)
                            pc.addPropertyListener(
                                "alpha",
                                ActionCallback17(lottieAlphaAction)
                            )
                        }
                        // The Lottie animator starts first with whatever duration createAnimator
                        // gave it. Only the image animator is explicitly set to 240 ms before it
                        // starts.
                        pc?.startMotion(true)
                        releasable?.setDuration(240L)
                        releasable?.startMotion(true)
                        // Text fade, vibration and sound run only when AvatarFlag is on; with the
                        // flag off, the reveal is silent and the text is left as is.
                        if (AvatarFlag.isEnabled()) {
                            val context3 = assem.getContext()
                            if (context3 != null) {
                                val textView = viewHolder.textView
                                val pc2 = assem.createAnimator(
                                    context3, textView, StoryThoughtAvatarGeneratedFragment.createAnimationSpecs(
                                        Pair(1.0f, 0.0f), Pair(1.0f, 0.0f)
                                    )
                                )
                                if (pc2 != null) {
                                    // This action gets both the animator and the holder, unlike
                                    // the image and Lottie actions, which get only the holder.
                                    val textAlphaAction = AwS406S0200000_12(pc2, viewHolder, 73)
                                    pc2.addPropertyListener(
                                        "alpha",
                                        ActionCallback17(textAlphaAction)
                                    )
                                    pc2.startMotion(true)
                                }
                            }
                            val context4 = assem.getContext()
                            if (context4 != null) {
                                VibratorHelper2(context4).playPattern(2)
                            }
                            // Sound plays only when the fragment marks it ready and a player
                            // exists. A clip that is already playing is rewound instead of started
                            // again.
                            if (assem.isSoundReady) {
                                assem.mediaPlayer?.let {
                                    try {
                                        if (it.isPlaying) {
                                            assem.mediaPlayer?.seekTo(0)
                                            // These returns leave hk entirely, which is harmless
                                            // because nothing follows the sound step.
                                            return
                                        } else {
                                            assem.mediaPlayer?.start()
                                            return
                                        }
                                    } catch (e: IllegalStateException) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Each reporter lookup may return null, and then the event is silently dropped.
                val sel = (this.target as AwemeCoverPresenter).getCoverEventReporter()
                sel?.report("show_profile")
            }
            2 -> {
                val sel4 = (this.target as AwemeCoverPresenter).getCoverEventReporter()
                // Kind 2 marks the reporter's mode as "static" before reporting "show_cover", so
                // that event carries the mode; kinds 1 and 3 report "show_profile" without
                // touching the mode.
                sel4?.mode = "static"
                val sel5 = (this.target as AwemeCoverPresenter).getCoverEventReporter()
                sel5?.report("show_cover")
            }
            3 -> {
                val sel3 = (this.target as AwemeCoverPresenter).getCoverEventReporter()
                sel3?.report("show_profile")
            }
            4 -> {
                // The safe cast turns a non-animated or missing drawable into null, which is still
                // stored, replacing any earlier drawable on the assem.
                val drawable = extra as? AnimatedDrawable2
                val assem3 = this.target as RssIntroAssem
                assem3.drawable = drawable
                drawable?.start()
                val assem5 = this.target as RssIntroAssem
                val drawable3 = assem5.drawable
                // The drawable is read back from the assem, so the end listener is attached only
                // when a drawable was actually stored.
                drawable3?.LLJJIJI = AnimationEndListener(assem5)
            }
            else -> {
                super.hk(imageUrl, view, imageSize, extra)
            }
        }
    }
}
