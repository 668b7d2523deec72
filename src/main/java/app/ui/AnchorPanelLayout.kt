/*
 * A LinearLayout that inflates its content layout on the first bind and then, on each bind, builds
 * an anchor row from an AnchorCommonStruct and optional AnchorPanelExtraInfo. The row is added to
 * a container inside that layout. Title and subtitle prefer the extra info, while the icon prefers
 * the struct thumbnail.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.multi.ui.AnchorPanelExtraInfo
import com.ss.android.ugc.tiktok.lite.R

class AnchorPanelLayout : LinearLayout {
    var contentView: View? =  null

    fun bind(
        struct: AnchorCommonStruct,
        info: AnchorPanelExtraInfo?,
        onItemClick: () -> Unit,
        onButtonClick: () -> Unit
    ) {
        // The layout is inflated only on the first call, and later binds reuse the same
        // contentView.
        if (contentView == null) {
            contentView = inflateLayout(
                layout = R.layout.lz,
                inflater = layoutInflaterOf(context),
                viewRoot = this,
            )
        }

        contentView?.apply {
            val container = findViewById<ViewGroup>(R.id.aql)
            container?.run {
                // Each call adds a fresh row alongside any rows added by earlier calls.
                AnchorViewInflater.inflate(this@AnchorPanelLayout.context).apply {
                    // The downgrade icon is used only when the struct has no thumbnail.
                    setIcon(struct.thumbnail ?: info?.downgradeIcon.toIconRes())
                    setSubTitle(info?.subTitle ?: struct.description)
                    // Falls back to the struct keyword, then to an empty string when both are
                    // null.
                    title = info?.title ?: struct.keyword.orEmpty()
                    useTextStyleButton = info?.useTextStyleButton ?: false
                    setClickAction({ onItemClick() }, this)
                    buttonIcon = struct.getButtonIcon()
                    buttonOnClickListener = { onButtonClick() }
                    container.addView(this)
                }
            }
        }
    }

    constructor(context: Context): super(context, null, 0)
}
