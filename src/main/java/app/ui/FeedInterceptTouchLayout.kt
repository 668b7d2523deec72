/*
 * A FrameLayout that, on each finger lift, reads event data stored in its view tags and reports
 * it, together with the hosting activity, to IFcpStayTimeService. It then passes every event on to
 * normal FrameLayout dispatch. A missing or wrongly typed tag reaches the service as null, and
 * isPublish becomes false unless its tag is exactly true.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.staytime.IFcpStayTimeService
import com.ss.android.ugc.tiktok.lite.R

class FeedInterceptTouchLayout @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                // Down and move events are not inspected; they go straight to dispatch below.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {

                }
                MotionEvent.ACTION_UP -> {
                    val eventName: String? = getTag(R.id.arr) as? String
                    val eventJson: String? = getTag(R.id.aru) as? String
                    val tag = getTag(R.id.ars)
                    val aweme = tag as? Aweme
                    val map = getTag(R.id.art) as? Map<String, String>?
                    val isPublish = getTag(R.id.arq) as? Boolean == true
                    // Without an activity nothing is reported, but the event is still dispatched.
                    val activity = FeedContextHost.findActivity(context)
                    if (activity != null) {
                        // The safe call skips the report when no implementation of the service is
                        // available.
                        pluggableSpi(IFcpStayTimeService::class.java)?.onTouchUp(
                            activity,
                            aweme,
                            eventName,
                            eventJson,
                            map,
                            isPublish,
                        )
                    }
                }
                else -> {}
            }
        }
        // Touch dispatch errors are logged and the event is treated as unhandled
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            FeedLogger.instance.error("FeedInterceptTouchLayout::dispatchTouchEvent", e)
            false
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
