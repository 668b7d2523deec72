/*
 * Lifts a bulletin cell out of its list into an overlay and opens a menu around it. invoke moves
 * the cell container from the list item view onto the overlay at the cell's vertical offset. It
 * then builds an "in" set, which shrinks the background and badge a little, collapses the
 * timestamp and, if the menu would not fit below, slides the overlay up. It also builds an "out"
 * set, which restores those scales and fades and grows the emoji toolbar and the action panel.
 * cellTransY is a mutable holder: the overlap step writes to it before the toolbar and panel read
 * it, so that order must stay. The list item view is hidden last.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageInteractionAssem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import kotlin.math.min

internal class BulletinCellExpandAction(
    private val assem: BulletinPageInteractionAssem,
    private val cellContainer: ViewGroup,
    private val item: BulletinBaseItem,
    private val cellView: View,
    private val cellTransY: MovementScore,
    private val mockCell: View,
    private val items: List<CommentBannerItem>,
    private val fragmentHeight: Float,
    private val bottomSpace: MovementScore,
    private val minTransY: Float,
    private val fragmentView: View,
    private val menuTransY: MovementScore,
    private val containerWidth: Float,
    private val topOffset: Int,
) : () -> Unit {

    /**
     * An instance can be handed anywhere a no-argument function is expected, and this body runs
     * when it is called.
     */
    override fun invoke() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(assem.listItemView, cellContainer)
        // The container must leave its current parent before it is added to the overlay below,
        // because ViewGroup.addView throws if the child still has a parent.
        assem.listItemView.removeView(cellContainer)
        cellContainer.layoutParams = cellContainer.layoutParams.apply {
            width = assem.overlayLayout.width
        }
        // copy the background of the original cell onto the mock cell
        if (item is BulletinTextItem) {
            // newDrawable gives the copy its own drawable instance, so its state is not shared
            // with the original cell. If constantState is null, the copied background is cleared.
            val drawable = cellView.findViewById<View>(R.id.coi).background.constantState?.newDrawable()
            cellContainer.findViewById<View>(R.id.coi)?.background = drawable
        }
        assem.overlayLayout?.addView(cellContainer)
        assem.overlayLayout?.alpha = 1f
        // The overlay starts at the cell's current offset, so the lifted copy appears exactly
        // where the cell was.
        assem.overlayLayout?.translationY = cellTransY.element

        val minSide = min(mockCell.width, mockCell.height)

        val bgImageScale = 0.1f
        // Each side shrinks by the same absolute amount, 10% of the shorter side. For example, a
        // 300 x 100 cell loses 10 px per side, giving scaleX 290/300 ≈ 0.967 and scaleY 90/100 =
        // 0.9.
        val endlessBgScaleX = (mockCell.width - minSide * bgImageScale) / mockCell.width
        val endlessBgScaleY = (mockCell.height - minSide * bgImageScale) / mockCell.height

        val bgView = cellContainer.findViewById<View>(R.id.coi)
        val bgViewAnimationIn = ObjectAnimator.ofPropertyValuesHolder(
            bgView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, endlessBgScaleX),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, endlessBgScaleY),
        ).apply {
            duration = 150
            interpolator = InterpolatorFactory.standard()
        }


        val avatarBadgeView = cellContainer.findViewById<View>(R.id.cpj)
        var avatarBadgeAnimationIn: ObjectAnimator? = null
        var avatarBadgeAnimationOut: ObjectAnimator? = null

        // A badge that is missing or still an uninflated ViewStub is skipped, and its two
        // animators stay null so they are left out of both sets.
        if (avatarBadgeView != null && avatarBadgeView !is ViewStub) {
            // This uses the same equal-shrink rule as the background, applied to the badge's own
            // size.
            val minSide = min(avatarBadgeView.width, avatarBadgeView.height)
            val bgImageScale = 0.1f
            val newBgScaleX = (avatarBadgeView.width - minSide * bgImageScale) / avatarBadgeView.width
            val newBgScaleY = (avatarBadgeView.height - minSide * bgImageScale) / avatarBadgeView.height

            avatarBadgeAnimationIn = ObjectAnimator.ofPropertyValuesHolder(
                avatarBadgeView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, newBgScaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, newBgScaleY),
            ).apply {
                duration = 150
                interpolator = InterpolatorFactory.standard()
            }

            avatarBadgeAnimationOut = ObjectAnimator.ofPropertyValuesHolder(
                avatarBadgeView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, newBgScaleX, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, newBgScaleY, 1f),
            ).apply {
                duration = 250
                interpolator = InterpolatorFactory.standard()
            }
        }

        val timeStampView = cellContainer.findViewById<View>(R.id.cof)
        // The height is animated by rewriting the layout params on every frame, so the timestamp
        // really collapses and the views below move up, instead of just scaling.
        val animationTimeIn = ValueAnimator.ofInt(timeStampView.height, 0)
        animationTimeIn.duration = 150
        animationTimeIn.interpolator = InterpolatorFactory.standard()
        animationTimeIn.addUpdateListener { animator ->
            timeStampView.layoutParams = timeStampView.layoutParams.apply {
                height = animator.animatedValue as Int
            }
        }

        val bgViewAnimationOut = ObjectAnimator.ofPropertyValuesHolder(
            bgView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, endlessBgScaleX, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, endlessBgScaleY, 1f),
        ).apply {
            duration = 250
            interpolator = InterpolatorFactory.standard()
        }

        // 设置入场动画集合
        val showAnimationIn = AnimatorSet()
        // The builder is kept so the overlay slide can be added later and start together with
        // these animators.
        val showAnimationInBuilder = showAnimationIn.play(bgViewAnimationIn).apply {
            with(animationTimeIn)
            avatarBadgeAnimationIn?.let { with(it) }
        }
        // 设置出场动画集合
        val showAnimationOut = AnimatorSet()
        // The builder is kept so the toolbar and panel animators can be joined to the out set
        // further down.
        val showAnimationOutBuilder = showAnimationOut.play(bgViewAnimationOut)
            .apply { avatarBadgeAnimationOut?.let { with(it) } }

        // 设置菜单
        val mockCellHeight = cellContainer.height.toFloat()
        // The menu needs 49 dp per item plus 8 dp above and below, or 60 dp for downloadable items
        // if that is larger. For example, 3 items give 163 dp, and no items give 16 dp.
        val totalMenuHeight = max(
            DpConverter.toPx(items.size * 49 + 8 + 8),
            if (assem.isDownloadable(item)) DpConverter.toPx(60) else 0f
        )
        val mockCellBottomInFragment =
            cellTransY.element + mockCellHeight
        val availableBottomSpace = fragmentHeight - bottomSpace.element - DpConverter.toPx(12)
        // A positive value is how far the cell bottom plus the menu would pass the usable edge.
        // For example, with fragment 2000 px, bottomSpace 200 px and 12 dp = 36 px, the edge is
        // 1764. A cell at 1500 with height 200 and a 489 px menu then overlaps by 1700 + 489 -
        // 1764 = 425.
        val overlapDistance = mockCellBottomInFragment + totalMenuHeight - availableBottomSpace

        if (overlapDistance > 0) {
            // The cell moves up by the overlap but never above minTransY. In the example it goes
            // to 1075 if minTransY is 300 or less; if the clamp applies, some overlap remains.
            cellTransY.element =
                max(cellTransY.element - overlapDistance, minTransY)
            assem.overlayLayout?.apply {
                // The overlay slides to the value just written, and the toolbar and panel
                // positions below read that same updated offset.
                val translateAnimation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, cellTransY.element)
                translateAnimation.duration = 150
                translateAnimation.interpolator = ElasticInterpolator(1.871f)
                showAnimationInBuilder.with(translateAnimation)
            }
        }

        var leftOffset = 0f
        // This adds up the left of bgView and each ancestor until fragmentView, which gives the
        // horizontal offset in that view's space. It ignores translations and scroll, and it stops
        // early at a parent that is not a View.
        if (bgView != null) {
            var view: View = bgView
            while (view != fragmentView) {
                leftOffset += view.left
                val parent = view.parent
                if (parent is View) view = parent else {
                    break
                }
            }
        }

        // Text items get an extra 4 dp that is applied to both the toolbar and the panel position.
        val mirrorOffset: Float = if (item is BulletinTextItem) {
            DpConverter.toPx(4)
        } else {
            0f
        }
        BulletinUtils.logBoard("[BulletinPageInteractionAssem]mockCellHeight $mockCellHeight, totalMenuHeight $totalMenuHeight")
        BulletinUtils.logBoard("[BulletinPageInteractionAssem]mockCellBottomInFragment $mockCellBottomInFragment, availableBottomSpace $availableBottomSpace")
        BulletinUtils.logBoard("[BulletinPageInteractionAssem]overlapDistance $overlapDistance, final cellTransY ${cellTransY.element}")
        // 处理emoji
        if (assem.isDownloadable(item)) {
            // Builds up to five emoji entries from at most five recent emojis, topped up from the
            // config when fewer than five exist. The combined list is shuffled and cut to five, so
            // even the order of recent emojis is random, and duplicates between the two sources
            // are kept. One action entry with null content always comes last.
            val popSelectEmojiItems = ArrayList<BulletinPopSelectEmojiItem>()
            val localEmojis = assem.emojiVmLazy.value.recentEmojis.take(5)
            val list: ArrayList<String> = ArrayList(localEmojis)
            if (list.size < 5) {
                EmojiRecentConfig.config.content?.let {
                    list.addAll(it)
                }
            }
            val shuffledList: List<String> = list.shuffled().take(5)
            shuffledList.forEach {
                popSelectEmojiItems.add(
                    BulletinPopSelectEmojiItem(
                        content = it,
                        emojiType = 0,
                        messageId = item.id.toString(),
                        style = 2
                    )
                )
            }
            popSelectEmojiItems.add(
                BulletinPopSelectEmojiItem(
                    content = null,
                    emojiType = EmojiType.ACTION.type,
                    messageId = item.id.toString(),
                    style = 1
                )
            )
            assem.toolbarView.state.setItems(
                items = popSelectEmojiItems,
                messageContent = null
            )

            // This shadows the outer menu height and holds the bubble's bottom edge: height minus
            // bottom padding, plus the updated offset.
            val totalMenuHeight =
                (cellContainer.height - cellContainer.paddingBottom) + cellTransY.element
            // If that edge is above minTransY, the toolbar goes 12 dp below the bubble. Otherwise
            // it goes above, at cellTransY minus (minTransY - menuTransY), not below 0. For
            // example, 1075 - (400 - 250) = 925.
            val finalY = if (totalMenuHeight < minTransY) {
                //放到气泡图底下
                (cellContainer.height - cellContainer.paddingBottom) + cellTransY.element + DpConverter.toPx(12)
            } else {
                //放到气泡图上面
                max(0f, cellTransY.element - (minTransY - menuTransY.element))
            }
            
            val isRtl = RtlUtils.isRtl(assem.toolbarView)

            // The toolbar is treated as 312 dp wide. Left-to-right, it is centred on bgView, or
            // right-aligned to it when mirrored, and the shift is clamped at 0. For example, 60 +
            // 600/2 - 936/2 = -108 gives 0. The RTL branches measure from containerWidth and give
            // a leftward shift of 0 or less.
            val translationX: Float = if (isRtl) {
                if (assem.profileViewModel.isMirrored()) {
                    val distance = containerWidth - DpConverter.toPx(312) - leftOffset - mirrorOffset
                    -max(distance, 0f)
                } else {
                    val distance = containerWidth - leftOffset - bgView.width - (DpConverter.toPx(312) / 2f - bgView.width / 2f)
                    -max(distance, 0f)
                }
            } else {
                if (assem.profileViewModel.isMirrored()) {
                    val distance = bgView.width + leftOffset - DpConverter.toPx(312) -mirrorOffset
                    max(distance, 0f)
                } else {
                    val distance = leftOffset + (bgView.width / 2f) - (DpConverter.toPx(312) / 2f)
                    max(distance, 0f)
                }
            }

            assem.toolbarView.translationX = translationX
            assem.toolbarView.translationY = finalY
            // The toolbar is made visible but transparent, so nothing shows until the out set
            // fades it in.
            assem.toolbarView.alpha = 0f
            assem.toolbarView.isVisible = true
            val toolbarAnimationIn = ObjectAnimator.ofFloat(assem.toolbarView, "alpha", 0f, 1f).apply {
                duration = 250
                interpolator = InterpolatorFactory.standard()
            }
            // The toolbar grows from 10% with the elastic interpolator while its alpha rises, and
            // both animators run in the out set.
            val toolbarAnimationOut = ObjectAnimator.ofPropertyValuesHolder(
                assem.toolbarView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f, 1f),
            ).apply {
                duration = 250
                interpolator = ElasticInterpolator(1.871f)
            }
            showAnimationOutBuilder.with(toolbarAnimationIn).with(toolbarAnimationOut)
        } else {
            // For items that are not downloadable, the toolbar is hidden and gets no animation.
            assem.toolbarView.isVisible = false
        }


        // 设置操作面板
        if (items.isEmpty()) {
            assem.bottomView.isVisible = false
        } else {
            assem.bottomView.state.setItems(items = items, null)
            // The timestamp height read here is still its full height, because the collapse
            // animation has not started yet.
            val bottomTranslationY = 0 + cellTransY.element + topOffset - timeStampView.height + DimensionUtils.toPx(DpConverter.toPx(8))
            assem.bottomView.translationY = bottomTranslationY

            // The panel is treated as 208 dp wide. Left-to-right, it aligns to bgView's left edge,
            // or to its right edge when mirrored. The RTL branches give the negated distance
            // measured from containerWidth.
            val startTranslationX: Float = if (RtlUtils.isRtl(assem.bottomView)) {
                if (assem.profileViewModel.isMirrored()) {
                    -(containerWidth - leftOffset - DpConverter.toPx(208) - mirrorOffset)
                } else {
                    -(containerWidth - leftOffset - bgView.width + mirrorOffset)
                }
            } else {
                if (assem.profileViewModel.isMirrored()) {
                    leftOffset + bgView.width - DpConverter.toPx(208) - mirrorOffset
                } else {
                    leftOffset + mirrorOffset
                }
            }

            assem.bottomView.translationX = startTranslationX
            assem.bottomView.alpha = 0f
            assem.bottomView.isVisible = true

            val bottomViewAnimationIn = ObjectAnimator.ofFloat(assem.bottomView, "alpha", 0f, 1f).apply {
                duration = 250
                interpolator = InterpolatorFactory.standard()
            }
            val bottomViewAnimationOut = ObjectAnimator.ofPropertyValuesHolder(
                assem.bottomView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f, 1f),
            ).apply {
                duration = 250
                interpolator = ElasticInterpolator(1.871f)
            }

            showAnimationOutBuilder.with(bottomViewAnimationIn).with(bottomViewAnimationOut)
        }

        //执行动画
        AnimatorSet().apply {
            play(showAnimationIn).before(showAnimationOut)
        }.start()

        // The list item view is hidden because its cell now lives in the overlay.
        assem.listItemView.isVisible = false
    }
}
