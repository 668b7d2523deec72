/*
 * Draws the avatar area on the left of an aggregated notice row, as either one avatar or a pair of
 * user avatars. init inflates the layout. Each child view is then reached through a FromXml
 * property that fills a nullable @JvmField backing field on first read. bindNotice saves the
 * notice's left UI info in leftUiInfo, wires click and accessibility handlers, and picks the
 * single or double layout from that info. onRouteOpened and getTrackingLabel read the same
 * leftUiInfo, so they only act after a bind.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinAggregateNotice
import com.ss.android.ugc.aweme.notification.aggregate.data.TemplateAggregateLeftUiInfo
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.tiktok.lite.R

class AggregateNoticeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AbsNoticeView(context, attrs, defStyleAttr) {
    @JvmField var notificationHeadDouble: ConstraintLayout? = null
    @JvmField var notificationHeadSingle: AvatarCellView? = null
    @JvmField var notificationHeadUser1: SmartAvatarImageView? = null
    @JvmField var notificationHeadUser2: SmartAvatarImageView? = null
    @JvmField var flNowAvatar: ProgressRingView? = null
    /**
     * Reset on every bindNotice. Null means the row shows an empty single avatar, sends no profile
     * click report and has no tracking label.
     */
    @JvmField var leftUiInfo: TemplateAggregateLeftUiInfo? = null

    // Each view is looked up on first access and cached afterwards.
    var flNowAvatarFromXml: ProgressRingView
        get() {
            var view = flNowAvatar
            if (view == null) {
                view = findViewById(R.id.hsq)
                flNowAvatar = view
            }
            // Throws if findViewById found nothing, for example when read before init has inflated
            // the layout.
            return view!!
        }
        set(value) {
            // Assigning replaces the cached view, so a later get returns it without searching
            // again.
            flNowAvatar = value
        }

    var notificationHeadDoubleFromXml: ConstraintLayout
        get() {
            var view = notificationHeadDouble
            if (view == null) {
                view = findViewById(R.id.otr)
                notificationHeadDouble = view
            }
            return view!!
        }
        set(value) {
            notificationHeadDouble = value
        }

    var notificationHeadSingleFromXml: AvatarCellView
        get() {
            var view = notificationHeadSingle
            if (view == null) {
                view = findViewById(R.id.ott)
                notificationHeadSingle = view
            }
            return view!!
        }
        set(value) {
            notificationHeadSingle = value
        }

    var notificationHeadUser1FromXml: SmartAvatarImageView
        get() {
            var view = notificationHeadUser1
            if (view == null) {
                view = findViewById(R.id.otu)
                notificationHeadUser1 = view
            }
            return view!!
        }
        set(value) {
            notificationHeadUser1 = value
        }

    var notificationHeadUser2FromXml: SmartAvatarImageView
        get() {
            var view = notificationHeadUser2
            if (view == null) {
                view = findViewById(R.id.otv)
                notificationHeadUser2 = view
            }
            return view!!
        }
        set(value) {
            notificationHeadUser2 = value
        }

    init {
        // Inflation has to come first, because every FromXml getter used below calls findViewById
        // on this view.
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.a6p, this, true)
        notificationHeadSingleFromXml.setRequestImgSize(ImageSizeHelper.sizeOf(101))
        val avatarImageView = notificationHeadSingleFromXml.avatarImageView
        AvatarBorderHelper.applyBorder(avatarImageView, AvatarBorderType.AVATAR, 0f)
        val headDouble = notificationHeadDoubleFromXml
        val headUser1 = notificationHeadUser1FromXml
        val headUser2 = notificationHeadUser2FromXml
        // One listener on the double container is given the container and both user avatars, so
        // all three are handled together when the pair is pressed.
        headDouble.setOnTouchListener(ColorFilterTouchListener(
                avatarView1 = headDouble,
                avatarView2 = headUser1,
                avatarView3 = headUser2
        ))
        AccessibilityHelper.setupAccessibility(this, AggregateNoticeHeaderView::onRouteOpened)
    }

    /**
     * Reports click_head only when the scheme URL opens a user profile and a first from-user
     * exists. Any other URL, a null info or an empty user list reports nothing.
     */
    override fun onRouteOpened() {
        val label = leftUiInfo?.schemeUrl
        // Comparing with == true treats a null URL as no match.
        if (label?.startsWith("aweme://user/profile/") == true) {
            val users = leftUiInfo?.fromUsers
            if (!users.isNullOrEmpty()) {
                val user = ListProtector.get(users, 0)
                if (user != null) {
                    val eventBuilder = EventBuilder()
                    eventBuilder.authorId = user.uid
                    eventBuilder.enterFrom = "notification_page"
                    eventBuilder.event = "click_head"
                    JSONObjectConverter.appendUserParams(eventBuilder, user)
                    // Falls back to an empty string when the user has no matched-friend data.
                    eventBuilder.extValue = user.matchedFriendStruct?.recType ?: ""
                    eventBuilder.report()
                }
            }
        }
    }

    /**
     * When a scheme URL exists, this opens it as a side effect and returns true. With no
     * leftUiInfo or no URL it does nothing and returns false.
     */
    override fun isTrackableView(view: View): Boolean {
        return getTrackingLabel(view)?.let {
            openSchemaUrl(it)
            true
        } ?: false
    }

    override fun getTrackingLabel(view: View): String? = leftUiInfo?.schemeUrl

    override fun bindNotice(notice: BulletinAggregateNotice, delegate: NoticeAdapterCallback?) {
        super.bindNotice(notice, delegate)
        // uiInfo is read only after super.bindNotice has run for this notice. The click and
        // accessibility wiring below is redone on every bind.
        leftUiInfo = uiInfo?.leftUiInfo
        ViewUtils.setClickListener(notificationHeadSingleFromXml, this)
        ViewUtils.setContainerClickListener(notificationHeadDoubleFromXml, this)
        AccessibilityHelper.setupAccessibility(notificationHeadSingleFromXml, IVerificationView.Companion::describeSingleHead)
        AccessibilityHelper.setupAccessibility(notificationHeadDoubleFromXml, IVerificationView.Companion::describeDoubleHead)

        // With left info, the single avatar is shown first and the double layout is hidden. The
        // branches on user count below may swap that.
        leftUiInfo?.let { info ->
            val flNowAvatar = flNowAvatarFromXml
            // The old visibility is captured before forcing VISIBLE, so the animator receives both
            // the old and the new state.
            val prevVisibility = flNowAvatar.visibility
            flNowAvatar.visibility = View.VISIBLE
            VisibilityAnimator.animateVisibility(prevVisibility, View.VISIBLE, flNowAvatar)
            ViewUtils.setVisibility(notificationHeadSingleFromXml, View.VISIBLE)
            ViewUtils.applyVisibility(View.GONE, notificationHeadDoubleFromXml)
            
            // A null user list counts as empty.
            val fromUsers = info.fromUsers ?: listOf()
            // An explicit avatar image URL wins over any from-users. It is bound with no
            // verification data and -1 as the type, and the return leaves bindNotice without the
            // refresh call that the one-user branch makes.
            if (info.avatarImageUrl != null) {
                val userVerify = UserVerify(
                        info.avatarImageUrl,
                        null,
                        null,
                        -1
                )
                notificationHeadSingleFromXml.bindUser(userVerify, this.delegate?.enterInfo?.avatarSceneTag)
                return
            } else if (fromUsers.size == 1) {
                val user0 = ListProtector.get(fromUsers, 0)
                val avatarUrl = AvatarLoader3.resolveAvatarUrl(context, notificationHeadSingleFromXml, user0)
                val userVerify = UserVerify(
                        avatarUrl,
                        ListProtector.get(fromUsers, 0).customVerify,
                        ListProtector.get(fromUsers, 0).enterpriseVerifyReason,
                        ListProtector.get(fromUsers, 0).verificationType
                )
                notificationHeadSingleFromXml.bindUser(userVerify, this.delegate?.enterInfo?.avatarSceneTag)
                notificationHeadSingleFromXml.refresh()
            } else if (fromUsers.size > 1) {
                ViewUtils.setVisibility(notificationHeadSingleFromXml, View.GONE)
                ViewUtils.applyVisibility(View.VISIBLE, notificationHeadDoubleFromXml)
                val user0 = ListProtector.get(fromUsers, 0)
                val user1 = ListProtector.get(fromUsers, 1)
                val url0 = AvatarLoader3.resolveAvatarUrl(context, notificationHeadUser1FromXml, user0).toImageUrlModel()
                val url1 = AvatarLoader3.resolveAvatarUrl(context, notificationHeadUser2FromXml, user1).toImageUrlModel()
                // Each request gets the delegate's scene tag, the avatar options and the
                // customizations, and then its target view, before loadInto is called.
                val request0 = ImageRequestFactory.createRequest(url0).apply {
                    this.setSceneTag(this@AggregateNoticeHeaderView.delegate?.enterInfo?.avatarSceneTag)
                    AvatarLoader3.applyAvatarOptions(this)
                    ImageCustomizer.customize(this)
                    target = notificationHeadUser1FromXml
                }
                ViewUtils.loadInto(request0)
                val request1 = ImageRequestFactory.createRequest(url1).apply {
                    this.setSceneTag(this@AggregateNoticeHeaderView.delegate?.enterInfo?.avatarSceneTag)
                    AvatarLoader3.applyAvatarOptions(this)
                    ImageCustomizer.customize(this)
                    target = notificationHeadUser2FromXml
                }
                ViewUtils.loadInto(request1)
            } else {
                notificationHeadSingleFromXml.setUserData(null)
            }
        } ?: run {
            ViewUtils.setVisibility(notificationHeadSingleFromXml, View.VISIBLE)
            ViewUtils.applyVisibility(View.GONE, notificationHeadDoubleFromXml)
            notificationHeadSingleFromXml.setUserData(null)
        }
    }
}
