/*
 * Handles a view layout change in one of ten ways chosen by kind, casting target to the owner that
 * kind expects. Kinds 0, 2, 3, 8 and 9 remove the listener first, so they act only on the first
 * layout after being added. Kind 1 runs on every layout and pushes input heights to a view model
 * and to registered listeners. Kinds 4 to 7 keep lastScreenWidth on the cell and rebuild the
 * sticker grid only when the screen width really changes.
 */
package app.ui

import Y.AAListenerS306S0100000_10
import Y.ARunnableS95S0100000_10
import Y.AUListenerS63S0201000_10
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.assem.addyours.AddYoursEntranceButtonAssem
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.common.protocol.OnInputHeightChangeListener
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMAwemeSideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The kind selects which owner type target holds and how a layout change is handled.
class ImLayoutChangeListener(var target: Any?, val kind: Int) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val self = this
        when (kind) {
            // The listener is removed before the animator is prepared and started, so a later
            // layout cannot start it twice; if entranceAnimator is still null after
            // prepareAnimator, nothing starts.
            0 -> { v!!.removeOnLayoutChangeListener(self);LoggerDelegate2.defaultLogger.d("AddYoursEntranceButtonAssem", "safelyStartAnimator, doOnNextLayout");(self.target as AddYoursEntranceButtonAssem).prepareAnimator();(self.target as AddYoursEntranceButtonAssem).entranceAnimator?.start() }
            1 -> { if (v == null) {
                return
            }
            val intArray = IntArray(2)
            v.getLocationOnScreen(intArray)
            // The reported height is this view's height plus the reply layout's height, or plus 0
            // when there is none. Example: a 120 px view with a 40 px reply bar gives 160.
            val i = bottom - top + (((self.target as IMInputAssem).replyLayout.value as View?)?.height ?: 0)
            val viewModel = (self.target as IMInputAssem).viewModelLazy.value
            // panelHeight is built the same way from panelArea, so both values include the reply
            // layout.
            val panelHeight = ((self.target as IMInputAssem).panelArea.value as View).bottom - ((self.target as IMInputAssem).panelArea.value as View).top + (((self.target as IMInputAssem).replyLayout.value as View?)?.height ?: 0)
            viewModel.setState {
                IMInputState2(it, i, panelHeight)
            };
            // Listeners get only the input height i, not panelHeight; a null list means no
            // listener is told.
            val list = ProtocolRegistry.findAll(AbilityRegistry.getScope(self.target as IMInputAssem), OnInputHeightChangeListener::class.java)
            if (list != null) {
                for (listener in list) {
                    listener.onInputHeightChanged(i)
                }
            } }
            // This is a one-shot focus request. If requestFocus returns false, a runnable is
            // posted to the EditText so it runs later rather than in this layout pass.
            2 -> { v!!.removeOnLayoutChangeListener(self);if (!(self.target as EditText).requestFocus()) {
            val editText = self.target as EditText
            HandlerHook.viewPost(editText, ARunnableS95S0100000_10(editText, 58))
        } }
            // Removing the listener before resuming stops a second layout from resuming the same
            // continuation again, and Kotlin throws IllegalStateException on a second resume.
            3 -> { v!!.removeOnLayoutChangeListener(self);(self.target as Continuation<Unit>).resume(Unit) }
            // Kinds 4 to 7 share one rule. The first call only records the width, and an unchanged
            // width returns at once. Only a real change recomputes panelSizing with 16 dp padding,
            // sets the span count through LJIJ and calls LJIIIZ. Example: lastScreenWidth 0 stores
            // 1080 and returns; another 1080 layout returns; a 2340 layout recomputes and sets
            // needsRelayout.
            4 -> { if ((self.target as AISelfStickerPageCell).lastScreenWidth == ScreenUtils3.screenWidth((self.target as AISelfStickerPageCell).itemView.getContext())) {
            return
        };if ((self.target as AISelfStickerPageCell).lastScreenWidth == 0) {
            (self.target as AISelfStickerPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as AISelfStickerPageCell).itemView.getContext())
            return
        };(self.target as AISelfStickerPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as AISelfStickerPageCell).itemView.getContext());(self.target as AISelfStickerPageCell).panelSizing = StickerLayoutCalculator.computeLayout(ScreenUtils3.screenWidth((self.target as AISelfStickerPageCell).itemView.getContext()), DimensionUtils2.toInt(DpConverter2.dpToPx(16.0f)));(((self.target as AISelfStickerPageCell).recyclerView.layoutManager) as GridLayoutManager).LJIJ((self.target as AISelfStickerPageCell).panelSizing.spanCount);(self.target as AISelfStickerPageCell).recyclerView.LJIIIZ();(self.target as AISelfStickerPageCell).needsRelayout = true }
            // Same width rule as kind 4, but a rebuild sets pendingScrollToTop instead of
            // needsRelayout.
            5 -> { if ((self.target as SocialAvatarStickersPageCell).lastScreenWidth == ScreenUtils3.screenWidth((self.target as SocialAvatarStickersPageCell).itemView.getContext())) {
            return
        };if ((self.target as SocialAvatarStickersPageCell).lastScreenWidth == 0) {
            (self.target as SocialAvatarStickersPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as SocialAvatarStickersPageCell).itemView.getContext())
            return
        };(self.target as SocialAvatarStickersPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as SocialAvatarStickersPageCell).itemView.getContext());(self.target as SocialAvatarStickersPageCell).panelSizing = StickerLayoutCalculator.computeLayout(ScreenUtils3.screenWidth((self.target as SocialAvatarStickersPageCell).itemView.getContext()), DimensionUtils2.toInt(DpConverter2.dpToPx(16.0f)));(((self.target as SocialAvatarStickersPageCell).recyclerView.layoutManager) as GridLayoutManager).LJIJ((self.target as SocialAvatarStickersPageCell).panelSizing.spanCount);(self.target as SocialAvatarStickersPageCell).recyclerView.LJIIIZ();(self.target as SocialAvatarStickersPageCell).pendingScrollToTop = true }
            // Same steps as kind 4, including needsRelayout after the rebuild.
            6 -> { if ((self.target as StreakStickerPageCell).lastScreenWidth == ScreenUtils3.screenWidth((self.target as StreakStickerPageCell).itemView.getContext())) {
            return
        };if ((self.target as StreakStickerPageCell).lastScreenWidth == 0) {
            (self.target as StreakStickerPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as StreakStickerPageCell).itemView.getContext())
            return
        };(self.target as StreakStickerPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as StreakStickerPageCell).itemView.getContext());(self.target as StreakStickerPageCell).panelSizing = StickerLayoutCalculator.computeLayout(ScreenUtils3.screenWidth((self.target as StreakStickerPageCell).itemView.getContext()), DimensionUtils2.toInt(DpConverter2.dpToPx(16.0f)));(((self.target as StreakStickerPageCell).recyclerView.layoutManager) as GridLayoutManager).LJIJ((self.target as StreakStickerPageCell).panelSizing.spanCount);(self.target as StreakStickerPageCell).recyclerView.LJIIIZ();(self.target as StreakStickerPageCell).needsRelayout = true }
            // Unlike kinds 4 to 6, a rebuild here sets no flag afterwards. It also calls
            // DisplayInfoUtils.query and discards the result before computing the layout from the
            // width and padding read just before it.
            7 -> { if ((self.target as FavStickerPageCell).lastScreenWidth == ScreenUtils3.screenWidth((self.target as FavStickerPageCell).itemView.getContext())) {
            return
        };if ((self.target as FavStickerPageCell).lastScreenWidth == 0) {
            (self.target as FavStickerPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as FavStickerPageCell).itemView.getContext())
            return
        };(self.target as FavStickerPageCell).lastScreenWidth = ScreenUtils3.screenWidth((self.target as FavStickerPageCell).itemView.getContext());val screenWidth = ScreenUtils3.screenWidth((self.target as FavStickerPageCell).itemView.getContext());val padding = DimensionUtils2.toInt(DpConverter2.dpToPx(16.0f));DisplayInfoUtils.query((self.target as FavStickerPageCell).itemView.getContext(), null);(self.target as FavStickerPageCell).panelSizing = StickerLayoutCalculator.computeLayout(screenWidth, padding);(((self.target as FavStickerPageCell).recyclerView.layoutManager) as GridLayoutManager).LJIJ((self.target as FavStickerPageCell).panelSizing.spanCount);(self.target as FavStickerPageCell).recyclerView.LJIIIZ() }
            // Both value animators capture the reaction view's width at this layout. animatorSet2
            // starts now and fades statusIcon from 0 to 1 over 250 ms. animatorSet, which fades it
            // from 1 to 0 after a 3000 ms start delay, is not started here; it is passed to the
            // listener on animatorSet2.
            8 -> { v!!.removeOnLayoutChangeListener(self);val width = (self.target as DMAwemeSideMessageStatusReusedSkeletonUISlot).reactionView.width;val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);ofFloat.addUpdateListener(AUListenerS63S0201000_10(width, v, self.target as DMAwemeSideMessageStatusReusedSkeletonUISlot, 3));ofFloat.setDuration(250L);ofFloat.setInterpolator(InterpolatorFactory3.standard());val ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);ofFloat2.addUpdateListener(AUListenerS63S0201000_10(width, v, self.target as DMAwemeSideMessageStatusReusedSkeletonUISlot, 2));ofFloat2.setDuration(250L);ofFloat2.setInterpolator(InterpolatorFactory3.standard());val animatorSet = AnimatorSet();animatorSet.playTogether(ofFloat, ObjectAnimator.ofFloat((self.target as DMAwemeSideMessageStatusReusedSkeletonUISlot).statusIcon.value, "alpha", 1.0f, 0.0f));animatorSet.setInterpolator(InterpolatorFactory3.standard());animatorSet.setDuration(250L);animatorSet.setStartDelay(3000L);val animatorSet2 = AnimatorSet();animatorSet2.playTogether(ofFloat2, ObjectAnimator.ofFloat((self.target as DMAwemeSideMessageStatusReusedSkeletonUISlot).statusIcon.value, "alpha", 0.0f, 1.0f));animatorSet2.setInterpolator(InterpolatorFactory3.standard());animatorSet2.setDuration(250L);animatorSet2.addListener(AAListenerS306S0100000_10(animatorSet, 11));animatorSet2.start() }
            // This is a one-shot focus request with no retry when requestFocus fails, unlike kind
            // 2.
            9 -> { v!!.removeOnLayoutChangeListener(self);(self.target as EditText).requestFocus() }
        }
    }
}
