/*
 * Packs up to four untyped captured values into one Runnable whose integer type picks one of eight
 * bodies when run() is called. The bodies hide a gallery view, size and fill a relation label,
 * decide whether to enqueue a homepage popup, react to a changed profile user, assemble profile
 * components, start dismiss animations for a horizontal or vertical favorite panel, and enqueue an
 * intro sheet popup. Each body casts the four fields back to the types it expects, so a caller
 * must put the right objects in the right slots for the chosen type, or a ClassCastException
 * follows. Every companion wrapper brackets its body with TraceLogger begin and end calls using
 * one label, and rethrows a Throwable only when ExceptionFilter.shouldSwallow returns false.
 */
package Y

import app.ui.AccountUserServiceImpl
import app.ui.AppContextHolder20
import app.ui.AwemeDurationCalculator
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import common.ExceptionFilter
import app.ui.FeedParam2
import common.HomepagePopupTask
import common.HorizontalPanelDismissAction
import common.HorizontalQuickFavoritePanelDialog
import common.HostActivity
import app.ui.LayoutParamsView
import app.ui.NewUserChecker
import common.PanelAnimation
import app.ui.ProfileAssembleComponentInfo
import app.ui.ReasonTextView
import app.ui.RelationLabelMeta
import app.ui.ResourceHelper4
import app.ui.RssLinkIntroPopup
import app.ui.ScreenSizeType
import app.ui.ServiceLocator31
import app.ui.SheetConfig7
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import app.ui.ValueBox
import common.VerticalPanelDismissAction
import common.VerticalQuickFavoritePanelDialog
import app.ui.ViewUtils5

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.rss.link.ui.RssIntroAssem
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import com.ss.android.ugc.profile.platform.base.assemble.ProfileRootBaseComponent
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS223S0300000_12
import kotlin.jvm.internal.AwS574S0100000_12

// The constructor takes the third captured value first; type selects the body that run() executes.
open class ARunnableS20S0400000_12(third: Any?, first: Any?, second: Any?, fourth: Any?, type: Int) : Runnable {
    /**
     * Chooses the branch in run(); any value outside 0 to 7 makes run() return without doing
     * anything.
     */
    @JvmField
    val type: Int = type

    /**
     * Meaning depends on type: the LayoutParamsView for type 0, the ReasonTextView for type 1, the
     * Context for types 2 and 7, the Activity for type 3, the Assembler for type 4 and the first
     * PanelAnimation for types 5 and 6.
     */
    @JvmField
    var first: Any? = first

    /**
     * Second slot, for example the finished ViewPropertyAnimator for type 0 or the old User for
     * type 3.
     */
    @JvmField
    var second: Any? = second

    /**
     * Third slot, for example the view being hidden for type 0, the ScreenSizeType for type 1 or
     * the new User for type 3.
     */
    @JvmField
    var third: Any? = third

    /**
     * Fourth slot, for example the ValueBox holding the end callback for type 0 or the Function0
     * run for new users in type 2.
     */
    @JvmField
    var fourth: Any? = fourth

    /**
     * Takes the finished animator out of the layout's running list, restores the third view to
     * full alpha and passes it with 8 to ViewUtils5.setVisibility, then runs the callback held in
     * the ValueBox.
     */
    fun hideGallery() {
        val animators: List<ViewPropertyAnimator> = (first as LayoutParamsView).runningAnimators
        val animator = second as ViewPropertyAnimator
        (animators as ArrayList<ViewPropertyAnimator>).remove(animator)
        ViewUtils5.setAlpha(third as View, 1.0f)
        ViewUtils5.setVisibility(8, third as View)
        // The box may hold null, in which case no callback runs; the box is cleared either way, so
        // a second run of this body finds nothing to invoke.
        val callback = (fourth as ValueBox).element as Function0<*>?
        callback?.invoke()
        (fourth as ValueBox).element = null
    }

