/*
 * Runs the popup's show sequence. It calls onShow, then calls delayAfterLayout on each panel that
 * will appear and then on the mask container and the popup. After that it applies the panel state
 * and plays all fade and scale animations together as one set. Each panel grows from 0.8 to full
 * size around a pivot chosen from the alignment mode. The backdrop, overlay and mask fade toward
 * 0.85 alpha. The combined set is stored as the popup's current animator.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View.VISIBLE
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig

class PopupShowCoroutine(
    private val config: LongPressConfig,
    private val onShow: () -> Unit,
    private val popup: IMMovingLongPressPopup,
    private val actions: List<*>,
    private val alignment: AlignmentMode,
) {
    suspend fun showPopup() {
        with(popup) {
            val showEmojiPanel = config.reactionConfig.showEmojiPanel
            onShow()
            // Layout steps only run for panels that will animate; the pivot below reads
            // panel.width, which is zero until the panel has been laid out.
            if (showEmojiPanel) reactionSelectionPanel.delayAfterLayout()
            if (actions.isNotEmpty()) actionPanel.delayAfterLayout()
            applyPanelState(config.itemView, showEmojiPanel, config.movingLongPressPanelConfig)
            listOf(maskViewContainer, popup).forEach { it.delayAfterLayout() }
            val animatorSet = AnimatorSet()
            val alignmentMode = alignment
            val listOfAnimations =
                mutableListOf<android.animation.Animator>()
            if (showEmojiPanel) {
                val panel = reactionSelectionPanel
                // Places the panel's scale pivot according to the popup alignment
                val placePanel = {
                    panel.pivotX = when (alignmentMode) {
                        // Each alignment sets a horizontal pivot: a 300 px wide panel gets pivotX
                        // 300 for RIGHT and 150 for CENTER, and a pivotY of 0 makes it grow
                        // downward from its top edge.
                        AlignmentMode.LEFT -> 0f
                        AlignmentMode.RIGHT -> panel.width.toFloat()
                        AlignmentMode.CENTER -> panel.width / 2f
                    }
                    panel.pivotY = 0f
                }
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(panel, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(panel, "scaleX", 0.8f, 1f),
                        ObjectAnimator.ofFloat(panel, "scaleY", 0.8f, 1f),
                    )
                    // The first callback handed to listener shows the panel and sets its pivot
                    // from the now-known width; onActionStart below also makes it visible.
                    addListener(
                        listener({
                            panel.visibility = VISIBLE
                            placePanel()
                        }, {}),
                    )
                    addListener(onActionStart { panel.visibility = VISIBLE })
                    interpolator = InterpolatorFactory.getScaleInterpolator()
                }.apply {
                    listOfAnimations.add(this)
                }
            }
            // The action panel gets the same fade and scale treatment, but only when there is at
            // least one action.
            if (actions.isNotEmpty()) {
                val panel = actionPanel
                // Places the panel's scale pivot according to the popup alignment
                val placePanel = {
                    panel.pivotX = when (alignmentMode) {
                        AlignmentMode.LEFT -> 0f
                        AlignmentMode.RIGHT -> panel.width.toFloat()
                        AlignmentMode.CENTER -> panel.width / 2f
                    }
                    panel.pivotY = 0f
                }
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(panel, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(panel, "scaleX", 0.8f, 1f),
                        ObjectAnimator.ofFloat(panel, "scaleY", 0.8f, 1f),
                    )
                    addListener(
                        listener({
                            panel.visibility = VISIBLE
                            placePanel()
                        }, {}),
                    )
                    addListener(onActionStart { panel.visibility = VISIBLE })
                    interpolator = InterpolatorFactory.getScaleInterpolator()
                }.apply {
                    listOfAnimations.add(this)
                }
            }
            // Each ofFloat here is given only an end value, so backdrop and overlay fade from
            // their current alpha to 0.85.
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(backgroundView, "alpha", 0.85f),
                    ObjectAnimator.ofFloat(overlayView, "alpha", 0.85f),
                )
                this.duration = 200L
                interpolator = InterpolatorFactory.getFadeInterpolator()
            }.apply {
                listOfAnimations.add(this)
            }
            // The mask alone fades from fully transparent and becomes visible through its listener
            // callback.
            ObjectAnimator.ofFloat(maskViewContainer, "alpha", 0f, 0.85f).apply {
                addListener(
                    listener({ maskViewContainer.visibility = VISIBLE }, {}),
                )
            }.apply {
                listOfAnimations.add(this)
            }
            animatorSet.addListener(listener({ setViewVisible() }, {}))
            animatorSet.playTogether(listOfAnimations)
            // Setting the duration on the outer set gives every child animation 200 ms, overriding
            // any duration a child set itself.
            animatorSet.duration = 200L
            // Nothing animates until 200 ms after start() is called.
            animatorSet.startDelay = 200L
            animatorSet.start()
            currentAnimator = animatorSet
        }
    }
}
