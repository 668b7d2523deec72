package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS240S0000000_14

/**
 * 快速分享浮层中的单项：头像或渠道图标，以及名称。
 */
internal class QuickShareItemView(
    context: Context
): FrameLayout(context, null, 0) {

    private val inflated: View = View.inflate(context, R.layout.cp5, this)
    val nameView = inflated.findViewById<TextView>(R.id.jwn)
    val iconContainer = inflated.findViewById<FrameLayout>(R.id.jyw)
    val avatarView = inflated.findViewById<AvatarImageView>(R.id.jwm)
    val repostIconView = inflated.findViewById<MatchAnimationView>(R.id.am1)

    internal fun setAvatar(model: UrlModel) {
        avatarView.loadWithOptions(
            model.toImageUrlModel(),
            callback = AFwS240S0000000_14.`get$arr$`(632)
        )
    }

    internal fun setIcon(drawable: Drawable) {
        avatarView.setImageDrawable(drawable)
    }

    internal fun setRepostIcon(function: (View, Boolean) -> Unit) {
        ViewUtils.changeVisibility(avatarView, View.GONE)
        val visibility = repostIconView.visibility
        repostIconView.visibility = View.VISIBLE
        ViewVisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, repostIconView)
        function.invoke(iconContainer, false)
    }

    internal fun setUsername(s: String) {
        nameView.text = s
    }
}
