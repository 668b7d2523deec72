/*
 * A horizontal row that inflates an avatar tag and a repost guide tag and switches them between
 * three modes through updateRepostGuide. In text mode and animation mode, the repost guide's click
 * is forwarded to onGuideClickListener with the arguments of that update call. showGuideIfVisible
 * fires the bound userListState's onLoadSuccess at most once until resetGuideShown clears the
 * avatar tag's flag.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.tiktok.lite.R

/**
 * 引导视图，水平方向的LinearLayout
 */
class LiveGuideView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Looked up without locking on first use, which is valid only after init has inflated the
     * layout. Null if the id is absent.
     */
    private val avatarTag: AvatarTagView? by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.ibd)
    }

    private val darkContext: Context? by lazy {
        UIUtils.getDarkContext(context)
    }

    private val repostGuide: TuxTag? by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.itt)
    }

    /**
     * Receives the values captured when the click listener was set, not the view's current state.
     */
    internal var onGuideClickListener: ((userListState: UserListState?, showText: Boolean, enableAnim: Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(R.layout.dgc, this, true)
        // The background color is applied only when the theme attribute resolves.
        ThemeUtils.getColor(R.attr.ib, context)?.let { repostGuide?.setTagBackgroundColor(it) }
    }

    fun resetGuideShown() {
        avatarTag?.guideShownOnce = false
    }

    fun showGuideIfVisible() {
        if (avatarTag?.visibility == View.VISIBLE) {
            // onLoadSuccess fires only on the first call while the avatar tag is visible. Calls
            // made while it is hidden leave guideShownOnce unchanged.
            if (avatarTag?.guideShownOnce == false && (avatarTag?.visibility == VISIBLE)) {
                avatarTag?.userListState?.onLoadSuccess?.invoke()
            }
            avatarTag?.guideShownOnce = true
        }
    }

    /**
     *  更新引导视图的显示状态
     */
    fun updateRepostGuide(
        userListState: UserListState? = null,
        showText: Boolean = false,
        enableAnim: Boolean = false
    ) {
        if (showText) {
            avatarTag?.hide()
            repostGuide?.hide()
            // The offset is 22dp plus 6dp in pixels, taken from both margins. Each call in this
            // mode subtracts it again.
            val newLineIconSizeValue =
                22.toDpValue().toPixels() + 6.toDpValue().toPixels()
            userListState?.marginStart = userListState?.marginStart!! - newLineIconSizeValue
            userListState?.marginEnd = userListState?.marginEnd!! - newLineIconSizeValue
            // 还原为没有文案内容
            repostGuide?.text = ""
            repostGuide?.layoutParams = (repostGuide?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                marginStart = 6.toDpValue().toPixels()
            }

            repostGuide?.setOnClickListener {
                onGuideClickListener?.invoke(userListState, showText, enableAnim)
            }
        } else if (enableAnim) {
            repostGuide?.hide()
            avatarTag?.show()
            repostGuide?.text = UIUtils.getString(R.string.r6z)
            repostGuide?.layoutParams = (repostGuide?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                marginStart = 0.toDpValue().toPixels()
            }
            darkContext?.let {
                ThemeUtils.getColor(R.attr.e5, it)?.let { repostGuide?.setTagTextColor(it) }
            }

            repostGuide?.setOnClickListener {
                onGuideClickListener?.invoke(
                    userListState,
                    showText,
                    enableAnim
                )
            }
        } else {
            // Plain mode changes only visibility. It leaves the text, margins and click listener
            // as a previous mode set them.
            avatarTag?.hide()
            repostGuide?.show()
        }
        // Rebinding happens in every mode, but only when a state is passed.
        userListState?.let { avatarTag?.bind(it) }


        // The default follow style is applied last, after the mode-specific changes.
        this.repostGuide.bindFollowViewStyle(FollowViewStyles.defaultStyle)
    }

}