    /**
     * Looks at the label's current text layout; if any line is truncated it gives the label a
     * fixed width by screen size and allows two lines, otherwise it caps the width at the same
     * size, lets the width wrap, and sets formatted text from the RelationLabelMeta.
     */
    fun bindRelationLabel() {
        val textView: TextView = first as ReasonTextView
        val layout = textView.layout
        var ellipsized = false
        // A null layout, as before the view has been laid out, counts as not truncated and takes
        // the single-line path.
        if (layout != null) {
            val lineCount = layout.lineCount
            for (line in 0 until lineCount) {
                // Stops at the first line with a positive ellipsis count, since one such line is
                // enough.
                if (layout.getEllipsisCount(line) > 0) {
                    ellipsized = true
                    break
                }
            }
        }
        if (ellipsized) {
            val layoutParams = second as ViewGroup.LayoutParams
            // Widths by size class: NARROW 210 dp, NORMAL 232 dp, WIDE 260 dp, each converted to
            // pixels and rounded; the same table caps the max width in the other path.
            layoutParams.width = when (third as ScreenSizeType) {
                ScreenSizeType.NARROW -> DimensionUtils2.roundToInt(DpConverter2.dpToPx(210))
                ScreenSizeType.NORMAL -> DimensionUtils2.roundToInt(DpConverter2.dpToPx(232))
                ScreenSizeType.WIDE -> DimensionUtils2.roundToInt(DpConverter2.dpToPx(260))
            }
            (first as ReasonTextView).setMaxLines(2)
            (first as ReasonTextView).setEllipsize(TextUtils.TruncateAt.END)
            // Writing the params back applies the new width; the early return leaves the label's
            // text unchanged in this path.
            ViewUtils5.setLayoutParams(first as ReasonTextView, second as ViewGroup.LayoutParams)
            return
        }
        val singleLineView: TextView = first as ReasonTextView
        singleLineView.setMaxWidth(
            when (third as ScreenSizeType) {
                ScreenSizeType.NARROW -> DimensionUtils2.roundToInt(DpConverter2.dpToPx(210))
                ScreenSizeType.NORMAL -> DimensionUtils2.roundToInt(DpConverter2.dpToPx(232))
                ScreenSizeType.WIDE -> DimensionUtils2.roundToInt(DpConverter2.dpToPx(260))
            }
        )
        (first as ReasonTextView).setEllipsize(TextUtils.TruncateAt.END)
        (second as ViewGroup.LayoutParams).width = -2
        // The width of -2 set just above is ViewGroup.LayoutParams.WRAP_CONTENT, so the label
        // shrinks to its text up to the max width.
        ViewUtils5.setLayoutParams(first as ReasonTextView, second as ViewGroup.LayoutParams)
        val relationLabelMeta = fourth as RelationLabelMeta
        val labelView: TextView = first as ReasonTextView
        // A missing textInfo or formatArgs gives an empty array, so formatString is called with no
        // arguments.
        val args: Array<String> = relationLabelMeta.textInfo?.formatArgs?.toTypedArray() ?: arrayOf()
        // Falls back to the string resource R.string.qsc when no format string is supplied.
        val format: String = relationLabelMeta.textInfo?.formatString ?: ResourceHelper4.getStringRes(R.string.qsc)
        labelView.setText(ViewUtils5.formatString(format, *args))
    }

