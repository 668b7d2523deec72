/*
 * Lays out one horizontal row with an avatar of size 16 and single-line, end-ellipsized text, and
 * binds it to a BulletinCommentContentItem. bind always stores the latest item, abilities and
 * subscribe type. It then skips redrawing when the name, content, avatar URI, color, kind and
 * enable flag all equal the values cached by the previous full bind.
 * BulletinCommentSection.recycleViews clears those caches before pooling, so a reused row always
 * redraws. Text color comes from the item's text model when one is present, otherwise from one of
 * two theme attributes.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.CommentTotalClickListener
import kotlin.jvm.internal.AwS590S0100000_28

/**
 * Avatar + text comment row inside a bulletin card.
 * Reused from BulletinViewPools.commentPool.
 */
class BulletinCommentView(context: Context) : LinearLayout(context) {
    val avatarView: AvatarView5
    val textView: com.bytedance.tux.input.TuxTextView

    /**
     * These are refreshed on every bind, even when drawing is skipped, so later reads see the
     * latest item and abilities.
     */
    var currentItem: BulletinCommentContentItem? = null
    var commentAbility: BulletinCommentAbility? = null
    var commonAbility: BulletinCommonAbility? = null
    var profileSubscribeType: Int = 0
    /**
     * Values from the last full bind. cachedCreator holds the isEnable flag, and a change to the
     * name alone still forces a redraw even though the name is not displayed.
     */
    var cachedName: String? = null
    var cachedText: String? = null
    var cachedUri: String? = null
    var cachedColor: String? = null
    var cachedType: String? = null
    var cachedCreator: Boolean? = null

    init {
        orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(-2, -2)
        ViewSetup.prepare(this)
        this.layoutParams = layoutParams
        gravity = Gravity.CENTER_VERTICAL

        avatarView = AvatarView5(context).apply {
            size = 16
            attachLayoutParams(LinearLayout.LayoutParams(-2, -2))
        }
        addView(avatarView)

        textView = com.bytedance.tux.input.TuxTextView(context).apply {
            val params = LinearLayout.LayoutParams(-2, -2)
            params.marginStart = roundToPx(numberToPixels(6))
            applyMarginParams(params)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTuxFont(61)
            addView(this)
        }

        runWhenAttached(CommentTotalClickListener(this, 5), this)
        bindClick(AwS590S0100000_28(this, 28))
    }

    fun bind(
        item: BulletinCommentContentItem,
        commentAbility: BulletinCommentAbility?,
        commonAbility: BulletinCommonAbility?,
        isEnable: Boolean,
        profileSubscribeType: Int
    ) {
        this.commentAbility = commentAbility
        this.commonAbility = commonAbility
        this.profileSubscribeType = profileSubscribeType
        currentItem = item
        // The light image URI is used only for the change check; the avatar drawn is chosen by
        // ImageUrlSelector from the whole avatar model.
        val avatarUri = item.userAvatar?.imageUrlLight?.uri
        val textColor = item.textModel?.color
        val type = item.kind

        // Skip rebinding when nothing that affects the row has changed
        if (cachedName == item.name &&
            cachedText == item.content &&
            cachedUri == avatarUri &&
            cachedColor == textColor &&
            cachedType == type &&
            isEnable == cachedCreator
        ) {
            return
        }
        cachedName = item.name
        cachedText = item.content
        cachedUri = avatarUri
        cachedColor = textColor
        cachedType = type
        cachedCreator = isEnable

        item.userAvatar?.let { model ->
            ImageUrlSelector.select(context, model)?.let {
                avatarView.bindAvatarModel(it, options = BulletinAvatarOptions.get())
            }
        }

        textView.text = item.content

        // An explicit text-model color wins. Without one, an enabled item of kind "text" uses one
        // theme attribute and everything else uses the other; for example, a disabled "text" item
        // falls to the second.
        if (textColor != null) {
            textView.applyTextColor(textColor)
            return
        }
        if (isEnable && type == "text") {
            textView.setTextColorRes(R.attr.ys)
        } else {
            textView.setTextColorRes(R.attr.a0r)
        }
    }

    fun setCreator(value: Boolean) {
    }
}
