/*
 * Runs one of nine UI tasks chosen by classId, each working on the object in receiver with the
 * Boolean in flag as its input. Every branch wraps its work in TraceLogger.begin and end with a
 * fixed label. Branches 1 to 8 catch any Throwable and rethrow it only when
 * ExceptionFilter.isHandled returns false. Each branch casts receiver to its own type, so the
 * caller must pair each classId with a matching receiver, and an unknown classId does nothing.
 */
package Y

import android.view.View
import app.ActiveIndicator
import app.ui.AlertDialogBuilder2
import app.AlertDialogShower
import app.ui.ConfigValue2
import app.ExceptionFilter
import app.ui.RelationViewDelegate
import app.ui.SurveyPopupHelper
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS25S0010000_12

/**
 * receiver and flag are mutable public JVM fields read only when run executes, so reassigning them
 * before then changes what the chosen branch does.
 */
open class ARunnableS26S0110000_12(
    @JvmField var receiver: Any?,
    @JvmField var flag: Boolean,
    @JvmField val classId: Int,
) : Runnable {

    /**
     * Fixes flag at true, so with classId 5, 6 or 7 the chosen keyboard value is set to true.
     */
    constructor(viewModel: KeyboardStateViewModel, classId: Int) : this(viewModel, true, classId)

    // Runs the lambda body selected by classId.
    override fun run() {
        when (classId) {
            0 -> {
                val panel = receiver as DetailFragmentPanel
                // flag picks between two loading paths: true asks the pager canAutoLoad and then
                // calls loadFeedAutomatically(false), while false calls autoLoadPage directly.
                val canSlideOver = flag
                TraceLogger.begin("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticWithLoadPageOnDemandExperiment\$1L")
                val viewPager: VerticalViewPager? = panel.viewPager
                // With no pager there is nothing to load, and the trace is closed before the early
                // return so begin and end stay paired.
                if (viewPager == null) {
                    TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticWithLoadPageOnDemandExperiment\$1L")
                    return
                }
                // Only a scroll state of 0 leads to loading; any other state skips both paths and
                // this task does not retry.
                if (viewPager.scrollState == 0) {
                    if (canSlideOver) {
                        if (viewPager.canAutoLoad()) {
                            panel.loadFeedAutomatically(false)
                        }
                    } else {
                        viewPager.autoLoadPage()
                    }
                }
                TraceLogger.end("DetailFragmentPanel@5b0b.checkFeedItemLayoutCacheAndLoadFeedAutomaticWithLoadPageOnDemandExperiment\$1L")
                return
            }
            1 -> {
                TraceLogger.begin("FeedSurveyHelper@6267.doRetime\$1")
                try {
                    // The report is sent only while the survey popup is shown and flag is false,
                    // and receiver is cast to Aweme only on that path.
                    if (SurveyPopupHelper.popupShown && !flag) {
                        val aweme = receiver as Aweme
                        SurveyPopupHelper.reportSurveyEvent(aweme, "background", SurveyPopupHelper.surveyTag)
                    }
                } catch (th: Throwable) {
                    // Throwables the filter marks as handled are swallowed and the trace still
                    // ends; any other is rethrown, which skips the end call below.
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("FeedSurveyHelper@6267.doRetime\$1")
                return
            }
            2 -> {
                TraceLogger.begin("InboxFragmentV2@d7b5.statusUpdateCallback\$1\$1")
                try {
                    val fragment = receiver as InboxFragmentV2
                    val activeWidget: View? = fragment.getActiveWidget()
                    // A sync runs only for a widget that has a parent, and then when no indicator
                    // is returned or its isActive differs from flag, e.g. isActive true with flag
                    // false.
                    if (activeWidget != null && activeWidget.parent != null) {
                        val indicator: ActiveIndicator? = fragment.getActiveWidget()
                        if (indicator == null || indicator.isActive != flag) {
                            fragment.syncChatActiveState()
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("InboxFragmentV2@d7b5.statusUpdateCallback\$1\$1")
                return
            }
            3 -> {
                TraceLogger.begin("AutoScrollComponent@e5d4.handleNewVideo\$\$inlined\$postOnUIThread\$1")
                try {
                    // The tip appears only when flag is false and the current tab value is a panel
                    // ability whose panel is not showing; a null tab value skips it.
                    if (!flag) {
                        val component = receiver as AutoScrollComponent
                        val tabAbility = component.currentTab.value as XTabPanelAbility?
                        if (tabAbility != null && !tabAbility.isPanelShowing()) {
                            component.showTip()
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("AutoScrollComponent@e5d4.handleNewVideo\$\$inlined\$postOnUIThread\$1")
                return
            }
            4 -> {
                TraceLogger.begin("RelationViewDelegate@39c.popupOrToastForPrivacyAccount\$1")
                try {
                    // The stored count picks the feedback: 0 shows an alert dialog, 1 to 3 (or any
                    // other count when flag is true) shows a toast, and the count is then saved
                    // plus one. A stored 2 shows the toast and saves 3; a stored 5 with flag false
                    // shows nothing and saves 6.
                    val mutableValue: ConfigValue2<Int> = SharePrefCache.inst().getPrivacyAccountFollowCount()
                    val followCount: Int? = mutableValue.get()
                    if (followCount != null && followCount == 0) {
                        val ctx = (receiver as RelationViewDelegate).host.getCtx()
                        val builder = AlertDialogBuilder2(ctx)
                        builder.setTitle(R.string.qfh)
                        builder.setPositiveButton(R.string.jrh, null, false)
                        AlertDialogShower(builder).show()
                    } else {
                        val count: Int = followCount!!
                        if (1 <= count && count < 4 || flag) {
                            val activity = TuxDialogHelper.findActivity((receiver as RelationViewDelegate).host.getCtx())
                            // With no Activity found from the host context, requireNotNull throws
                            // IllegalArgumentException with this message, which then goes through
                            // the exception filter.
                            requireNotNull(activity) { "activity in RelationViewDelegate is null" }
                            val toastBuilder = ToastBuilder6(activity)
                            toastBuilder.setText(R.string.qfi)
                            toastBuilder.show()
                        }
                    }
                    mutableValue.set(followCount!! + 1)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("RelationViewDelegate@39c.popupOrToastForPrivacyAccount\$1")
                return
            }
            // Branches 5, 6 and 7 differ only in which keyboard value of the view model receives
            // flag.
            5 -> {
                TraceLogger.begin("KeyboardStateViewModel@f4b1.needDismissKeyboard\$1")
                try {
                    (receiver as KeyboardStateViewModel).needDismissKeyboard.setValue(flag)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("KeyboardStateViewModel@f4b1.needDismissKeyboard\$1")
                return
            }
            6 -> {
                TraceLogger.begin("KeyboardStateViewModel@f4b1.needShowingKeyboard\$1")
                try {
                    (receiver as KeyboardStateViewModel).needShowingKeyboard.setValue(flag)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("KeyboardStateViewModel@f4b1.needShowingKeyboard\$1")
                return
            }
            7 -> {
                TraceLogger.begin("KeyboardStateViewModel@f4b1.setKeyboardShowingState\$1")
                try {
                    (receiver as KeyboardStateViewModel).keyboardShowingState.setValue(flag)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("KeyboardStateViewModel@f4b1.setKeyboardShowingState\$1")
                return
            }
            8 -> {
                TraceLogger.begin("RecSwipeViewModel@199f.followCurrentUser\$1")
                try {
                    val viewModel = receiver as RecSwipeViewModel
                    val isSelected = flag
                    viewModel.setState(AwS25S0010000_12(isSelected, 34))
                } catch (th: Throwable) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th
                    }
                }
                TraceLogger.end("RecSwipeViewModel@199f.followCurrentUser\$1")
                return
            }
            else -> return
        }
    }

    /**
     * Prefixing classId tells apart instances of this class in logs, e.g. "3_" followed by the
     * default Object string.
     */
    override fun toString(): String {
        return classId.toString() + "_" + super.toString()
    }
}
