/*
 * Applies one FloatingGuideState snapshot to the views and fields of an AutoPickFragment, and is
 * typed as a one-argument function so it can be passed wherever such a state callback is taken.
 * Each call first decides between error mode and normal mode from state.error, which sets the
 * error panel, glow animation, nav title and retry button. Only when there is no error does it
 * push items into the media adapter and pager, reconcile the phase stack in progressView, and
 * refresh the progress, action button, thumbnail, volume icon, single-image view and mute state.
 * The fragment's errorShown, items, currentPosition and imageTimer fields carry values from one
 * call into the next. Each nullable view reference is skipped when it is absent.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS364S0200000_5
import lambdas.AdapterPositionRunnable
import lambdas.FragmentClickListener
import lambdas.FragmentRunnable

/**
 * Every view this touches belongs to the wrapped fragment, so invoke must run on the thread that
 * owns those views.
 */
class AutoPickStateHandler(private val content: AutoPickFragment) : Function1<FloatingGuideState, Unit> {
    override fun invoke(state: FloatingGuideState) {
        // Switches between the error panel and the normal loading content.
        val wasErrorShown = content.errorShown
        content.errorShown = state.error != null

        // The animation view and the error panel always get opposite visibilities, so at most one
        // of the two is shown after each call.
        content.errorAnimationView?.visibility = if (content.errorShown) View.GONE else View.VISIBLE

        content.errorPanel?.visibility = if (content.errorShown) View.VISIBLE else View.GONE

        // A fresh NavTitle is set on every call, so leaving error mode clears the title to an
        // empty string instead of keeping the old one.
        content.navBar?.setNavTitle(NavTitle().apply {
            title = if (content.errorShown) content.getString(R.string.moq) else ""
        })

        if (content.errorShown) {
            // Play the error glow animation when a lottie path is available.
            val lottiePath: String? = state.lottiePath
            Logger.i("AutoPickLoadingContent", "startErrorGlowAnimation: lottieErrorGlow=${content.errorGlowView}, lottiePath=$lottiePath")
            // A null or blank path hides the glow view. Otherwise the player is set to loop and
            // autoplay before its source is set and play is called.
            if (lottiePath != null && !lottiePath.isBlank()) {
                val glowView = content.errorGlowView
                if (glowView != null) {
                    glowView.visibility = View.VISIBLE
                    val playerController = glowView.player
                    playerController.setLoop(true)
                    playerController.setAutoPlay(true)
                    playerController.setSrc(lottiePath)
                    playerController.play()
                    Logger.i("AutoPickLoadingContent", "startErrorGlowAnimation: player started")
                }
            } else {
                Logger.i("AutoPickLoadingContent", "startErrorGlowAnimation: lottiePath is blank, hiding view")
                content.errorGlowView?.visibility = View.GONE
            }

            // The compose view is hidden here, and the normal branch sets it again further down
            // once the error is gone.
            content.composeView?.visibility = View.GONE
            Logger.i(
                "AutoPickLoadingContent",
                "Showing error panel: canRetry=${state.canRetry}, error=${state.error}"
            )
            // While the error panel is up, the image timer is cancelled and its reference dropped,
            // the adapter's media is cleared, and the volume container is hidden.
            content.imageTimer?.cancel(null as java.util.concurrent.CancellationException?)
            content.imageTimer = null
            content.mediaAdapter?.clearMedia()
            content.volumeContainer?.visibility = View.GONE
            content.titleText?.setText(content.getString(R.string.mp2))
            // canRetry chooses between two button setups. One sets text, themed colours and a
            // listener built with 10. The other sets a different text, variant 1, size 2 and a
            // listener built with 11.
            if (state.canRetry) {
                content.subtitleText?.setText(content.getString(R.string.mp0))
                content.retryButton?.let { button ->
                    button.text = content.getString(R.string.moz)
                    // An attribute that fails to resolve falls back to 0 as its colour. The three
                    // resolved colours go, together with the button and 49, to the variant-change
                    // listener.
                    val yjColor: Int = ThemeColors.resolveAttr(R.attr.yj, button.context) ?: 0
                    button.setTextColor(yjColor)
                    val colors = IntArray(3)
                    val cpColor: Int = ThemeColors.resolveAttr(R.attr.cp, button.context) ?: 0
                    colors[0] = cpColor
                    val cbColor: Int = ThemeColors.resolveAttr(R.attr.cb, button.context) ?: 0
                    colors[1] = cbColor
                    val cdColor: Int = ThemeColors.resolveAttr(R.attr.cd, button.context) ?: 0
                    colors[2] = cdColor
                    button.setOnVariantChangedListener(AwS364S0200000_5(button, colors, 49))
                    button.setOnClickListener(FragmentClickListener(
                        content, 10
                    ))
                }
            } else {
                content.subtitleText?.setText(content.getString(R.string.mp1))
                content.retryButton?.let { button ->
                    button.text = content.getString(R.string.mq2)
                    button.setButtonVariant(1)
                    button.setButtonSize(2)
                    button.setOnClickListener(FragmentClickListener(
                        content, 11
                    ))
                }
            }
        } else {
            // Outside error mode the glow view is always hidden and its player is stopped and
            // cancelled, even if it never started.
            val glowView = content.errorGlowView
            if (glowView != null) {
                glowView.visibility = View.GONE
            }
            val errorPlayerController = content.errorGlowView?.player
            if (errorPlayerController != null) {
                errorPlayerController.stop()
                errorPlayerController.cancel()
            }
            // This runs only on the change from error to no error. The adapter is told that all
            // its data changed, and a FragmentRunnable built with 2 is posted to the pager so it
            // runs after the current pass.
            if (wasErrorShown) {
                Logger.i(
                    "AutoPickLoadingContent",
                    "Recovering from error state, restarting playback at position ${content.currentPosition}"
                )
                content.mediaAdapter?.notifyDataSetChanged()
                val vp2 = content.mediaPager
                if (vp2 != null) {
                    HandlerHook.viewPost(vp2, FragmentRunnable(content, 2))
                }
            }
        }

        // Everything below is skipped while an error is set, so items, phases, progress and mute
        // state keep whatever was last applied.
        if (state.error == null) {
            val items = state.items
            val mediaPosition = state.currentIndex
            // An empty item list leaves content.items, the adapter and the pager untouched instead
            // of clearing them.
            if (items.isNotEmpty()) {
                val wasEmpty = content.items.isEmpty()
                content.items = items
                content.mediaAdapter?.let { adapter ->
                    if (items.size == adapter.mediaItems.size) {
                        val hasChanged = ListUtils17.zip(items, adapter.mediaItems).any { (newItem, oldItem) ->
                            newItem.key != oldItem.key
                        }
                        if (hasChanged) {
                            Logger.i("AutoPick-MediaPreview", "Submit list: ${items.size} items")
                            adapter.mediaItems = items
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        Logger.i("AutoPick-MediaPreview", "Submit list: ${items.size} items")
                        adapter.mediaItems = items
                        adapter.notifyDataSetChanged()
                    }
                }
                content.mediaPager?.let { vp ->
                    content.mediaAdapter?.let { adapter ->
                        val targetOffscreenLimit = if (items.size > 3) 1 else 3
                        if (vp.offscreenPageLimit != targetOffscreenLimit) {
                            vp.offscreenPageLimit = targetOffscreenLimit
                        }
                        // A looping adapter is offset by one page. currentIndex 2 gives page 3
                        // when looping and page 2 when not.
                        val pageTarget = if (adapter.isLooping()) mediaPosition + 1 else mediaPosition
                        // The jump is skipped while a seek is pending, when the pager is already
                        // on the target, or when currentIndex is out of range. When it happens, it
                        // does not animate.
                        if (content.pendingSeek == null && vp.currentItem != pageTarget && mediaPosition < items.size) {
                            vp.setCurrentItem(pageTarget, false)
                        }
                        // Only the first non-empty list after an empty one resets currentPosition
                        // to 1 (looping) or 0 and posts an AdapterPositionRunnable for that
                        // position.
                        if (wasEmpty && items.isNotEmpty()) {
                            content.currentPosition = if (adapter.isLooping()) 1 else 0
                            HandlerHook.viewPost(vp, AdapterPositionRunnable(content.currentPosition, content, adapter, 1))
                        }
                    }
                }
            }

            val phases = state.phases
            Logger.i(
                "AutoPickLoadingContent",
                "Updating phase stack: ${phases.size} total"
            )
            val progressView = content.progressView
            if (progressView != null) {
                val stack = progressView
                // PENDING phases never enter the stack. The previous stack is kept so its size can
                // be compared against the new one below.
                val activatedPhases = ArrayList<PhaseState>()
                for (phase in phases) {
                    if (phase.status != PhaseStatus.PENDING) {
                        activatedPhases.add(phase)
                    }
                }
                val oldStack = stack.stack
                stack.stack = activatedPhases

                val filteredPhases = ArrayList<PhaseState>()
                for (phase in activatedPhases) {
                    if (phase.status != PhaseStatus.PENDING) {
                        filteredPhases.add(phase)
                    }
                }
                // Only the last two activated phases are reconciled. pendingCompletion is the
                // newest completed phase with no completion state that already has a view.
                // nextInProgress is the newest in-progress phase that has no view yet.
                val fadePhases = ListUtils17.lastN(2, filteredPhases)
                val itemViewsNames = stack.itemViews.keys
                val pendingCompletion: PhaseState? = fadePhases.lastOrNull { phase ->
                    phase.status == PhaseStatus.COMPLETED && !phase.hasCompletionState && phase.phaseName in itemViewsNames
                }
                var fadeOnlyHandoffPlan: FadeOnlyHandoffPlan? = null
                if (pendingCompletion != null) {
                    val nextInProgress = fadePhases.lastOrNull { phase ->
                        phase.status == PhaseStatus.IN_PROGRESS && phase.phaseName !in itemViewsNames
                    }
                    // A handoff plan is built only when both phases exist and their names differ,
                    // so rebuildStack can pass from the completed phase to the new one.
                    if (nextInProgress != null && nextInProgress.phaseName != pendingCompletion.phaseName) {
                        fadeOnlyHandoffPlan = FadeOnlyHandoffPlan(pendingCompletion.phaseName, nextInProgress.phaseName)
                    }
                }

                // The cases are tried in order. An empty old stack adds each phase and hides
                // completed ones other than the last. A handoff plan, or a stack that grew,
                // triggers a rebuild. Otherwise the existing views are updated in place. For
                // example, [COMPLETED A, IN_PROGRESS B] on an empty stack adds A hidden and B
                // shown.
                if (oldStack.isEmpty() && fadePhases.isNotEmpty()) {
                    fadePhases.forEachIndexed { index, phase ->
                        val shouldHide = phase.status == PhaseStatus.COMPLETED && index != fadePhases.size - 1
                        stack.addItem(phase, shouldHide, true, true)
                    }
                } else if (fadeOnlyHandoffPlan != null) {
                    stack.rebuildStack(fadePhases, fadeOnlyHandoffPlan)
                } else if (activatedPhases.size > oldStack.size) {
                    stack.rebuildStack(fadePhases, null)
                } else {
                    // Phases are matched to views by name, and phases without a view are skipped.
                    // Only the last phase's name keeps its bullet when completed.
                    val lastPhase: PhaseState? = ListUtils17.last(fadePhases)
                    fadePhases.forEach { phase ->
                        val phaseView = stack.itemViews[phase.phaseName]
                        if (phaseView != null) {
                            when (phase.status) {
                                PhaseStatus.COMPLETED -> {
                                    // A completed phase with no completion state whose view is not
                                    // yet completed is removed. Otherwise its view is animated
                                    // into completion, or finished through AnimatedListLayout if
                                    // it already shows completed.
                                    if (!phase.hasCompletionState && phaseView.status != PhaseStatus.COMPLETED) {
                                        stack.removeTask(phaseView)
                                    } else {
                                        val hideBullet = phase.phaseName != lastPhase?.phaseName
                                        if (phaseView.status != PhaseStatus.COMPLETED) {
                                            phaseView.bindStateAnimated(phase, hideBullet)
                                        } else {
                                            AnimatedListLayout.completeTask(phaseView, phase, hideBullet)
                                        }
                                    }
                                }
                                PhaseStatus.IN_PROGRESS -> {
                                    phaseView.bindState(phase)
                                    // During the final-message dwell only the last line is set as
                                    // the description; otherwise the messages are appended to what
                                    // is already shown.
                                    if (phase.messages.isNotEmpty() || phase.finalMessageDwellActive) {
                                        val isClearMode = phase.status == PhaseStatus.COMPLETED || phase.finalMessageDwellActive
                                        val lines = phase.messages
                                        if (lines.isNotEmpty() || isClearMode) {
                                            phaseView.descriptionView.visibility = View.VISIBLE
                                            if (isClearMode) {
                                                phaseView.descriptionView.setDescriptionLines(ListUtils17.last(lines))
                                            } else {
                                                phaseView.descriptionView.appendDescriptionLines(lines)
                                            }
                                        }
                                    }
                                }
                                PhaseStatus.PENDING -> {
                                    // no-op
                                }
                            }
                        }
                    }
                }
            }

            // Progress and the action button's visibility are applied on every non-error call.
            content.updateProgress(state.progress)
            val isConfigured = state.actionVisible
            content.actionButton?.let { btn ->
                btn.visibility = if (isConfigured) View.VISIBLE else View.GONE
            }

            // The volume container shows when there is media or a thumbnail. The thumbnail and the
            // volume icon are only updated while it is visible.
            val contentVisible = state.hasMedia || state.showThumbnail
            val cv = content.volumeContainer
            if (cv != null) {
                cv.visibility = if (contentVisible) View.VISIBLE else View.GONE
            }
            if (contentVisible) {
                if (state.showThumbnail) {
                    content.thumbnailView?.visibility = View.VISIBLE
                    state.thumbnailUrl?.let { url ->
                        content.thumbnailView?.let { iv ->
                            ImageLoader7.loadImage(iv, url, -1, -1)
                        }
                    }
                } else {
                    content.thumbnailView?.visibility = View.GONE
                }
                val muted = state.muted
                // The speaker icon follows muted and is drawn 20dp square.
                val iconRes = if (muted) {
                    R.raw.icon_speaker_x_mark_fill_ltr
                } else {
                    R.raw.icon_speaker_2_fill_ltr
                }
                val volumeIconView = content.volumeIconView
                if (volumeIconView != null) {
                    volumeIconView.setTuxIcon(IconDrawableBuilder().apply {
                        this.iconRes = iconRes
                        width = pixelSize(dp(20))
                        height = pixelSize(dp(20))
                        tintColor = -1
                    })
                }
            }

            val currentItems = state.items
            // Single-image mode means exactly one item that is not a video, and only then is the
            // compose view shown. Reading index 0 is reached only after the size check.
            val isSingleImage = currentItems.size == 1 && !ListProtector.get(currentItems, 0).isVideo
            Logger.i(
                "AutoPickLoadingContent",
                "updateSingleImageMode: items=${currentItems.size}, isSingleImage=$isSingleImage"
            )
            content.composeView?.let { composeView ->
                composeView.visibility = if (isSingleImage) View.VISIBLE else View.GONE
            }

            val lottiePath = state.lottiePath
            // A null lottiePath leaves progressView's current path unchanged. A blank one is
            // passed through, unlike the glow view, which treats blank as absent.
            if (lottiePath != null) {
                content.progressView?.let { pv ->
                    pv.setLottiePath(lottiePath)
                }
            }

            // Audio is muted when a thumbnail is shown or muted is set. The flag is stored on the
            // adapter and applied at once to every holder's renderer, and holders without a player
            // or renderer are skipped.
            val shouldMuteAudio = state.showThumbnail || state.muted
            content.mediaAdapter?.let { adapter ->
                adapter.globalMuted = shouldMuteAudio
                Logger.i(
                    "AutoPick-MediaPreview",
                    "Set global video muted: $shouldMuteAudio"
                )
                adapter.holders.values.forEach { holder ->
                    if (shouldMuteAudio) {
                        holder.player?.renderer?.mute()
                    } else {
                        holder.player?.renderer?.unmute()
                    }
                }
            }
        }
    }
}
