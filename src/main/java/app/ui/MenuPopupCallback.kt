/*
 * Handles focus events for a MessageMenuPopup: showing repositions it and dismisses its magnifier
 * on API 29 and up, while dismissing closes the balloon.
 */
package app.ui

import android.os.Build
import androidx.recyclerview.widget.RecyclerView

class MenuPopupCallback(
    val popup: MessageMenuPopup,
    val scrollListener: ScrollListenerBase?,
    val recyclerView: RecyclerView
) : FocusCallback {

    override fun onShow() {
        popup.updatePosition()
        popup.magnifierHolder?.let { holder ->
            val task = MagnifierDismissTask(holder)
            // The magnifier is only available from API 29 on.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    task.invoke()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onDismiss(openTimeout: Boolean) {
        popup.balloon.dismiss()
        // Only a timed-out dismiss detaches the scroll listener and clears the anchor's text
        // observer; other dismissals leave both attached.
        if (openTimeout) {
            scrollListener?.also { listener ->
                recyclerView.removeOnScrollListener(listener)
            }

            popup.anchor?.textSelector?.textObserver = null
        }
    }
}
