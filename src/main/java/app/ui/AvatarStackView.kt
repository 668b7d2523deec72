/*
 * Shows as many contributors as the layout has AvatarView6 children, overlapped by horizontal
 * translation, with a +N label when the list is longer. updateItems finds the avatar and label
 * children on first use, picks the users to show, resizes the view, sets each avatar's translation
 * (animated or not) and alpha, then records what it showed. While the combined animation runs,
 * further updates return at once rather than being queued.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.ss.android.ugc.tiktok.lite.R

class AvatarStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val overlapOffset = DpConverter2.dpToPx(10).toFloat()
    private val zeroOffset = DpConverter2.dpToPx(0).toFloat()
    private val startX = DpConverter2.dpToPx(26).toFloat()
    private var avatarViews: List<AvatarView6> = emptyList()  // 当前排序中头像
    private var items = emptyList<RankUser2>() // 正在显示的贡献者列表

    /**
     * Current translationX per avatar, indexed like avatarViews; it is the start value of the next
     * animation.
     */
    private val offsets = mutableListOf<Float>()
    private var countView: ScalableTextView2? = null

    /**
     * 1 while the combined animation runs, 0 otherwise; only its listener sets it.
     */
    @Volatile
    private var updateLock = 0

    fun updateItems(newItems: List<RankUser2>, animate: Boolean) {
        if (updateLock != 0) {
            return
        }
        if (items == newItems) {
            return
        }
        //初始化头像，并为每个头像记录初始偏移量
        if (avatarViews.isEmpty()) {
            // Children are scanned once, so avatars added later are not picked up; each starts at
            // a zero offset.
            avatarViews = children.filter { it is AvatarView6 }.map { it as AvatarView6 }.toList()
            for (view in avatarViews) {
                offsets.add(zeroOffset)
            }
        }
        //初始化+N标签
        if (countView == null) {
            val countIterator = children.iterator()
            while (countIterator.hasNext()) {
                val v = countIterator.next()
                if (v is ScalableTextView2) {
                    countView = v
                    break
                }
            }
        }
        val avatarCount = avatarViews.size
        val totalCount = newItems.size
        val showNumber = totalCount > avatarCount
        val showList = mutableListOf<RankUser2>()
        if (showNumber) { //人数多于头像数时，最后一个位置留给+N标签
            countView?.let { VisibilityUtils.setVisibility(View.VISIBLE, it) }
            countView?.setTextColor(Color.WHITE)
            // Example: 3 avatar views and 5 users show the first 2 users plus "+3", since the
            // label takes one avatar's slot.
            countView?.text = "+${newItems.size - avatarCount + 1}"
            for ((index, item) in newItems.withIndex()) { //挑选要显示的头像
                if (index < avatarCount - 1) {
                    showList.add(item)
                }
            }
        } else {
            countView?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
            for ((index, item) in newItems.withIndex()) {
                if (index < avatarCount) {
                    showList.add(item)
                }
            }
        }

        val newTargetCount = if (showNumber) showList.size + 1 else showList.size
        val anims = if (!animate) null else arrayListOf<Animator>()  //设置动画组件

        // Same example: 3 targets give (3-1)*10dp = 20dp, so the width becomes 46dp; with one
        // target the width is left unchanged.
        val canvasW = (newTargetCount - 1) * overlapOffset
        if (canvasW > 0) {
            ViewSizeUtils.setWidth((startX + canvasW).toInt(), this)
        }
        avatarViews.forEachIndexed { index, avatar ->
            val newItem = showList.getOrNull(index)
            if (newItem != null) {
                val request = ImageLoader2.getInstance().withModel(newItem.avatar)
                request.placeholderResId = R.drawable.ezm
                request.scaleType = ImageView.ScaleType.FIT_XY
                request.into(avatar)
            }
            // Earlier indices shift further: with 3 targets, index 0 gets ratio 2 (-20dp in LTR,
            // +20dp in RTL), index 1 gets 1, index 2 gets 0; later indices clamp to 0.
            val offsetOldRatio = maxOf(0, newTargetCount - index - 1)
            val oldOffset = offsets.getOrNull(index)
            if (oldOffset != null) {
                val newOffset = if (RtlUtils.isRtl()) overlapOffset * offsetOldRatio else -overlapOffset * offsetOldRatio
                if (anims != null) { //开启动画时
                    ViewProxy.setTranslationX(avatar, oldOffset)
                    val anim = ObjectAnimator.ofFloat(avatar, "translationX", oldOffset, newOffset)
                    anim.duration = 800L
                    anims.add(anim)
                } else {
                    ViewProxy.setTranslationX(avatar, newOffset)
                }
                newOffset.also {
                    offsets[index] = it
                    it
                }
            }
            val shownItem = showList.getOrNull(index)
            if (shownItem != null) {
                // Only a user differing from the one previously shown at this index gets the fade
                // sequence.
                if (items.getOrNull(index) != shownItem) {
                    ViewProxy.setAlpha(avatar, 1f)
                    if (anims != null) {
                        val set = AnimatorSet()
                        val fadeOut = ObjectAnimator.ofFloat(shownItem, "alpha", 1f, 0.2f)
                        fadeOut.duration = 200L
                        val fadeIn = ObjectAnimator.ofFloat(shownItem, "alpha", 0.2f, 1f)
                        fadeIn.duration = 200L
                        set.play(fadeIn).after(fadeOut)
                        anims.add(set)
                    }
                }
            } else {
                // Slots beyond the shown users turn fully transparent but keep their last image
                // and translation.
                ViewProxy.setAlpha(avatar, 0f)
            }
        }
        if (anims != null && anims.isNotEmpty()) {
            AnimatorSet().apply {
                playTogether(anims)
                // 动画播放期间不接受新的更新
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        updateLock = 1
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        updateLock = 0
                    }
                })
                start()
            }
        }
        // Stores the shown subset, not newItems, for the per-index comparison on the next update.
        items = showList
    }

}
