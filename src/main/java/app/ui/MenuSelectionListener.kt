/*
 * Forwards each selection change on a MessageMenuPopup's anchor to its position listener, then
 * acts on isSelected: true dismisses the balloon and shows the magnifier for start to end, false
 * repositions the balloon and dismisses the magnifier, each task on API 29 and up only.
 */
package app.ui

import android.os.Build

class MenuSelectionListener(
    val owner: MessageMenuPopup
) : SelectionChangeObserver {

    override fun onSelectionChanged(start: Int, end: Int, position: Int, isSelected: Boolean) {
        owner.positionListener?.onSelectionChanged(start, end, position, isSelected)

        if (isSelected) {
            owner.balloon.dismiss()

            owner.magnifierHolder?.let { holder ->
                val task = MagnifierShowTask(holder, start, end)
                // The magnifier is only available from API 29 on.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        task.invoke()
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // The guard matches updatePosition, which also returns at once without an anchor.
            if (owner.anchor != null) {
                owner.updatePosition()
            }
            owner.magnifierHolder?.let { holder ->
                val task = MagnifierDismissTask(holder)
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        task.invoke()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
