/*
 * Binds an inbox notice row once, at construction: the cover image, the cover click handler, an
 * optional title and a border around the cover.
 */
package app.ui

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.tiktok.lite.R

class InboxNoticeViewHolder(
    val rootView: View,
    model: UrlModel?,
    rawCoverUrl: String?,
    title: String?,
    clickListener: () -> Unit
) : RecyclerView.ViewHolder(rootView) {
    private val coverView by LazyFactory.create { rootView.findViewById<RemoteImageView>(R.id.cover) }
    private val titleView by LazyFactory.create { rootView.findViewById<TuxTextView>(R.id.title) }

    init {
        // A UrlModel takes priority over the raw URL, and with neither no image is loaded. The
        // scene tag is the third-page cover tag followed by @@inbox_notice.
        if (model != null) {
            ImageLoader.loadImage(coverView, model, null, null, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(AvatarScene.THIRD_PAGE.coverSceneTag)
                            .append("@@inbox_notice")
            ))
        } else if (rawCoverUrl != null && rawCoverUrl.isNotEmpty()) {
            ImageLoader.loadUri(coverView, rawCoverUrl, -1, -1)
        }
        ViewUtils.onClick(coverView) { clickListener() }
        // The title view is made visible only for a non-empty title. Otherwise its visibility
        // stays as the layout set it.
        title?.let {
            if (!TextUtils.isEmpty(it)) {
                ViewUtils.setTextViewVisibility(titleView, View.VISIBLE)
                titleView.text = it
                TextViewUtils.applyTextStyle(titleView, null)
            }
        }
        // The 2 dp border width is converted to pixels for the cover.
        AvatarBorderHelper.applyBorder(coverView, AvatarBorderType.AVATAR, DpConverter.dpToPx(2).toFloat())
    }
}
