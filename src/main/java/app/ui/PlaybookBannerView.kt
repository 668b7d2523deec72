/*
 * Shows a top-right banner in one of two forms. Type 6 is a cover image with title and subtitle,
 * and type 7 is two stacked avatars, the current user's and a guest's. bindBanner formats and
 * places the texts before branching on type, so an unknown type returns false with the texts
 * already set. onEvent can later swap in a Playbook's cover and title, and getBannerView hands out
 * the bht child rather than the whole view.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.internal.AwS533S0100000_6

import webcast.data.TopRightBannerContainerComponent
import webcast.data.multi_guest_play.Playbook

/**
 * 剧本 / 头像 banner 视图。
 *
 * - type 6：显示封面图 + 标题 + 副标题
 * - type 7：显示当前用户与嘉宾的头像叠放
 *
 * 另外可通过 onEvent 接收 [Playbook] 刷新内容。
 */
class PlaybookBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BannerWidget {

    /**
     * Each getter runs findViewById on every access; nothing is cached.
     */
    private val subtitleView: TextView
        get() = findViewById(R.id.biq)
    private val avatarStack: AvatarStackView
        get() = findViewById(R.id.bhm)
    private val closeButton: ImageView
        get() = findViewById(R.id.bhq)
    private val playbookIcon: ImageView
        get() = findViewById(R.id.q6b)

    private val titleView: TextView
        get() = findViewById(R.id.bit)

    init {
        inflateView(R.layout.hew, this, true)
    }

    override fun bindBanner(
        dataChannel: DataChannel,
        bannerWidget: PreviewBannerWidget,
        data: TopRightBannerContainerComponent,
    ): Boolean {
        // Data with both texts absent is turned down at once. Otherwise each text is formatted,
        // and an empty one has its view hidden.
        if (data.titleText == null && data.subtitleText == null) {
            return false
        }
        val titleText = formatText(data.titleText, data.titleText?.defaultPattern)
        val subtitleText = formatText(data.subtitleText, data.subtitleText?.defaultPattern)

        if (subtitleText.isEmpty()) {
            subtitleView.setGone()
            // With no subtitle, the title may wrap to two lines.
            titleView.maxLines = 2
        } else {
            subtitleView.text = subtitleText
        }
        if (titleText.isEmpty()) {
            titleView.setGone()
        } else {
            titleView.text = titleText
        }
        // This check reads the views rather than the formatted strings, so text already present in
        // a view counts as content.
        if (titleView.text.isEmpty() && subtitleView.text.isEmpty()) {
            return false
        }

        when (data.type) {
            6 -> {
                // A corner radius of 0f falls back to DpConverter2.toDp(4), while 8f becomes
                // DpConverter2.toDp(8f). The result is passed as aspectRatio to loadPlaybookIcon.
                val radius = if (data.imageCornerRadius == 0f) DpConverter2.toDp(4)
                             else DpConverter2.toDp(data.imageCornerRadius)
                loadPlaybookIcon(data.image, radius)
            }

            7 -> {
                val extra = data.extra
                // An empty extra map leaves the avatar stack untouched but still returns true. The
                // stack becomes visible only when both the host avatar URL and a guest_avatar
                // entry exist, placed at slots 0 and 1.
                if (!extra.isEmpty()) {
                    avatarStack.setTotalCount(2)
                    avatarStack.setStacking(AvatarStackingOrder.LAST_ON_TOP)

                    val avatarThumb = UserService.getInstance().user().currentUser.avatarThumb
                    if (avatarThumb != null) {
                        val hostAvatarUrl = imageUrlList(avatarThumb)?.let { pickAvatarUrl(it) }
                        if (hostAvatarUrl != null) {
                            avatarStack.setAvatar(0, hostAvatarUrl, "")
                            extra["guest_avatar"]?.let { guestUrl ->
                                avatarStack.setAvatar(1, guestUrl, "")
                                avatarStack.setVisible()
                            }
                        }
                    }
                }
            }

            else -> return false
        }

        // Close button visibility follows hasCloseButton for both types.
        closeButton.apply { setCloseVisibility(if (data.hasCloseButton) View.VISIBLE else View.GONE) }
        return true
    }

    override fun setOnCloseClickListener(listener: View.OnClickListener?) {
        findViewById<View>(R.id.bhq)?.bindClickListener(listener)
    }

    override fun onShow() {}

    override fun onHide() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDetach() {}

    /**
     * eventId 为 6 且数据为 [Playbook]（且有内容）时，用剧本内容刷新 banner 并返回 true；否则返回 false。
     */
    override fun onEvent(eventId: Int, data: Any): Boolean {
        // Only event id 6 with a Playbook whose content is non-null is handled. The cover URL
        // serves as both the model's URL and its single-entry list. The title becomes the fixed
        // ww6 string, and the subtitle shows the playbook's title.
        if (eventId == 6 && data is Playbook) {
            data.content?.let { content ->
                val coverUrl = content.coverUrl
                loadPlaybookIcon(ImageModel(coverUrl, Collections.singletonList(coverUrl)), DpConverter2.toDp(4))
                titleView.text = getStringResource(R.string.ww6)
                subtitleView.text = content.title
                return true
            }
        }
        return false
    }

    override fun bindAction(bannerView: View, bannerInfoViewCallback: AwS533S0100000_6) {}

    /** 返回 R.id.bht 对应的容器视图 */
    override fun getBannerView(): View? = findViewById(R.id.bht)

    fun loadPlaybookIcon(iconModel: ImageModel?, aspectRatio: Float) {
        // A null model returns without making the icon visible. In right-to-left layouts the icon
        // goes through flipHorizontally(-1.0f) after the load request is issued.
        if (iconModel == null) return
        playbookIcon.setVisible()
        val request = ImageLoader2.getInstance().load(iconModel)
        request.scaleType = ImageView.ScaleType.CENTER_CROP
        request.rgb565Override = false
        request.withAspectRatio(aspectRatio)
        request.into(playbookIcon)
        if (isRtl()) playbookIcon.flipHorizontally(-1.0f)
    }
}
