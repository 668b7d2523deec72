package app.ui

import Y.ACListenerS138S0100000_19
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friendstab.model.RepostUserNewContent
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS280S0000000_3
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS581S0100000_19

object RepostTipHelper {

    @JvmField
    val uiLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, AFwS196S0000000_19.`get$arr$`(530) as () -> Any?)
    @JvmField
    var popupStateMachine: PopupStateMachine? = null
    @JvmField
    var popup: Popup2? = null
    @Volatile
    @JvmField
    var isTipShown = false
    @Volatile
    @JvmField
    var displayCount = 0
    @Volatile
    @JvmField
    var lastDotCount = 0
    @Volatile
    @JvmField
    var maxDotCount = 0

    @JvmStatic
    fun shouldShowTip(): Boolean {
        if (isTipShown) return false
        val host = StateOwner.getHost() ?: return false
        val ability = FriendsTabAbilityProvider.getBottomTabLayoutAbility(AbilityLookup.getAbility(host, null))
        if (ability == null || !ability.isFriendsTabSelected()) return false
        val currentFeedId = StateOwner.getHost()?.let { FriendsTabAbilityProvider.getFriendsTabLayoutAbility(AbilityLookup.getAbility(it, null)) }?.getCurrentTabTag()
        if (currentFeedId == "REPOST_FEED") return false
        val response = FriendsNewContentManager.get().getLatestResponse()?.repostFeedResponse ?: return false
        val avatars = response.distinctAvatarList
        return !avatars.isNullOrEmpty()
    }

    @JvmStatic
    fun showTip(anchorView: View) {
        if (!shouldShowTip()) {
            popupStateMachine?.dismiss()
            return
        }
        if (popup?.isShowing == true) {
            popupStateMachine?.dismiss()
            return
        }
        val response = FriendsNewContentManager.get().getLatestResponse()?.repostFeedResponse
        val avatarList = response?.distinctAvatarList
        val content = avatarList?.getOrNull(0) as RepostUserNewContent?
        if (content == null) {
            popupStateMachine?.dismiss()
            return
        }
        val canClick = BooleanHolder()
        val builder = PopupBuilder2(anchorView.context)
        val avatar = content.user?.avatarThumb
        builder.params.contentView = LinearLayout(anchorView.context).apply {
            orientation = LinearLayout.HORIZONTAL
            ViewPaddingUtils.updatePadding(
                this,
                NumberUtils.round(DimenUtils.dp(8)),
                NumberUtils.round(DimenUtils.dp(8)),
                NumberUtils.round(DimenUtils.dp(8)),
                NumberUtils.round(DimenUtils.dp(8)),
                16
            )
            val avatarView = ImageView(context)
            addView(avatarView, LinearLayout.LayoutParams(NumberUtils.round(DimenUtils.dp(24)), NumberUtils.round(DimenUtils.dp(24))).apply {
                marginEnd = NumberUtils.round(DimenUtils.dp(6))
                gravity = Gravity.CENTER_VERTICAL
            })
            // Avatar is loaded as a circle, center-cropped
            val request = ImageRequestFactory.createRequest(ImageModelConverter.toImageUrlModel(avatar))
            val circleOptions = CircleOptions()
            circleOptions.roundAsCircle = true
            request.processor = CircleProcessor(circleOptions)
            request.imageView = avatarView
            request.scaleType = ImageScaleType.CENTER_CROP
            ViewUtils.load(request)
            addView(TuxTextView(context).apply {
                setTuxFont(61)
                setTextColorRes(R.attr.e5)
                setText(R.string.c6d)
                minWidth = NumberUtils.round(DimenUtils.dp(12))
                maxWidth = NumberUtils.round(DimenUtils.dp(234))
                layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            })
        }
        builder.params.anchorView = anchorView
        builder.params.animationStyles = AFwS280S0000000_3.`get$arr$`(15)
        builder.params.enterDuration = 300L
        builder.params.displayDuration = 3300L
        builder.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.du, anchorView.context))
        builder.params.position = PopupPosition.TOP
        builder.params.touchable = false
        builder.setAutoDismiss(true, ACListenerS138S0100000_19(canClick, 137))
        builder.setOnClick(AwS546S0100000_19(content, 2168))
        builder.setOnDismiss(AwS581S0100000_19(canClick, 657))
        popup = builder.build()
        popup?.show()
        isTipShown = true
    }
}
