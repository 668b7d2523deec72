package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * ViewHolder for a single avatar item.
 * Configures the RoundAvatarView's ring properties and size.
 */
class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The declared type is non-null, so construction throws if the layout has no view with this
     * id.
     */
    val avatarView: RoundAvatarView = itemView.findViewById(R.id.jdl)

    init {
        // Hide the secondary view if present
        itemView.findViewById<View>(R.id.jdm)?.let { setViewVisibility(View.GONE, it) }

        // Define ring width and gap in dp
        val ringWidth = 3.dpToPx()
        val ringGap = 3.dpToPx()

        avatarView.apply {
            // Apply ring width and gap
            this.ringWidth = ringWidth
            this.ringGap = ringGap

            // Refresh the view to apply changes
            invalidate()

            // Clears both start and end padding, whatever the layout direction.
            applyRtlPadding(endPadding = 0, startPadding = 0)

            // Set avatar size to 36dp x 36dp
            val params = layoutParams as ViewGroup.LayoutParams
            // The size is rounded to whole pixels. It overrides the size set in the layout, along
            // with the ring values above.
            params.width = 36.dpToPx().dimensionPixelSize()
            params.height = 36.dpToPx().dimensionPixelSize()
            applyLayoutParams(params)
        }
    }
}
