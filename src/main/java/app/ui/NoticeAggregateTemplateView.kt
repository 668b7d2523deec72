/*
 * A notification view with a right-side card, made of a cover image, an invite button and a normal
 * action button. The constructor inflates the layout and wires clicks on the normal button and the
 * cover back to this view. bindNotice then shows or hides the cover and fills one of the two
 * buttons from the notice's right-side UI info. On a click, isTrackableView asks getTrackingLabel
 * for the clicked view's schema URL and opens it. rightUiInfo is written in bindNotice and read by
 * both click paths, so clicks before any bind find no URL.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinAggregateNotice
import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinInviteButtonData
import com.ss.android.ugc.aweme.notification.aggregate.data.TemplateAggregateRightUiInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * 带右侧卡片（封面或按钮）的聚合通知视图
 */
class NoticeAggregateTemplateView : AbsNoticeView {

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        null
    ) {
        // The layout is attached to this view, so the lazy child lookups below can only succeed
        // after this call.
        ViewUtils.inflate(ViewUtils.createActivityNotDestroyContext(context), R.layout.a6r, this, true)

        // 右侧按钮和右侧封面的点击由本 View 处理
        AccessibilityUtils.hideFromAccessibility(inviteButtonFromXml)
        // Both listeners point at this view, so their clicks go through getTrackingLabel and
        // isTrackableView.
        ViewUtils.setClickListener(normalButtonFromXml, this)
        ViewUtils.setTrackClickListener(rightNotificationCoverFromXml, this)
        // This throws if the inflated layout has no view with the cover id.
        rightNotificationCoverFromXml!!.setCornerRadius(DpConverter.dpToPx(10))
        AvatarBorderHelper.applyBorder(
            rightNotificationCoverFromXml,
            AvatarBorderType.AVATAR,
            DpConverter.dpToPx(2)
        )

        inviteButtonFromXml!!.setTuxFont(42)
        normalButtonFromXml!!.setTuxFont(42)
    }

    var inviteButtonFromXml: BulletinInviteButton? = null
        get() {
            // The first non-null lookup is cached in the backing field; a null result is not
            // cached, so the next access searches again.
            return field ?: findViewById<BulletinInviteButton>(R.id.kjr).also {
                field = it
            }
        }
    var normalButtonFromXml: ActionButton2? = null
        get() {
            return field ?: findViewById<ActionButton2>(R.id.or_).also {
                field = it
            }
        }
    var rightNotificationCoverFromXml: CornerRadiusSetter? = null
        get() {
            return field ?: findViewById<CornerRadiusSetter>(R.id.sx6).also {
                field = it
            }
        }

    /**
     * This is replaced on every bindNotice and is null when the notice carries no right-side info.
     */
    @JvmField
    var rightUiInfo: TemplateAggregateRightUiInfo? = null

    /**
     * The button id maps to the button's schemaUrl and the cover id maps to the info's schemeUrl;
     * any other view, or missing info, gives null.
     */
    override fun getTrackingLabel(view: View?): String? {
        if (view == null) {
            return null
        }
        return when (view.id) {
            R.id.or_ -> {
                rightUiInfo?.button?.schemaUrl
            }

            R.id.sx6 -> {
                rightUiInfo?.schemeUrl
            }

            else -> {
                null
            }
        }
    }

    override fun isTrackableView(view: View?): Boolean {
        if (view == null) {
            return false
        }
        return when (view.id) {
            R.id.or_, R.id.sx6 -> {
                // Opening the URL is a side effect of this check, so it returns true only after a
                // URL was found and opened; with no URL it returns false and opens nothing.
                return getTrackingLabel(view)?.also {
                    openSchemaUrl(it)
                } != null
            }

            else -> {
                false
            }
        }
    }

    override fun bindNotice(
        notice: BulletinAggregateNotice,
        callback: NoticeAdapterCallback?
    ) {
        // The base bind runs first because uiInfo, read on the next line, is taken from the base
        // class.
        super.bindNotice(notice, callback)
        rightUiInfo = uiInfo?.rightUiInfo
        val urlModel = rightUiInfo?.imageInfo
        // The cover is shown only when both the right-side info and its image are present;
        // otherwise it is hidden.
        if (rightUiInfo != null && urlModel != null) {
            VisibilityUtils.show(0, rightNotificationCoverFromXml)
            val request = ImageRequestFactory.createRequest(
                ImageUrlFactory.toImageUrlModel(urlModel)
            ).apply {
                setResize(RandomIds.ofSize(500))
                setSceneTag(delegate?.getEnterInfo()?.coverSceneTag)
                // The request targets the cover view, so the loaded image lands there.
                target = rightNotificationCoverFromXml
                ImageCustomizer.customize(this)
            }
            // The request is first passed to the avatar loader and then submitted.
            AvatarLoader.loadAvatar(request)
            ViewUtils.submitRequest(request)
        } else {
            rightNotificationCoverFromXml.hide()
        }
        rightUiInfo?.button?.also { button ->
            if (button.type == 5) {
                inviteButtonFromXml?.also { button2 ->
                    VisibilityUtils.show(0, button2)
                    // The button's extra JSON is parsed here, and the result can be null.
                    val bulletinInviteButtonData =
                        GsonHolder.fromJson(
                            button.buttonExtra,
                            BulletinInviteButtonData::class.java
                        )
                    // The invite button is bound only for a valid bbId. Missing subscription
                    // fields fall back to status -1 and false; otherwise the button is hidden.
                    if (bulletinInviteButtonData?.bbId.isValidId()) {
                        button2.bindData(
                            BulletinInviteConfig(
                                bulletinInviteButtonData!!.bbId ?: 0L,
                                context.findLifecycleOwner(),
                                bulletinInviteButtonData.subscriptionInfo?.subscribeStatus
                                    ?: -1,
                                bulletinInviteButtonData.subscriptionInfo?.noNeedFollowOnSubscribe
                                    ?: false,
                                bulletinInviteButtonData.channelOwnId,
                                0,
                                2,
                            )
                        )
                        // The tracker sends a "show_in_feed" event built from the subscription's
                        // tracking JSON and adds the inviting channel id it receives.
                        button2.callback.setTracker {
                            bulletinInviteButtonData.subscriptionInfo?.trackJson.asTrackParams()
                                .trackEvent("show_in_feed")
                                .setTrackerExtra(it.invitingChannelId)
                                .track()
                        }
                        button2.callback.setInviteClickListener {
                            // The URL is read when the click happens, so it comes from the latest
                            // bind and not from this one.
                            rightUiInfo?.button?.schemaUrl?.let {
                                openSchemaUrl(it)
                            }
                        }
                    } else {
                        button2.hide()
                    }
                }
            } else {
                ViewUtils.setClickListener(normalButtonFromXml, this@NoticeAggregateTemplateView)
                normalButtonFromXml!!.also { button2 ->
                    ViewUtils.setVisibility(button2, 0)
                    button2.setText(button.content)
                    // Type 2 gets variant 0; every other type except 5 gets variant 1.
                    if (button.type == 2) {
                        button2.setButtonVariant(0)
                    } else {
                        button2.setButtonVariant(1)
                    }
                }
            }
        }
    }

}
