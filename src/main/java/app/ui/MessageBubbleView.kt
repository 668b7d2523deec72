/*
 * Builds a themed bubble that shows the current user's avatar, with a fallback view when there is
 * none, and a message count on a rounded, recolorable background. Child views are looked up lazily
 * and cached through the *FromXml properties. Assigning dataChannel subscribes the view to the
 * new-message count, network status and background color channels, and applies any color already
 * stored there. The init block inflates the layout, seeds the count and subscribes to a shared
 * signal on the main thread, keeping that subscription in subscriptions.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.broadcast.api.NetworkStatus
import com.bytedance.android.live.publicscreen.api.GameBackgroundColorChannel
import com.bytedance.android.live.publicscreen.api.NewMessageNumChannel
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import Y.AfS170S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

class MessageBubbleView(
    context: Context,
    val config: ActionCallback28
) : BaseBubbleView2(context), SharedSignalsProvider {

    private var _xml_tvCountNewMessage: ScalableTextView2? = null
    private var _xml_smallView: ConstraintLayout? = null
    private var _xml_tvCount: ScalableTextView2? = null

    /**
     * The getter looks up the view by id on first access and caches it; setting null clears the
     * cache so the next get looks it up again. The two properties below follow the same pattern.
     */
    var tvCountFromXml: ScalableTextView2?
        get() {
            if (this._xml_tvCount == null) {
                this._xml_tvCount =
                    findViewById<ScalableTextView2>(R.id.yo0)
            }
            return this._xml_tvCount
        }
        set(value) {
            this._xml_tvCount = value
        }

    var smallViewFromXml: ConstraintLayout?
        get() {
            if (this._xml_smallView == null) {
                this._xml_smallView =
                    findViewById<ConstraintLayout>(R.id.uz2)
            }
            return this._xml_smallView
        }
        set(value) {
            this._xml_smallView = value
        }

    var tvCountNewMessageFromXml: ScalableTextView2?
        get() {
            if (this._xml_tvCountNewMessage == null) {
                this._xml_tvCountNewMessage =
                    findViewById<ScalableTextView2>(R.id.yo_)
            }
            return this._xml_tvCountNewMessage
        }
        set(value) {
            this._xml_tvCountNewMessage = value
        }

    val activity: Context = context
    var iconWidth: Int = 24
    var smallHeight: Int = 30
    var leftPadding: Int = 3
    val subscriptions = DisposableBag()
    val iconView: ImageView?
    val avatarView: CutoutImageView2?
    var bubbleColor: Int = 0
    /**
     * Every assignment registers new observers with this view as owner; assigning null skips all
     * of them through the safe calls.
     */
    var dataChannel: DataChannel? = null
        set(dataChannel) {
            field = dataChannel
            this.dataChannel?.observe(
                NewMessageNumChannel::class.java,
                this, AwS579S0100000_17(this, 425)
            )
            this.dataChannel?.observe(
                NetworkStatus::class.java,
                this, AwS579S0100000_17(this, 424)
            )
            // The stored color is applied right away instead of waiting for the channel to change.
            val backgroundColor = this.dataChannel?.get(GameBackgroundColorChannel::class.java)
            if (backgroundColor != null) {
                applyBackgroundColor(backgroundColor)
            }
            this.dataChannel?.observe(
                GameBackgroundColorChannel::class.java, this, AwS579S0100000_17(this, 423)
            )
        }

    init {
        // Inflates into this view, using the unwrapped context themed for the current dark-mode
        // state.
        ViewUtils5.inflateLayout(
            R.layout.hr9,
            LiveThemeUtils.themeContext(
                ViewUtils5.unwrapContext(context),
                StaticInstanceHolder.instance.isDarkMode()
            ),
            this as android.view.ViewGroup
        )
        iconView = findViewById<ImageView>(R.id.l9m)
        val num = findViewById<View>(R.id.l58)
        avatarView = findViewById<CutoutImageView2>(R.id.j2r)
        // The count starts at "0". The !! requires the layout to contain this id, otherwise init
        // throws.
        tvCountFromXml!!.setText("0")
        subscriptions.add(
            StaticInstanceProvider2.signal
                .observeOn(UiSchedulers.mainThread())
                .subscribe(AfS170S0100000_17(this, 74), DefaultErrorHandler.INSTANCE)
        )
        // The fallback view starts hidden and is shown again only when no avatar image is found.
        num?.let { ViewHider.hide(it) }
        val user: CurrentUser2? = UserService.getInstance()?.user()?.currentUser
        val large = OptAvatarLargeUseSetting.enable()
        // A null user gives no image; otherwise avatarThumb is used when the setting is enabled
        // and avatarLarge when it is not.
        val imageModel: ImageModel? =
            if (user == null) null else (if (large) user.avatarThumb else user.avatarLarge)
        if (imageModel != null) {
            ImageLoader.load(this.avatarView, imageModel)
        } else {
            avatarView?.let { ViewHider.hide(it) }
            num?.let { ViewVisibility4.visible(0, it) }
        }
        // Mirrors the icon horizontally in right-to-left layouts.
        if (DisplayUtils3.isRtl()) {
            iconView?.let { ViewUtils5.setScaleX(it, -1.0f) }
        }
    }

    /**
     * Replaces the small view's background with a rectangle of 15 dp corner radius in the given
     * color; smallViewFromXml must resolve, or the !! throws.
     */
    fun applyBackgroundColor(color: Int) {
        // 创建圆角矩形背景
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = ViewHider.dpToPx(15)
            setColor(color)
        }
        smallViewFromXml!!.background = gradientDrawable

        // 更新图标颜色
        val icon = DisplayUtils3.getDrawableResource(R.drawable.dz7)
        icon?.setTint(color)
    }

}
