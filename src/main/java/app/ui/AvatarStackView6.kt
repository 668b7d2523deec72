/*
 * Shows one or two room avatars in a centered stack, or hides itself when there are none. Two
 * child views are created lazily and added once in init: a 36dp single-avatar view and a 48dp
 * dual-avatar view, both centered and both starting hidden. setAvatars then shows one of them, or
 * neither, and loads images into it. Every visibility change on this view goes through
 * VisibilityAnimator with the old and new value.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class AvatarStackView6(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    val avatarSize: Int = 36

    val singleAvatarLazy = lazy { AvatarView5(context, null) }
    val dualAvatarLazy = lazy { AvatarView7(context, null) }

    init {
        val primarySize = DimensionUtils2.toPixels(DpConverter2.dp(36))
        val stackSize = DimensionUtils2.toPixels(DpConverter2.dp(48))

        // Clipping is off, so the avatars may draw outside their bounds or this view's padding.
        setClipChildren(false)
        setClipToPadding(false)

        addView(
            getSingleAvatarView(),
            LayoutParams(primarySize, primarySize, 17)
        )
        addView(
            getDualAvatarView(),
            LayoutParams(stackSize, stackSize, 17)
        )

        (getSingleAvatarView() as? View)?.let {
            setVisibleOrGone(it, false)
        }
        setVisibleOrGone(getDualAvatarView(), false)

        // The previous visibility is read before it is changed, so the animator gets both values.
        val initialVisibility = visibility
        visibility = View.GONE
        VisibilityAnimator.animateVisibility(initialVisibility, View.GONE, this)
    }

    private fun getDualAvatarView(): AvatarView7 {
        return dualAvatarLazy.value
    }

    private fun getSingleAvatarView(): AvatarView5 {
        return singleAvatarLazy.value
    }

    fun setAvatars(avatars: List<ImageModel>) {
        if (avatars.isEmpty()) {
            val previousVisibility = visibility
            visibility = View.GONE
            VisibilityAnimator.animateVisibility(previousVisibility, View.GONE, this)

            (getSingleAvatarView() as? View)?.let {
                setVisibleOrGone(it, false)
            }
            setVisibleOrGone(getDualAvatarView(), false)
            return
        }

        val previousVisibility = visibility
        visibility = View.VISIBLE
        VisibilityAnimator.animateVisibility(previousVisibility, View.VISIBLE, this)

        // With exactly one avatar, the dual view is hidden and the single view shows the image, or
        // the default avatar icon when the list entry comes back null.
        if (avatars.size == 1) {
            val singleAvatar = ListProtector.get(avatars, 0)
            setVisibleOrGone(getDualAvatarView(), false)

            (getSingleAvatarView() as? View)?.let {
                setVisibleOrGone(it, true)
            }

            if (singleAvatar != null) {
                ImageLoader2.requestBuilder()
                    .withModel(singleAvatar)
                    .into(getSingleAvatarView())
            } else {
                getSingleAvatarView().setImageDrawable(
                    IconSpec().apply {
                        iconRes = R.raw.icon_color_default_avatar
                    }.build(context)
                )
            }
            return
        }

        // With two or more avatars, only the first two are shown and any further entries are
        // ignored.
        val first = ListUtils17.getAt(0, avatars) as? ImageModel
        val second = ListUtils17.getAt(1, avatars) as? ImageModel

        (getSingleAvatarView() as? View)?.let {
            setVisibleOrGone(it, false)
        }
        setVisibleOrGone(getDualAvatarView(), true)

        // Fall back to the placeholder drawable when an avatar has no usable URL
        var leftUrl: Any = R.drawable.el6
        val leftImageUrlValue = first?.urls?.let { urls ->
            val url = ListUtils17.firstInStringList(urls)
            if (url != null && url.length > 0) url else null
        }
        if (leftImageUrlValue != null) {
            leftUrl = leftImageUrlValue
        }

        var rightUrl: Any = R.drawable.el6
        val rightImageUrlValue = second?.urls?.let { urls ->
            val url = ListUtils17.firstInStringList(urls)
            if (url != null && url.length > 0) url else null
        }
        if (rightImageUrlValue != null) {
            rightUrl = rightImageUrlValue
        }

        AvatarView7.setPrimaryImage(getDualAvatarView(), leftUrl)
        AvatarView7.setSecondaryImage(getDualAvatarView(), rightUrl)
    }
}
