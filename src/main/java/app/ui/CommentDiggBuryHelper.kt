/*
 * Toggles like (digg) and dislike (bury) for one comment across two icon pairs. The main pair sits
 * in `container` beside a count text; the alt pair is shown through `statusView`. The caller
 * assigns `comment` and the views first; `initAnimators` then builds animator sets from the like
 * service and attaches touch listeners. The click handlers run animations, update icon alpha and
 * accessibility descriptions, flip the comment's flag and store it in a Keva repo under a key
 * built from the aweme id. Digg and bury exclude each other: turning one on clears the other and
 * its stored value. Every view or comment that is null is skipped silently.
 */
package app.ui

import Y.AAListenerS318S0100000_24
import Y.ATListenerS444S0100000_24
import accessibility.ViewTouchHelper
import android.animation.AnimatorSet
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.service.CommentLikeAndHateServiceImpl
import com.ss.android.ugc.aweme.comment.services.ICommentLikeAndHateService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS565S0100000_3

class CommentDiggBuryHelper {
    @JvmField var comment: Comment? = null
    @JvmField var diggIcon: TuxIconView? = null
    @JvmField var buryIcon: TuxIconView? = null
    @JvmField var container: ConstraintLayout? = null
    @JvmField var countText: TuxTextView? = null
    @JvmField var diggIconAlt: TuxIconView? = null
    @JvmField var buryIconAlt: TuxIconView? = null
    @JvmField var statusView: RelativeLayout? = null

    @JvmField var pendingDigg = false
    @JvmField var pendingBury = false
    @JvmField var diggIconScale: AnimatorSet? = null
    @JvmField var buryIconScale: AnimatorSet? = null
    @JvmField var buryDiggAnim: AnimatorSet? = null
    @JvmField var diggBuryAnim: AnimatorSet? = null
    @JvmField var diggAnimating = false
    @JvmField var buryAnimating = false
    @JvmField var diggIconAltScale: AnimatorSet? = null
    @JvmField var buryIconAltScale: AnimatorSet? = null
    @JvmField var buryCancelAnim: AnimatorSet? = null
    @JvmField var diggCancelAnim: AnimatorSet? = null

    /**
     * Read once at construction; the cast throws if the flag's value is not a Boolean.
     */
    @JvmField val experimentEnabled = FeatureFlags.experiment.value as Boolean
    @JvmField val kevaRepo = Keva.getRepo("ad_comment")

    /**
     * Prefix plus aweme id, e.g. id "123" gives "COMMENT_BURY123". With a null comment or id the
     * key is the bare prefix, which all such comments share.
     */
    fun getBuryKey(): String {
        return "COMMENT_BURY" + (comment?.getAwemeId() ?: "")
    }

    fun getDiggKey(): String {
        return "COMMENT_DIGG" + (comment?.getAwemeId() ?: "")
    }

