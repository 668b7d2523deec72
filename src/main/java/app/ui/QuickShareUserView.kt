/*
 * Horizontal row that shows a contact avatar, a fixed share-tips string and the contact's name.
 * bind measures both texts against the width it is given and splits the width left after the
 * avatar. It ellipsizes whichever text does not fit on one line, then loads the avatar. The
 * contact is stored at the end, where the click listener reads it back through bindContactData.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.tiktok.lite.R

class QuickShareUserView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Stays null until the first bind finishes and is only set by bind.
     */
    var bindContactData: IMContact? = null
        private set
    /**
     * Falls back to white when the theme attribute does not resolve.
     */
    private val textColor = resolveAttrColor(R.attr.e5, context) ?: Color.WHITE
    private val tipsView: TextLayoutView?
    private val usernameView: TextLayoutView?
    private val lazyAvatarLoader: Lazy<IDMAvatarLoader> = lazy { QuickShareManager.createDMAvatarLoader() }
    private val avatarLoader: IDMAvatarLoader
        get() = lazyAvatarLoader.value
    val avatarView: SmartAvatarImageView

    init {
        ViewInflater.inflate(context, R.layout.cv3, this)
        // Inflates the layout into this view before looking up its children. The two text views
        // are nullable, and later calls on them are skipped when they are missing.
        tipsView = findViewById(R.id.x9v)
        usernameView = findViewById(R.id.username)
        gravity = Gravity.CENTER_VERTICAL
        avatarView = findViewById(R.id.b9_)
    }

    fun bind(remainParentWidth: Int, contact: IMContact) {
        val isUser = contact is IMUser
        // Users get their name through UserNicknames, and conversations use displayName. Any other
        // contact, or a null name, becomes an empty string.
        val nameText: String = when(contact) {
            is IMUser -> UserNicknames.resolveDisplayName(
                contact,
                contact.displayName
            )
            is IMConversation -> {
                contact.displayName
            }
            else -> ""
        }.orEmpty()

        // For example, a remaining width of 400 caps the tips at 220.
        val maxTipsDisplayLength = (remainParentWidth * 0.55).toInt() //消息最多占宽度的55%

        val tipsLayoutBuilder = TextLayoutCreator().apply {
            setTextSize(62)
            setText(shareTips)
            setTextColor(textColor)
        }
        val tipsLayoutWidth = tipsLayoutBuilder.build().width
        val usernameLayoutBuilder = TextLayoutCreator().apply {
            setTextSize(62)
            setText(nameText)
            setTextColor(textColor)
        }
        val usernameLayoutWidth = usernameLayoutBuilder.build().width

        val avatarSize = DpConverter2.dp(20)
        val avatarPadding = DpConverter2.dp(4)
        // Pixel width taken by the avatar: its size plus padding on both sides.
        val avatarSpace = DimensionUtils2.toPx(avatarPadding) * 2 + DimensionUtils2.toPx(avatarSize)
        // Split the width left beside the avatar between the tips and the username
        val (finalTipsSpace, finalUsernameSpace) = when {
            // The tips are too wide. Example with remain 400, cap 220 and avatarSpace 56: a
            // 300-wide tips text with a 150-wide name gives (220, 124). With a 100-wide name it
            // gives (min(244, 300) = 244, 100).
            tipsLayoutWidth > maxTipsDisplayLength -> {
                if (usernameLayoutWidth > remainParentWidth - avatarSpace - maxTipsDisplayLength) {
                    maxTipsDisplayLength to remainParentWidth - avatarSpace - maxTipsDisplayLength
                } else {
                    (remainParentWidth - avatarSpace - usernameLayoutWidth).coerceAtMost(tipsLayoutWidth) to usernameLayoutWidth
                }
            }
            // The tips fit, but the name does not. For example, tips 120 and name 300 give (120,
            // 224).
            usernameLayoutWidth > (remainParentWidth - tipsLayoutWidth - avatarSpace) -> {
                tipsLayoutWidth to (remainParentWidth - tipsLayoutWidth - avatarSpace).coerceAtMost(usernameLayoutWidth)
            }
            else -> {
                tipsLayoutWidth to usernameLayoutWidth
            }
        }
        QuickShareLogger.log(
            "QuickShareUserView",
            "after calculate==>\n  remainParentWidth=$remainParentWidth maxTipsDisplayLength=$maxTipsDisplayLength avatarSpace=$avatarSpace \n  " +
                    "tipsLayoutWidth=$tipsLayoutWidth finalTipsSpace=$finalTipsSpace\n  usernameLayoutWidth=$usernameLayoutWidth userNameMinWidth=${(remainParentWidth - avatarSpace - maxTipsDisplayLength)} finalUsernameSpace=$finalUsernameSpace"
        )
        tipsView?.setTextLayout(
            if (tipsLayoutWidth == finalTipsSpace) {
                tipsLayoutBuilder.build()
            } else {
                tipsLayoutBuilder.setWidth(finalTipsSpace).params.ellipsize = TextUtils.TruncateAt.END
                tipsLayoutBuilder.setMaxLines(1) // 消息压在一行
                tipsLayoutBuilder.build()
            }
        )
        usernameView?.setTextLayout(
            if (usernameLayoutWidth == finalUsernameSpace) {
                usernameLayoutBuilder.build()
            } else {
                usernameLayoutBuilder.setWidth(finalUsernameSpace).params.ellipsize = TextUtils.TruncateAt.END
                usernameLayoutBuilder.setMaxLines(1)
                usernameLayoutBuilder.build()
            }
        )
        // User avatars use a default placeholder resource and have retry disabled. A conversation
        // avatar is requested only when it has at least one URL. When it has none, no request is
        // made.
        if (isUser) {
            ImageRequestHelper3.requestImageWithDefaults(
                imageRequest = AvatarImageUtils.buildSizedAvatarRequest(avatarView, contact.displayAvatar.toImageUrlModel(), 2130971891, 24,
                    ).apply { cacheStrategy = PhotoSizeMode.SMALL },
                callerId = "QuickShareUserView:byUser",
                uidForDebug = contact.uid,
                loadingDrawableId = 0, disableRetry = true
            )
        } else {
            if (contact is IMConversation) {
                contact.displayAvatar?.let { avatar ->
                    if ((avatar.urlList?.count() ?: 0) > 0) {
                        ImageRequestHelper3.requestImageInternal(
                            imageRequest = AvatarImageUtils.buildSizedAvatarRequest(avatarView, avatar.toImageUrlModel(), 0, 28,
                                ).apply { cacheStrategy = PhotoSizeMode.SMALL },
                            callerId = "QuickShareUserView:byConversation"
                        )
                    }
                }
            }
        }
        bindContactData = contact
    }

    private val shareTips: CharSequence
        get() = context.getString(R.string.qtm)
}
