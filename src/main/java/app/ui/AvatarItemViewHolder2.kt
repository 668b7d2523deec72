/*
 * Shows an AvatarItem5 in an inflated list cell: a selection border, a progress ring capped at
 * 100, a delete icon and an alpha that dims disabled items. The bound item is kept in
 * itemView.tag, which both click handlers read at click time, so they report whatever was bound
 * last. bind compares the new item with the previous tag and reloads the image only when they
 * differ.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class AvatarItemViewHolder2(
    context: Context,
    parent: ViewGroup,
    private val onItemClick: (AvatarItem5) -> Unit,
    private val onIconClick: (AvatarItem5) -> Unit
) : EoyBaseViewHolder<AvatarItem5>(
    ViewUtils5.inflate(
        ViewUtils5.layoutInflater(context),
        R.layout.hc2,
        parent,
        false
    )
) {
    private val avatarView: AvatarView6
    private val borderView: View
    private val progressView: RowView
    private val deleteIcon: LiveIconView

    init {
        // Before the first bind the tag is not an AvatarItem5, so the safe cast yields null and
        // clicks do nothing.
        itemView.setOnClickListener { v ->
            (itemView.tag as? AvatarItem5)?.let { item ->
                onItemClick(item)
            }
        }

        // Values are converted from dp to pixels and truncated to whole pixels, so the 12dp radius
        // becomes an integral float.
        val borderDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(
                DisplayUtils3.dpToPx(BORDER_STROKE_WIDTH_DP).toInt(),
                ThemeAttributeResolver.resolveThemeResourceId(R.attr.c3s, context)
            )
            cornerRadius = DisplayUtils3.dpToPx(BORDER_CORNER_RADIUS_DP).toInt().toFloat()
        }

        avatarView = itemView.findViewById(R.id.ktl)
        borderView = itemView.findViewById<View>(R.id.bbf).apply {
            background = borderDrawable
        }
        // The lookup result is discarded.
        itemView.findViewById<View>(R.id.ku0)
        progressView = itemView.findViewById<RowView>(R.id.bau).apply {
            setStrokeWidth(DisplayUtils3.dpToPx(PROGRESS_STROKE_WIDTH_DP).toInt())
            // With a maximum of 100, item.progress is read on a 0 to 100 scale.
            setMaxProgress(100)
        }

        deleteIcon = itemView.findViewById<LiveIconView>(R.id.ktu).apply {
            val iconDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ThemeAttributeResolver.resolveThemeResourceId(R.attr.esn, context))
                // The array holds x and y radii for the top-left, top-right, bottom-right and
                // bottom-left corners in order. Only the top-right (12dp) and bottom-left (8dp)
                // corners are rounded.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    DisplayUtils3.dpToPx(ICON_CORNER_RADIUS_DP).toInt().toFloat(),
                    DisplayUtils3.dpToPx(ICON_CORNER_RADIUS_DP).toInt().toFloat(),
                    0f, 0f,
                    DisplayUtils3.dpToPx(ICON_SMALL_CORNER_RADIUS_DP).toInt().toFloat(),
                    DisplayUtils3.dpToPx(ICON_SMALL_CORNER_RADIUS_DP).toInt().toFloat()
                )
            }
            background = iconDrawable

            // The debounced listener applies to the delete icon only; the whole-cell click above
            // is not debounced.
            ViewUtils5.setDebouncedClickListener(this) {
                (itemView.tag as? AvatarItem5)?.let { item ->
                    onIconClick(item)
                }
            }
        }
    }

    override fun bind(position: Int, data: Any?) {
        val item = data as AvatarItem5
        // Captured before the tag is overwritten so the image check at the end can compare old and
        // new.
        val lastBoundItem = itemView.tag

        itemView.tag = item

        ViewUtils5.setVisible(if (item.selected) View.VISIBLE else View.GONE, borderView)
        val isLoading = item.loading
        val currentProgress = item.progress

        with(progressView) {
            val oldVisibility = visibility
            val newVisibility = if (isLoading) View.VISIBLE else View.GONE
            visibility = newVisibility
            // Receives both the old and the new visibility of the progress view.
            AttachInfoRecomputeHelper.recomputeAttachInfo(oldVisibility, newVisibility, this)
        }
        // Progress is set even when the ring is hidden.
        progressView.setProgress(currentProgress)
        ViewUtils5.setVisibilityOf(deleteIcon, if (item.canDelete) View.VISIBLE else View.GONE)

        avatarView?.alpha = if (item.enable) ENABLED_ALPHA else DISABLED_ALPHA

        // Data class equality compares every field, so a progress change from 40 to 41 counts as a
        // new item and reloads the image. Rebinding an equal item skips the reload.
        if (lastBoundItem != item) {
            ImageLoader2.instance().load(item.imageModel).into(avatarView)
        }
    }

    /**
     * Sizes are in dp; alpha values are the opacities applied in bind.
     */
    companion object {
        private const val BORDER_STROKE_WIDTH_DP = 2f
        private const val BORDER_CORNER_RADIUS_DP = 12f
        private const val PROGRESS_STROKE_WIDTH_DP = 4f

        private const val ICON_CORNER_RADIUS_DP = 12f
        private const val ICON_SMALL_CORNER_RADIUS_DP = 8f

        private const val ENABLED_ALPHA = 1.0f
        private const val DISABLED_ALPHA = 0.6f
    }
}