    /**
     * Enqueues a HomepagePopupTask only when AwemeDurationCalculator is enabled, not skipping,
     * allows a popup, the conditions below hold and no popup is already showing. The new-user
     * callback in the fourth slot runs at the end only on paths that do not return early.
     */
    fun popUpAuthWindow() {
        val context = first as Context
        val aweme = second as Aweme?
        val feedParam = third as FeedParam2
        // A null eventType becomes empty, which matches none of the event names checked below.
        val eventType: String = feedParam.eventType ?: ""
        // Stays empty when aweme or its aid is null, and is passed to HomepagePopupTask that way.
        var aid = ""
        val pageType = feedParam.pageType
        if (!AwemeDurationCalculator.isEnabled()) {
            if (TextUtils.equals(AppContextHolder20.channel, "local_test")) {
                TuxDialogHelper.findActivity(context)
            }
        } else {
            if (!AwemeDurationCalculator.shouldSkip()) {
                val service: IAccountUserService = ServiceLocator31.getAccountUserService()
                val authorUid = aweme?.getAuthorUid()
                val isSelf = (service as AccountUserServiceImpl).isCurrentUser(authorUid)
                // Owner case: the personal homepage with pageType 1000 or 40, one's own aweme,
                // eligible and with a positive duration.
                var shouldShow = eventType == "personal_homepage" && (pageType == 1000 || pageType == 40) && isSelf &&
                    AwemeDurationCalculator.isEligible(aweme) && AwemeDurationCalculator.getDuration(aweme) > 0L
                // Viewer case: on a friends or others' homepage, someone else's aweme whose author
                // has followStatus 2 forces shouldShow to true even when the owner case failed.
                if ((eventType == "homepage_friends" || eventType == "others_homepage") && !isSelf && aweme != null) {
                    val author: User? = aweme.author
                    if (author != null && author.followStatus == 2) {
                        shouldShow = true
                    }
                }
                // For example, eventType others_homepage, not self, author followStatus 2 and
                // canShowPopup true: the popup is enqueued if none is showing, and either way the
                // method returns here, so the new-user callback is skipped.
                if (AwemeDurationCalculator.canShowPopup() && shouldShow) {
                    if (!PopupManager.isShowingPopup()) {
                        val host: HostActivity = TuxDialogHelper.getHostActivity(context)
                        if (aweme != null) {
                            val awemeId: String? = aweme.aid
                            if (awemeId != null) {
                                aid = awemeId
                            }
                        }
                        PopupManager.enqueue(HomepagePopupTask(host, eventType, aid), true)
                        return
                    }
                    return
                }
            }
            if (TextUtils.equals(AppContextHolder20.channel, "local_test") && TuxDialogHelper.findActivity(context) != null) {
            }
        }
        // Reached when the calculator is disabled, is skipping, or the popup conditions fail.
        if (NewUserChecker.isNewUser()) {
            (fourth as Function0<*>).invoke()
        }
    }

    /**
     * Final, so subclasses cannot change which wrapper each type reaches.
     */
    final override fun run() {
        when (type) {
            0 -> runHideGallery(this)
            1 -> runBindRelationLabel(this)
            2 -> runPopUpAuthWindow(this)
            3 -> runProfileChanged(this)
            4 -> runConstructComponentTree(this)
            5 -> runHorizontalDismiss(this)
            6 -> runVerticalDismiss(this)
            7 -> runSetUpIntroSheet(this)
            else -> return
        }
    }

