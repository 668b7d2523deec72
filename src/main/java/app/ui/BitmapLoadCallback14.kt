/*
 * Counts finished bitmap loads, and once the count equals the expected count while the holder
 * still shows the bound message, sets the item's label and puts the item's content into the
 * holder's text view.
 */
package app.ui

import android.graphics.Bitmap

class BitmapLoadCallback14(
    val item: PublicAreaMessageItem,
    val counter: IntHolder,
    val expectedCounter: IntHolder,
    val holder: MessageViewHolder<*>
) : BitmapReadyCallback {
    val boundMessage: PublicAreaMessageItem = item

    override fun onBitmapReady(bitmap: Bitmap) {
        // Subtracting -1 adds one to the shared count.
        counter.element -= -1
        if (expectedCounter.element == counter.element && holder.currentMessage == boundMessage) {
            item.setLabel(
                if (item.isLabelEnabled() && item.getLabelSource() != null)
                    item.getLabelText()
                else
                    item.getDefaultLabel()
            )
            holder.contentView.setText(item.content)
        }
    }
}
