/*
 * Pre-draw listener whose behavior is picked by kind, with two untyped captures cast per branch.
 * Kind 0 unregisters at once, picks a target position just past the first visible item, and later,
 * outside the draw pass, preloads that holder if it is a Lynx holder. Kinds 1 and 2 wait until an
 * anchor view is visible and sized, then unregister and show a video upload tooltip anchored
 * through the assem's or container's tooltip ability. Every handled kind returns true so the frame
 * still draws.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinCreatorEditAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinInputRightContainer
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility

class PreDrawDispatcher5(
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField val kind: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> run {
                @Suppress("UNCHECKED_CAST")
                val main = capture0 as RecyclerView
                // Removed before any work, so this branch runs on a single pre-draw pass.
                ViewUtils5.removeOnPreDrawListener(main.viewTreeObserver, this)
                val i = IntHolder()
                // Target is one past the first visible item for linear layouts, for example first
                // visible 3 gives 4; any other layout manager gives 0.
                i.element = when (val lm = main.layoutManager) {
                    is LinearLayoutManager -> lm.findFirstVisibleItemPosition() + 1
                    else -> 0
                }
                val aweme = capture1 as Aweme
                LynxPreLayoutManager.manageTimer(0) {
                    // Nothing is preloaded for an aweme marked closelyFriend.
                    if (!aweme.closelyFriend) {
                        main.post {
                            // The target must be a valid adapter position. Children 1 through the
                            // target are scanned, and the first full-span staggered grid child
                            // found moves the target back by one.
                            if (i.element < main.adapter!!.itemCount) {
                                for (j in 1..i.element) {
                                    val lp = main.getChildAt(j)?.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                                    if (lp != null && lp.isFullSpan) {
                                        i.element--
                                        break
                                    }
                                }
                                val holder: RecyclerView.ViewHolder? = main.findViewHolderForAdapterPosition(i.element)
                                if (holder is BaseLynxViewHolder<*>) {
                                    holder.preload()
                                }
                            }
                        }
                    }
                }
                return true
            }
            1 -> run {
                @Suppress("UNCHECKED_CAST")
                val btn = capture0 as CreatorEditButton
                // Same wait as the icon branch below: the listener stays registered and the frame
                // draws until the button is visible with a positive size.
                if (btn.visibility != View.VISIBLE || btn.width <= 0 || btn.height <= 0) return true
                ViewUtils5.removeOnPreDrawListener(btn.viewTreeObserver, this)
                @Suppress("UNCHECKED_CAST")
                val ability = capture1 as BulletinCreatorEditAssem
                (ability.tooltipAbility.value as BulletinTooltipAbility?)?.showTooltipAt(TooltipType2.VIDEO_TOOLTIP, VideoUploadTooltipGuide(true, ability))
                return true
            }
            2 -> run {
                @Suppress("UNCHECKED_CAST")
                val optimize = capture0 as TuxIconView
                // Until the icon is visible and sized, the frame draws and the listener stays
                // registered for the next pass.
                if (optimize.visibility != View.VISIBLE || optimize.width <= 0 || optimize.height <= 0) return true
                ViewUtils5.removeOnPreDrawListener(optimize.viewTreeObserver, this)
                @Suppress("UNCHECKED_CAST")
                val container = capture1 as BulletinInputRightContainer
                (container.tooltipAbility.value as BulletinTooltipAbility?)?.showTooltipAt(TooltipType2.VIDEO_TOOLTIP, VideoUploadTooltipGuideInput(container))
                return true
            }
        }
        // An unknown kind returns false, which cancels the current draw pass.
        return false
    }
}
