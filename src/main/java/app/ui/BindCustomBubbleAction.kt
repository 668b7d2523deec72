/*
 * Loads a custom message-bubble drawable on the IO dispatcher, then on the main thread either
 * applies it to the bubble or resets the bubble. Both the failure path and the success path end by
 * calling result with onFinish. Because that main-thread work is launched inside withContext, the
 * suspend call returns only after it finishes.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.im.ui.gradient.IMMessageBubbleUtils
import com.ss.android.ugc.aweme.models.MessageBubbleStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun IMMessageBubbleUtils.bindCustomBubble(
    bubbleView: View,
    style: MessageBubbleStyle,
    isSelf: Boolean,
    resolver: ViewResolver,
    clb: View,
    onError: (e: Exception) -> Unit,
    onFinish: () -> Unit
) = withContext(Dispatchers.IO) {
    var drawable: Drawable? = null
    try {
        drawable = ChatCustomizeImageLoadHelperHolder.getHelper()?.loadBubbleDrawable(
            style,
            bubbleView.context,
            isSelf
        )
    } catch (e: Exception) {
        // onError runs on the IO dispatcher, before the reset is posted to the main thread.
        onError(e)
        launch(Dispatchers.Main.immediate) {
            resetBubbleDrawable(bubbleView, isSelf)
            result(style, bubbleView, onFinish)
        }
        // Leaves only the withContext block; the launched main-thread child still runs first.
        return@withContext
    }
    launch(Dispatchers.Main.immediate) {
        if (drawable != null) {
            resolver.setBgTopRightRadius(drawable, style)
            resolver.setBgBottomRightRadius(
                drawable,
                style,
                15F.dpToPx(bubbleView.resources.displayMetrics)
            )
            bubbleView.background = drawable
            // The negative margin of -4 dp applies only to left-to-right layouts where
            // resolver.isLeft is false.
            if (bubbleView.isLtr() && !resolver.isLeft) {
                bubbleView.updateLayoutParams<FrameLayout.LayoutParams> {
                    marginEnd = (-4F).dpToPx(bubbleView.resources.displayMetrics)
                }
            }
        } else {
            // Reached when the helper is null or the loader returned null; unlike the error path,
            // no isSelf flag is passed.
            resetBubbleDrawable(bubbleView)
        }
        result(style, clb, onFinish)
    }
}
