/*
 * Feeds each emptyState value of the view into a FeedPanelCollector, which shares both reference
 * boxes, but only while the view's lifecycle is resumed.
 */
package app.ui

import Y.FeedPanelCollector

import android.view.ViewPropertyAnimator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.CommonFeedAssemInputView

suspend fun subscribeToFlipSendButton(
    view: CommonFeedAssemInputView,
    motionControllerRef: ValueBox<MotionController>,
    animatorRef: ValueBox<ViewPropertyAnimator>,
) {
    // The collection restarts on every resume and is cancelled below that state, so this call
    // suspends until the lifecycle is destroyed.
    view.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

        view.emptyState.collect(FeedPanelCollector(view, motionControllerRef, animatorRef, 3))
    }
}