    /**
     * For type 3 the result is "3_" followed by the default class name and hash string.
     */
    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runHideGallery(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("BannerParentLayout@e264.animateHideGallery$1$1$2")
            try {
                runnable.hideGallery()
            } catch (e: Throwable) {
                // A swallowed throwable lets the trace end call below run; a rethrown one leaves
                // the label without its end call.
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("BannerParentLayout@e264.animateHideGallery$1$1$2")
        }

        @JvmStatic
        fun runBindRelationLabel(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("BigCardRelationLabelTextView@af95.bind$4")
            try {
                runnable.bindRelationLabel()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("BigCardRelationLabelTextView@af95.bind$4")
        }

        @JvmStatic
        fun runPopUpAuthWindow(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("CommentServiceImpl@82e3.tryPopUpVideoViewsAuthWindow$1")
            try {
                runnable.popUpAuthWindow()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("CommentServiceImpl@82e3.tryPopUpVideoViewsAuthWindow$1")
        }

        @JvmStatic
        fun runProfileChanged(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("MusProfileEditFragment@fdf.onChanged$1")
            try {
                // Nothing happens once the activity is finishing.
                if (!(runnable.first as Activity).isFinishing) {
                    // Both users must be non-null; the fragment's currentUser is replaced before
                    // the avatars are compared.
                    val oldUser = runnable.second as User?
                    if (oldUser != null) {
                        val newUser = runnable.third as User?
                        if (newUser != null) {
                            (runnable.fourth as MusProfileEditFragment).currentUser = newUser
                            // Because the check is by reference, an equal avatar held in a
                            // separate object still triggers a refresh.
                            val oldAvatar = oldUser.avatarMedium
                            val newAvatar = (runnable.third as User).avatarMedium
                            // Avatars are compared by reference.
                            if (oldAvatar !== newAvatar) {
                                (runnable.fourth as MusProfileEditFragment).refreshAvatar(runnable.third as User, true)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("MusProfileEditFragment@fdf.onChanged$1")
        }

        @JvmStatic
        fun runConstructComponentTree(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("ProfileRootBaseComponent@b05a.constructComponentTree$2$1\$runnable$1")
            try {
                // Assembles the root component at once, then registers a lazy assembly on the same
                // assembler and root; both take the ProfileAssembleComponentInfo from the fourth
                // slot.
                val assembler = runnable.first as Assembler
                val rootComponent = runnable.second as ProfileRootBaseComponent
                assembler.assemble(
                    rootComponent,
                    AwS223S0300000_12(
                        runnable.third as ProfileComponents,
                        rootComponent,
                        runnable.fourth as ProfileAssembleComponentInfo,
                        21
                    )
                )
                (runnable.first as Assembler).lazyAssemble(
                    runnable.second as ProfileRootBaseComponent,
                    AwS574S0100000_12(runnable.fourth as ProfileAssembleComponentInfo, 362)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("ProfileRootBaseComponent@b05a.constructComponentTree$2$1\$runnable$1")
        }

        @JvmStatic
        fun runHorizontalDismiss(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("HorizontalQuickFavoritePanelDialog@4981.dismiss$2$1")
            // The dismiss action is attached before the first animation starts, so it is in place
            // when that animation ends.
            try {
                (runnable.first as PanelAnimation).addEndListener(
                    HorizontalPanelDismissAction(runnable.fourth as HorizontalQuickFavoritePanelDialog)
                )
                (runnable.first as PanelAnimation).start()
                (runnable.second as PanelAnimation).start()
                // The ObjectAnimator from the third slot starts after both panel animations.
                ViewUtils5.startAnimator(runnable.third as ObjectAnimator)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("HorizontalQuickFavoritePanelDialog@4981.dismiss$2$1")
        }

        @JvmStatic
        fun runVerticalDismiss(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("VerticalQuickFavoritePanelDialog@7522.dismiss$1$1")
            // Same order as the horizontal dismiss, with the vertical dismiss action and dialog.
            try {
                (runnable.first as PanelAnimation).addEndListener(
                    VerticalPanelDismissAction(runnable.fourth as VerticalQuickFavoritePanelDialog)
                )
                (runnable.first as PanelAnimation).start()
                (runnable.second as PanelAnimation).start()
                ViewUtils5.startAnimator(runnable.third as ObjectAnimator)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("VerticalQuickFavoritePanelDialog@7522.dismiss$1$1")
        }

        @JvmStatic
        fun runSetUpIntroSheet(runnable: ARunnableS20S0400000_12) {
            TraceLogger.begin("RssIntroAssem@3b99.setUpIntroSheet$2")
            try {
                val context = runnable.first as Context
                // The second slot must be an RssIntroAssem; it serves as the popup's assem and
                // also goes into the object bundled below.
                val assem: UIAssem = runnable.second as RssIntroAssem
                assem.actualLifecycleOwner
                val sheetConfig = runnable.third as SheetConfig7
                val introAssem = runnable.second as RssIntroAssem
                val fragmentManager = runnable.fourth as FragmentManager
                // The sheet config, the intro assem and the fragment manager are bundled with code
                // 60 and handed to RssLinkIntroPopup, which goes through PopupManager instead of
                // being shown here.
                val onShow = AwS223S0300000_12(sheetConfig, introAssem, fragmentManager, 60)
                PopupManager.enqueue(RssLinkIntroPopup(context, assem, onShow), true)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("RssIntroAssem@3b99.setUpIntroSheet$2")
        }
    }
}
