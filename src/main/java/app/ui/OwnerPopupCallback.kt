/*
 * Handles focus events for a SelectMenuPopup: showing repositions it and dismisses its magnifier
 * on API 29 and up; dismissing closes popupWindow, and only a timed-out dismiss also removes the
 * scroll listener and clears the anchor's text observer.
 */
package app.ui

import android.os.Build

class OwnerPopupCallback(val owner: SelectMenuPopup) : FocusCallback {

    override fun onShow() {
        owner.updatePosition()
        owner.magnifierHolder?.let { holder ->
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
        owner.popupWindow.dismiss()
        if (openTimeout) {
            owner.scrollListener?.also { listener ->
                owner.recyclerView.removeOnScrollListener(listener)
            }

            owner.anchor?.textSelector?.textObserver = null
        }
    }
}
