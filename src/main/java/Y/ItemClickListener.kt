/*
 * Dispatches one click listener to several unrelated list and panel behaviours by kind, with
 * owner, view, position and item stored untyped and cast per kind. Kinds 0 and 1 track and report
 * a tap on a shop review filter tag, kind 2 queues and sends a story note emoji and animates a
 * flying copy of it, kind 3 moves a skin-tone selection, kind 4 toggles an ad dislike reason, and
 * kind 5 forwards a popup item through a per-view click guard. Unknown kinds do nothing. Each cast
 * assumes the constructor arguments match the kind, otherwise the click throws.
 */
package Y

import X.AdDislikeReasonAdapter
import X.AnimatedPopup
import X.ClickDebounceRegistry
import X.ConstraintLayoutParams
import X.CoroutineLauncher
import X.DimensionUtils
import X.DislikeReasonButton
import X.DpConverter
import X.InterpolatorFactory
import X.SendMessageSuspendLambda
import X.SkinToneAdapter
import X.SkinToneViewHolder
import X.ViewUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.model.AdDislikeReasonModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.review.LynxPdpShopReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS567S0100000_5

open class ItemClickListener(
    @JvmField var owner: Any?,
    @JvmField var view: Any?,
    @JvmField var position: Int,
    @JvmField var item: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    final override fun onClick(v: View) {
        when (kind) {
            // review filter tag click (impression_tag)
            0 -> {
                val collectHostViewModel = (owner as LynxPdpShopReviewHeadViewHolder).getReviewViewModel()
                val eventTracker = collectHostViewModel.eventTracker
                val mFilterStruct = item as ReviewFilterStruct
                // The event is tracked before the filter-click report, and both use the same fixed
                // entrance name.
                eventTracker.trackEvent(
                    view as View?, "shop_review_entrance", "impression_tag",
                    null, mFilterStruct.filterId, mFilterStruct.nameEng,
                    mFilterStruct.type?.toString(), mFilterStruct.count, 2, null, null,
                )
                val statistic = (owner as LynxPdpShopReviewHeadViewHolder).getReviewViewModel().enableAutoFocus
                // The report receives a 1-based rank, so the tag at position 0 is reported as 1;
                // no report is made when enableAutoFocus is null.
                statistic?.reportFilterClick(position + 1, mFilterStruct, "shop_review_entrance")
            }
            // review filter tag click (rate/keyword)
            1 -> {
                val collectHostViewModel2 = (owner as LynxPdpShopReviewHeadViewHolder).getReviewViewModel()
                val eventTracker2 = collectHostViewModel2.eventTracker
                val filter = item as ReviewFilterStruct
                // Filter ids "101" and "102" are tracked under "keyword", and every other id, null
                // included, under "rate".
                val metricType = if (filter.filterId == "102" || filter.filterId == "101") "keyword" else "rate"
                eventTracker2.trackEvent(
                    view as View?, "shop_review_entrance", metricType,
                    null, filter.filterId, filter.nameEng,
                    filter.type?.toString(), filter.count, 2, null, null,
                )
                val statistic2 = (owner as LynxPdpShopReviewHeadViewHolder).getReviewViewModel().enableAutoFocus
                statistic2?.reportFilterClick(position + 1, filter, "shop_review_entrance")
            }
            // emoji click: send it and fly a copy of the icon to the destination view
            2 -> {
                val outer = owner as StoryNotePanelUserFragment
                val storyNoteEmojiViewModel = outer.getViewModel()
                (storyNoteEmojiViewModel.pendingIds as ArrayList<String>).add("emoji")
                // The "emoji" id is added to pendingIds even when nothing is sent; a send is
                // launched only when idListData holds a non-empty list.
                val list = storyNoteEmojiViewModel.idListData.value as List<*>?
                val didSend = list != null && list.isNotEmpty()
                if (didSend) {
                    // The id at position is read through ListProtector and falls back to an empty
                    // string when the list or the element is null.
                    val value = storyNoteEmojiViewModel.idListData.value as List<*>?
                    val idInfo = (if (value != null) ListProtector.get(value, position) as String? else null) ?: ""
                    CoroutineLauncher.launch(
                        storyNoteEmojiViewModel.viewModelScope, null, null,
                        SendMessageSuspendLambda(storyNoteEmojiViewModel, false, idInfo, true, null), 3,
                    )
                }
                // The animation runs on the tapped view itself unless the anchor's parent is a
                // ConstraintLayout, in which case a 25dp copy is added to that parent and animated
                // instead.
                var newView: View = view as ImageView
                val emojiImageIds = item as List<String>
                val anchorView = outer.anchorView
                val parent = anchorView?.parent as? ConstraintLayout
                if (parent != null) {
                    val copyView = ImageView(outer.context)
                    parent.addView(copyView)
                    ViewUtils.setLayoutParams(
                        copyView,
                        ConstraintLayoutParams(
                            DimensionUtils.toPixels(DpConverter.dpToPx(25)),
                            DimensionUtils.toPixels(DpConverter.dpToPx(25)),
                        ),
                    )
                    copyView.setImageBitmap(outer.createTextBitmap(position, emojiImageIds))
                    val imagePosition = IntArray(2)
                    newView.getLocationOnScreen(imagePosition)
                    val deviation = IntArray(2)
                    parent.getLocationOnScreen(deviation)
                    // Screen positions are subtracted so the copy sits over the tapped view in the
                    // parent's coordinates: a tapped view at screen (300, 900) inside a parent at
                    // (0, 200) gives a translation of (300, 700).
                    ViewUtils.setTranslationX(copyView, (imagePosition[0] - deviation[0]).toFloat())
                    ViewUtils.setTranslationY(copyView, (imagePosition[1] - deviation[1]).toFloat())
                    ViewUtils.setVisibility(0, copyView)
                    newView = copyView
                }
                val extractCallback = outer.destination
                // Without a destination view no animation is started.
                if (extractCallback != null) {
                    val animatorSet = AnimatorSet()
                    val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        newView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f)
                    ).apply {
                        duration = 250
                        interpolator = LinearInterpolator()
                    }
                    val objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
                        newView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 0.0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 0.0f)
                    ).apply {
                        duration = 100
                        interpolator = LinearInterpolator()
                        addListener(FlyAnimationListener(newView, 29))
                    }
                    // The scale goes from 1 to 1.5 over 250 ms, then from 1.5 to 0 over 100 ms, so
                    // the pair lasts 350 ms, the same as the path flight it is played with, and
                    // the view has shrunk to nothing as it lands.
                    animatorSet.playSequentially(objectAnimator, objectAnimator2)
                    // On each axis the target is the destination's position plus 64dp minus
                    // 12.5dp, which is half of the 25dp copy size.
                    val targetX = extractCallback.x + DimensionUtils.toPixels(
                        DpConverter.dpToPx(64)
                    ) - DimensionUtils.toPixels(DpConverter.dpToPx(12.5f))
                    val targetY = extractCallback.y + DimensionUtils.toPixels(
                        DpConverter.dpToPx(64)
                    ) - DimensionUtils.toPixels(DpConverter.dpToPx(12.5f))
                    val deltaX = targetX - newView.x
                    val deltaY = targetY - newView.y
                    val path = Path()
                    path.moveTo(newView.x, newView.y)
                    // The control point lies halfway along x, shifted 12dp right, and level with
                    // the target's y, which bends the path into a curve that ends at the target.
                    path.quadTo(
                        newView.x + deltaX / 2 + DimensionUtils.toPixels(DpConverter.dpToPx(12)),
                        newView.y + deltaY,
                        targetX,
                        targetY,
                    )
                    // X and Y are animated together along the path; one FlyAnimationListener is
                    // attached to the moving view's shrink step and another, for the destination,
                    // to the combined set.
                    val objectAnimator3 = ObjectAnimator.ofFloat(newView, View.X, View.Y, path).apply {
                        this.duration = 350
                        interpolator = InterpolatorFactory.flyInterpolator()
                    }
                    val animatorSet2 = AnimatorSet()
                    animatorSet2.playTogether(animatorSet, objectAnimator3)
                    animatorSet2.addListener(FlyAnimationListener(extractCallback, 31))
                    animatorSet2.start()
                }
            }
            // select an effect and refresh the old and new items
            3 -> {
                val adapter = owner as SkinToneAdapter
                // Tapping the item that is already selected returns without notifying or calling
                // back.
                if (adapter.selectedIndex == position) {
                    return
                }
                // The old index is refreshed with payload 1 and the tapped position with payload 2
                // before selectedIndex changes, because the old value is needed to find the
                // previous row.
                adapter.notifyItemChanged(adapter.selectedIndex, 1)
                adapter.notifyItemChanged(position, 2)
                adapter.selectedIndex = (view as SkinToneViewHolder).adapterPosition
                // The chosen effect is passed to onSelected after selectedIndex is updated, so the
                // callback sees the new selection.
                val onSelected: ((Effect?) -> Unit)? = adapter.onSelected
                val effectItem = item as Effect?
                onSelected!!.invoke(effectItem)
            }
            // toggle a dislike reason
            4 -> {
                val adapter = owner as AdDislikeReasonAdapter
                // The stored checked state decides the direction: an unchecked reason goes through
                // onItemClick and a checked one through onItemLongClick, each with the reason key,
                // or an empty string when it is null.
                val oldChecked = ListProtector.get(adapter.checkedStates, position) as Boolean
                if (!oldChecked) {
                    (view as DislikeReasonButton).setOnVariantChangedListener(AwS567S0100000_5(adapter, 859))
                    adapter.onItemClick((item as AdDislikeReasonModel).key ?: "", position)
                } else {
                    (view as DislikeReasonButton).setOnVariantChangedListener(AwS567S0100000_5(adapter, 860))
                    adapter.onItemLongClick((item as AdDislikeReasonModel).key ?: "", position)
                }
                // The flipped state is written back only after the callback, so both callbacks see
                // the state from before this click; onDataChanged follows.
                ListProtector.set(adapter.checkedStates, position, oldChecked.not())
                adapter.onDataChanged()
            }
            // clicks are guarded by a per-view flag in pendingClicks
            5 -> {
                val animBtn = owner as View
                // The guard key is the owner view's hashCode, so the flag belongs to that one view
                // object.
                val animHash = animBtn.hashCode()
                val pendingClicks = ClickDebounceRegistry.pendingClicks
                // A missing or false flag lets the click through and is set to true at once, so
                // further clicks on the same view are ignored while it stays true; a
                // RegistrationToken carrying the hash is posted to the view's handler with an 800
                // ms delay.
                if (pendingClicks[animHash] == null || pendingClicks[animHash] == false) {
                    pendingClicks[animHash] = true
                    ViewUtils.postDelayed(800L, animBtn.handler, RegistrationToken(animHash, 2))
                    val consumer = (view as AnimatedPopup).consumer
                    if (consumer != null) {
                        // The consumer gets the position and the list element at that position,
                        // read through ListProtector; a null consumer skips the callback, but the
                        // flag is still set.
                        consumer.accept(position, ListProtector.get(item as List<*>?, position))
                    }
                }
            }
            else -> {}
        }
    }
}