    /**
     * Animators are built against the icon references at call time, so the views must be assigned
     * first. With no like service no animators exist and the click handlers' starts are no-ops,
     * but the touch listeners are still attached.
     */
    fun initAnimators() {
        val likeService = CommentLikeAndHateServiceImpl.getInstance()
        if (likeService != null) {
            buryIconScale = likeService.createScaleAnimator(buryIcon)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 38))
            }
            diggIconScale = likeService.createScaleAnimator(diggIcon)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 39))
            }
            diggBuryAnim = likeService.createUnselectAnimator(diggIcon, buryIcon)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 40))
            }
            buryDiggAnim = likeService.createSelectAnimator(buryIcon, diggIcon)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 41))
            }
            buryIconAltScale = likeService.createScaleAnimator(buryIconAlt)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 42))
            }
            diggIconAltScale = likeService.createScaleAnimator(diggIconAlt)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 43))
            }
            diggCancelAnim = likeService.createUnselectAnimator(diggIconAlt, buryIconAlt)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 44))
            }
            buryCancelAnim = likeService.createSelectAnimator(buryIconAlt, diggIconAlt)?.apply {
                addListener(AAListenerS318S0100000_24(this@CommentDiggBuryHelper, 45))
            }
        }
        container?.setOnTouchListener(ATListenerS444S0100000_24(this, 12))
        statusView?.setOnTouchListener(ATListenerS444S0100000_24(this, 13))
    }

    fun onBuryClick() {
        // Turning bury on while digged first cancels a running digg animation and snaps the main
        // icons to scale 1. It then shows the undigged state and stores digg as 0.
        if (comment?.isUserBuried() != true) {
            buryCancelAnim?.start()
            if (comment?.isUserDigged() == true) {
                if (buryDiggAnim?.isRunning == true) {
                    buryDiggAnim?.cancel()
                    setIconsScale(false)
                }
                updateDiggState(false, 0)
                comment?.let {
                    it.setUserDigged(0)
                    kevaRepo.storeInt(getDiggKey(), it.getUserDigged())
                }
            }
        } else {
            // Already buried, so this click turns bury off and runs the unselect animator on the
            // alt pair.
            diggCancelAnim?.start()
        }

        comment?.let {
            // Toggles 1 to 0 and any other value to 1, e.g. 0 becomes 1, then persists it under
            // the bury key.
            it.setUserBuried(if (it.getUserBuried() == 1) 0 else 1)
            kevaRepo.storeInt(getBuryKey(), it.getUserBuried())
        }
    }

    fun onDiggClick() {
        // A null comment counts as not digged, so the click is treated as digging.
        val shouldDigg = !(comment?.isUserDigged() == true)
        comment?.isAuthorDigged()

        if (shouldDigg) {
            buryDiggAnim?.start()
        } else {
            diggBuryAnim?.start()
        }
        // The count passed is always 0, so `updateDiggState` hides the count text here.
        updateDiggState(shouldDigg, 0)

        // Only digging a buried comment clears bury; undigging leaves bury as it is.
        if (shouldDigg && comment?.isUserBuried() == true) {
            if (buryCancelAnim?.isRunning == true) {
                buryCancelAnim?.cancel()
                setAltIconsScale(false)
            }
            updateStatusText(false)
            comment?.let {
                it.setUserBuried(0)
                kevaRepo.storeInt(getBuryKey(), it.getUserBuried())
            }
        }

        comment?.let {
            // Same toggle as for bury: 1 becomes 0, anything else becomes 1, stored under the digg
            // key.
            it.setUserDigged(if (it.getUserDigged() == 1) 0 else 1)
            kevaRepo.storeInt(getDiggKey(), it.getUserDigged())
        }
    }

    /**
     * Both branches end with the alt icons at scale 1: true animates there over 100 ms, and false
     * sets it at once.
     */
    fun setAltIconsScale(reverse: Boolean) {
        if (reverse) {
            diggIconAlt?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(100L)?.start()
            buryIconAlt?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(100L)?.start()
        } else {
            diggIconAlt?.let { ViewHelper.setScaleX(it, 1f) }
            diggIconAlt?.let { ViewHelper.setScaleY(it, 1f) }
            buryIconAlt?.let { ViewHelper.setScaleX(it, 1f) }
            buryIconAlt?.let { ViewHelper.setScaleY(it, 1f) }
        }
    }

    fun setIconsScale(reverse: Boolean) {
        if (reverse) {
            diggIcon?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(100L)?.start()
            buryIcon?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(100L)?.start()
        } else {
            diggIcon?.let { ViewHelper.setScaleX(it, 1f) }
            diggIcon?.let { ViewHelper.setScaleY(it, 1f) }
            buryIcon?.let { ViewHelper.setScaleX(it, 1f) }
            buryIcon?.let { ViewHelper.setScaleY(it, 1f) }
        }
    }

    /**
     * True shows the alt digg icon and hides the alt bury icon; false or null does the reverse.
     * Each branch also sets its own description on `statusView`.
     */
    fun updateStatusText(isDigg: Boolean?) {
        if (isDigg == true) {
            diggIconAlt?.let { ViewHelper.setAlpha(it, 1f) }
            buryIconAlt?.let { ViewHelper.setAlpha(it, 0f) }
            statusView?.let { view ->
                view.context?.let { ctx ->
                    ViewTouchHelper.setContentDescription(view, ctx.getString(R.string.b16))
                }
            }
        } else {
            diggIconAlt?.let { ViewHelper.setAlpha(it, 0f) }
            buryIconAlt?.let { ViewHelper.setAlpha(it, 1f) }
            statusView?.let { view ->
                view.context?.let { ctx ->
                    ViewTouchHelper.setContentDescription(view, ctx.getString(R.string.b19))
                }
            }
        }
    }

    /**
     * True makes the main digg icon opaque and the bury icon transparent; false or null does the
     * reverse. Each branch fills its template's "number" placeholder with the count and sets the
     * result as the container's description.
     */
    fun updateDiggState(isDigged: Boolean?, likeCount: Int?) {
        if (isDigged == true) {
            buryIcon?.let { ViewHelper.setAlpha(it, 0f) }
            diggIcon?.let { ViewHelper.setAlpha(it, 1f) }
            container?.let { view ->
                val ctx = view.context
                if (ctx != null) {
                    val template = ctx.getString(R.string.b18)
                    // A null count is described as "0".
                    val countStr = (likeCount ?: 0).toString()
                    val args = mapOf(Pair("number", countStr))
                    ViewTouchHelper.setContentDescription(view, 
                        TextTemplate.pattern.replace(template, AwS565S0100000_3(args, 352)))
                }
            }
        } else {
            buryIcon?.let { ViewHelper.setAlpha(it, 1f) }
            diggIcon?.let { ViewHelper.setAlpha(it, 0f) }
            container?.let { view ->
                val ctx = view.context
                if (ctx != null) {
                    val template = ctx.getString(R.string.b1_)
                    val countStr = (likeCount ?: 0).toString()
                    val args = mapOf(Pair("number", countStr))
                    ViewTouchHelper.setContentDescription(view, 
                        TextTemplate.pattern.replace(template, AwS565S0100000_3(args, 352)))
                }
            }
        }

        countText?.let { tv ->
            ViewHelper.setVisibility(tv, if (likeCount == 0) 4 else 0)
            val service = ServiceManager.get()?.getService(ICommentLikeAndHateService::class.java)
            // With no service or no formatted value the text is set to empty.
            val formatted = service?.formatCount(likeCount?.toLong() ?: 0L) ?: ""
            tv.setText(formatted)
            if (isDigged != true) {
                tv.setTextColorRes(R.attr.a0u)
            } else {
                tv.setTextColorRes(R.attr.zd)
            }
        }
    }
}
