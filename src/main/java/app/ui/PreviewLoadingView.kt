/*
 * An overlay that inflates its layout and consumes every touch that reaches it. Assigning
 * `dataChannel` subscribes a handler for `PreviewGoLiveLoadingEvent`.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.broadcast.PreviewGoLiveLoadingEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS579S0100000_17

class PreviewLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Must be assigned before `dataChannel`, because the setter passes it to `observeEvent`. Each
     * non-null assignment calls `observeEvent` again.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var dataChannel: DataChannel? = null
        set(value) {
            field = value
            value?.observeEvent(
                lifecycleOwner,
                PreviewGoLiveLoadingEvent::class.java,
                AwS579S0100000_17(this, 489)
            )
        }

    init {
        inflate(context, R.layout.hf8, this)
    }

    /**
     * Returns true without calling super, so neither child views nor `onTouchEvent` see the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
