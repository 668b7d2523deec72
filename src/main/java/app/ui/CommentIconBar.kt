/*
 * Manages a row of photo, sticker and mention icons in a comment editor toolbar. createView
 * inflates the layout and caches the views in fields that bind and getVisibleIcons read, so it
 * must run first or those calls do nothing. bind hides the whole row when the aweme cannot be
 * commented on; otherwise it resets visibility, applies per-icon rules, trims the visible icons
 * down to maxVisible and attaches click listeners. getVisibleIcons reports the visible icons by
 * name.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.click.EditorToolbarClickListener
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS653S0100000_24

class CommentIconBar : CommentIconBinder {

    var iconLayout: LinearLayout? = null
    var photoIcon: TuxIconView? = null
    var stickerIcon: TuxIconView? = null
    var mentionIcon: TuxIconView? = null

    fun createView(context: Context): View {
        return ViewUtils.inflate(R.layout.a1e, ViewUtils.getLayoutInflater(context), null).also { root ->
            iconLayout = root.findViewById(R.id.jlk)
            photoIcon = root.findViewById(R.id.l5h)
            stickerIcon = root.findViewById(R.id.l09)
            mentionIcon = root.findViewById(R.id.ktd)
        }
    }

    override fun bind(aweme: Aweme?, maxVisible: Int, viewProvider: AFwS202S0000000_24, listener: AwS653S0100000_24) {
        val permited = aweme?.awemeControl?.let {
            // A missing aweme or awemeControl makes permited false, as does any failed permission
            // check.
            aweme != null && it.canComment() && CommentPermissionUtils.canComment(aweme) && !CommentPermissionUtils.isRestricted(aweme)
        } == true

        if (!permited) {
            // 8 is View.GONE; no click listeners are attached on this path.
            iconLayout?.let { ViewUtils.setVisibility(8, it) }
            return
        }

        ToolbarIconBinder.bind(
            CommentInputConfig.isEnabled,
            iconLayout,
            mentionIcon,
            stickerIcon,
            photoIcon,
            null,
        )

        ViewVisibilityHelper.ensureVisible(iconLayout)
        ViewVisibilityHelper.ensureVisible(photoIcon)
        ViewVisibilityHelper.ensureVisible(stickerIcon)
        ViewVisibilityHelper.ensureVisible(mentionIcon)

        photoIcon?.let {
            // A missing region becomes "", which is then looked up in the region list like any
            // other value.
            val region = aweme?.region ?: ""
            val regionMatch = ArrayUtils.contains(region, RegionList.regions.value as Array<Any?>)
            // Photo shows only when AwemeGuard.check returns true and the region is not listed;
            // otherwise it is GONE.
            val canShow = BooleanUtils.isTrue(aweme?.let { AwemeGuard.check(it, false) }) && !regionMatch
            ViewUtils.setViewVisibility(it, if (canShow) 0 else 8)
        }

        if (CommentWithStickerExp.isEnabled()) {
            stickerIcon?.setIconRes(R.raw.icon_sticker_round)
        }

        if ((ExperimentSlots.mode.value as Number).toInt() == 1) {
            ViewVisibilityHelper.showView(mentionIcon)
        }

        // icons past the allowed count are hidden
        val visibleIcons = ArrayList<String>()
        iconLayout?.let { layout ->
            for (child in ViewChildren(layout, 5)) {
                if (child.visibility == View.VISIBLE) {
                    visibleIcons.add(child.id.iconName())
                }
                // The check runs after the count update, so a visible child is hidden once it
                // pushes the count past maxVisible: with maxVisible 2 and photo, sticker and
                // mention visible, mention is hidden, and so is every child after it.
                if (visibleIcons.size > maxVisible) {
                    ViewUtils.hideView(8, child)
                }
            }
        }

        // Listeners go on every non-null icon, including ones hidden above.
        arrayOf(photoIcon, stickerIcon, mentionIcon).forEach { view ->
            view?.let {
                ViewUtils.setOnClickListener(
                    EditorToolbarClickListener(listener, it, this, 0),
                    it,
                )
            }
        }
    }

    override fun getVisibleIcons(): String {
        val layout = iconLayout ?: return ""
        var result = ""
        for (child in ViewChildren(layout, 6)) {
            if (child.visibility == View.VISIBLE) {
                // No comma before the first name, so visible photo and mention icons give
                // "photo,mention".
                val separator = if (result == "") "" else ","
                result = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(result).append(separator).append(child.id.iconName()),
                )
            }
        }
        return result
    }

    companion object {
        fun Int.iconName(): String = when (this) {
            R.id.l5h -> "photo"
            // Follows the same experiment that swaps the sticker icon resource in bind.
            R.id.l09 -> if (CommentWithStickerExp.isEnabled()) "sticker" else "emoji"
            R.id.ktd -> "mention"
            else -> ""
        }
    }
}
