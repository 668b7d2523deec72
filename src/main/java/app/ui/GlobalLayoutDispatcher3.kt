package app.ui

import android.graphics.Rect
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.ui.SearchFeedbackOptionalDetailFragment
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchLoadingAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import kotlin.jvm.internal.AwS571S0100000_9

// One listener class shared by several screens; `type` selects the handler for `targetObj`.
class GlobalLayoutDispatcher3(targetObj: Any, val type: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Cast on every pass to the class that `type` implies, so a mismatched pair throws
     * ClassCastException on the first layout rather than at construction.
     */
    var targetObj: Any = targetObj

    /**
     * Runs on every global layout pass of the tree it is registered on. Cases 0 and 6 hand
     * themselves to ViewUtils5 for removal, the other cases run again on each later pass, and an
     * unknown type does nothing.
     */
    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                val target = targetObj as SearchFragment
                // When the fragment reports a pending first screen, it clears layoutPending and
                // hands this listener to ViewUtils5 before taking the timestamp.
                if (target.isFirstScreenPending()) {
                    target.layoutPending = false
                    ViewUtils5.removeGlobalLayoutListener(
                        target.contentView.viewTreeObserver,
                        this
                    )
                    // The time is read here, after the first layout pass that found the first
                    // screen pending, and is recorded against the fragment's current searchParam.
                    target.recordFirstScreen(
                        System.currentTimeMillis(),
                        target.searchParam
                    )
                }
            }

            // Resizes the feedback sheet around the soft keyboard. pendingValue2 holds the
            // keyboard height seen on the previous pass, so the views are changed only when that
            // height changes.
            1 -> {
                val target = targetObj as SearchFeedbackOptionalDetailFragment
                // A detached fragment has no context, so the pass does nothing, and pendingValue2
                // is not updated.
                val context = target.context ?: return
                val screenHeight = DisplayUtils4.getScreenHeight(context)
                val rect = Rect()
                val mContentView: View = target.contentView
                // rect is the part of the window left visible above the keyboard; rect2 is where
                // the content view itself is visible on screen.
                mContentView.getWindowVisibleDisplayFrame(rect)
                val rect2 = Rect()
                mContentView.getGlobalVisibleRect(rect2)
                // Height hidden below the visible frame, i.e. the soft keyboard when it is open.
                val i = screenHeight - rect.bottom
                val z = i > 0
                val parent = mContentView.parent as View?
                val height = parent?.height ?: 0
                // pendingValue is the space the parent has beyond the content view's own height,
                // and it is subtracted again below. Example: parent 1500, content 1200 gives 300.
                target.pendingValue = height - mContentView.layoutParams.height
                // The keyboard-open height is capped at 73% of the screen. Example: screen 2000,
                // keyboard 700, parent 1500 gives min(2200, 1460) = 1460.
                val max = ((height + i)).coerceAtMost((screenHeight * 0.73).toInt())
                if (i != target.pendingValue2) {
                    if (z) {
                        // If the content's visible bottom does not match the visible frame's
                        // bottom, the keyboard height goes into bottom padding and the height
                        // becomes max minus pendingValue (1460 − 300 = 1160). Otherwise the
                        // keyboard height is taken off the height instead (1160 − 700 = 460).
                        if (rect.bottom != rect2.bottom) {
                            mContentView.setPadding(
                                mContentView.paddingLeft,
                                mContentView.paddingTop,
                                mContentView.paddingRight,
                                i
                            )
                            mContentView.layoutParams.height =
                                max - target.pendingValue
                        } else {
                            mContentView.layoutParams.height =
                                max - target.pendingValue - i
                        }
                        val submitButton = target.getSubmitButton()
                        SearchFeedbackOptionalDetailFragment.setBottomMargin(
                            DpConverter3.dpToPx(12).toInt(),
                            submitButton
                        )
                        // Under the experiment the bottom bar gets padding; otherwise the edit
                        // text gets a margin. The keyboard-open values (84 and 68 dp) are smaller
                        // than the closed ones (121 and 105 dp).
                        if (LayoutExperiment.isEnabled()) {
                            target.bottomBarView?.applyPadding(
                                bottom = DpConverter3.dpToPx(84).toInt()
                            )
                        } else {
                            val editText = target.getEditText()
                            SearchFeedbackOptionalDetailFragment.setBottomMargin(
                                DpConverter3.dpToPx(68).toInt(),
                                editText
                            )
                        }
                    } else {
                        // When the keyboard is closed, the height goes back to savedHeight and the
                        // bottom padding to 0, undoing the open branch.
                        mContentView.layoutParams.height = target.savedHeight
                        mContentView.setPadding(
                            mContentView.paddingLeft,
                            mContentView.paddingTop,
                            mContentView.paddingRight,
                            0
                        )
                        val submitButton = target.getSubmitButton()
                        SearchFeedbackOptionalDetailFragment.setBottomMargin(
                            DpConverter3.dpToPx(46).toInt(),
                            submitButton
                        )
                        if (LayoutExperiment.isEnabled()) {
                            target.bottomBarView?.applyPadding(
                                bottom = DpConverter3.dpToPx(121).toInt()
                            )
                        } else {
                            val editText = target.getEditText()
                            SearchFeedbackOptionalDetailFragment.setBottomMargin(
                                DpConverter3.dpToPx(105).toInt(),
                                editText
                            )
                        }
                    }
                    // The height and padding were changed in place on the existing LayoutParams,
                    // so a new layout has to be requested for them to apply.
                    mContentView.requestLayout()
                }
                // Stored even when nothing changed, so the next pass compares against this pass's
                // keyboard height.
                target.pendingValue2 = i
            }

            // Switches between two loading views by alpha alone. While loadingView has zero
            // height, loadingState is shown and loadingFlag is hidden; once it has height, the two
            // are swapped. This is checked again on every pass.
            2 -> {
                val target = targetObj as SearchLoadingAssem
                if (target.loadingView.value.height == 0) {
                    val stateView = target.loadingState.value
                    // Each view goes through ViewAttachTracker.prepareView before its alpha is
                    // set.
                    ViewAttachTracker.prepareView(stateView)
                    stateView.alpha = 1.0f
                    val flagView = target.loadingFlag.value
                    ViewAttachTracker.prepareView(flagView)
                    flagView.alpha = 0.0f
                    return
                }
                val stateView = target.loadingState.value
                ViewAttachTracker.prepareView(stateView)
                stateView.alpha = 0.0f
                val flagView = target.loadingFlag.value
                ViewAttachTracker.prepareView(flagView)
                flagView.alpha = 1.0f
            }

            3 -> {
                val target = targetObj as SearchPovCardLandingPageFragment
                // The height is worked out only once: after cachedHeight is set, later passes
                // return at once.
                if (target.cachedHeight != null) {
                    return
                }
                val group = target.powerList ?: return
                // A missing list or first child, or a zero height, leaves cachedHeight null, so a
                // later layout pass tries again.
                val childAt = group.getChildAt(0) ?: return
                val height = childAt.measuredHeight
                if (height <= 0) {
                    return
                }
                // The first child's measured height plus 12 dp in pixels. Example: 300 px at
                // density 3 gives 336.
                target.cachedHeight =
                    height + DpUnit.of(12).dp2px()
                // The view model's state is read only after cachedHeight has been set, and the
                // fragment is passed along.
                target.getNimbleVm().readState(AwS571S0100000_9(target, 234))
            }

            4 -> {
                (targetObj as SearchJediMixFeedFragment).updateRefreshLoadingPosition()
            }

            // Runs the mix feed's layout step and adds its timing to the search's stats record.
            5 -> {
                val target2 = targetObj as SearchJediMixFeedFragment
                // Only when this config value is 0 is feedPosition recomputed, as the first real
                // item not yet laid out. It is −1 when there is no such item or the feed data is
                // null.
                if ((ConfigHolder20.valueLazy.value as Number).toInt() == 0) {
                    val searchMixFeedList =
                        target2.feedModel?.data as SearchMixFeedList?
                    target2.feedPosition =
                        searchMixFeedList?.mItems?.indexOfFirst { it.isReal && !it.alreadyLayout } ?: -1
                }
                val currentRecord = DynamicStats.getRecord(target2.searchParam)
                // The shared default record is never changed. Only a record found for this
                // searchParam gets its count and times updated.
                if (currentRecord != DefaultResultHolder.defaultResultParam) {
                    currentRecord.chunkCount++
                }
                target2.tryTriggerLayout()
                // The record is fetched again after tryTriggerLayout instead of reusing the one
                // from before the call.
                val currentRecord2 = DynamicStats.getRecord(target2.searchParam)
                if (currentRecord2 != DefaultResultHolder.defaultResultParam) {
                    // Each pass adds the time since startMillis, so resultReadyMillis grows over
                    // repeated passes instead of being replaced.
                    currentRecord2.resultReadyMillis += System.currentTimeMillis() - currentRecord2.startMillis
                    val j = currentRecord2.resultReadyMillis
                    // A negative feedTimeMillis counts as not yet set. It is copied from the total
                    // only for an empty result, and only while it is still negative.
                    if (currentRecord2.isEmptyResult && currentRecord2.feedTimeMillis < 0) {
                        currentRecord2.feedTimeMillis = j
                    }
                }
            }

            6 -> {
                val target3 = targetObj as CustomEllipsizeTextView
                val layout: Layout? = target3.layout
                // Ellipsis is applied only when a layout exists and the text is not already
                // ellipsized, using the width inside the horizontal padding.
                if (layout != null && !target3.isEllipsized(layout)) {
                    val measuredWidth =
                        target3.measuredWidth - target3.paddingLeft - target3.paddingRight
                    // Negative widths are clamped. Example: a measured width of 10 with 8 px of
                    // padding on each side gives −6, which becomes 0.
                    val availableWidth = if (measuredWidth < 0) {
                        0
                    } else {
                        measuredWidth
                    }
                    // A failure in applyEllipsis is reported with its event name and is not thrown
                    // out of the layout callback.
                    try {
                        target3.applyEllipsis(availableWidth)
                    } catch (e: Exception) {
                        SearchExceptionReporter.reportErrorDetailed(
                            module = app.ui.LogModule2.COMMON,
                            feature = app.ui.ErrorContainer.VIEW,
                            exception = e,
                            event = "CustomEllipsizeTextViewProcessTextError",
                            category = ReportParams.empty(),
                            extra = ReportParams.empty(),
                            pageDomain = "search"
                        )
                    }
                }
                // Outside the if, so the listener is handed off on the first pass even when there
                // is no layout yet or the text was already ellipsized.
                ViewUtils5.removeGlobalLayoutListener(
                    target3.viewTreeObserver,
                    this
                )
            }

            // Tracks the container's measured height. When it changes, it passes the new activity
            // background height to the theme view model and collects the auto-play views again.
            7 -> {
                val target4 = targetObj as AutoPlayScrollTracker
                val viewGroup = target4.container ?: return
                val measuredHeight = viewGroup.measuredHeight
                val i2 = target4.lastHeight
                // The same height as last time means nothing to do, and lastHeight and the
                // auto-play views stay as they are.
                if (measuredHeight == i2) {
                    return
                }
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("notifyViewHeightChanged, oldHeight = ").append(i2)
                        .append(", newHeight = ").append(measuredHeight)
                )
                // A height of 0 skips the theme update, but lastHeight and the auto-play
                // collection below still run.
                if (viewGroup.measuredHeight > 0) {
                    val qhVar = viewGroup.context.findSafContextHolder()
                    val sceneHost = qhVar?.sceneHost
                    // The scene host from the context holder is used first. The fragment-tree
                    // search below runs only when no host is found there.
                    var fragment = sceneHost as Fragment?
                    if (fragment == null) {
                        // A host activity without SAF has no scene fragment to look for.
                        val skipLookup = if (getActivityFromContext(viewGroup.context) != null) {
                            val activity = getActivityFromContext(viewGroup.context)
                            // With SafConfig enabled, being a SafEnabledActivity is enough.
                            // Otherwise the activity's enableSAF flag must also be true.
                            if (SafConfig.isEnabled()) {
                                activity !is SafEnabledActivity
                            } else {
                                activity !is SafEnabledActivity || !activity.enableSAF
                            }
                        } else {
                            false
                        }
                        // The lookup also runs when no activity can be found from the context,
                        // because skipLookup is false in that case.
                        if (!skipLookup) {
                            var fragment2: Fragment? =
                                ViewTagHelper.findFragment(viewGroup)
                            if (fragment2 != null) {
                                val fragmentContext = fragment2.context
                                val ownerActivity = if (fragmentContext != null) {
                                    getActivityFromContext(fragmentContext)
                                } else {
                                    null
                                }
                                // The same SAF test as above, but applied to the activity of the
                                // fragment found from the view's tag.
                                if (if (SafConfig.isEnabled()) {
                                        ownerActivity is SafEnabledActivity
                                    } else {
                                        ownerActivity is SafEnabledActivity && ownerActivity.enableSAF
                                    }
                                ) {
                                    // Walks up through parent fragments and stops at the first
                                    // SceneHost5. If there is none, fragment stays null and the
                                    // theme update is skipped.
                                    while (fragment2 != null) {
                                        if (fragment2 is SceneHost5) {
                                            fragment = fragment2
                                            break
                                        }
                                        fragment2 = fragment2.parentFragment
                                    }
                                }
                            }
                        }
                    }
                    if (fragment != null) {
                        val activity2 = fragment.activity
                        if (activity2 != null) {
                            val provider = SafViewModelProviders.getViewModelProvider(
                                fragment,
                                activity2
                            )
                            val cardThemeViewModel = provider.get(
                                ActivityCardThemeViewModel::class.java
                            )
                            // A null or negative background height is ignored.
                            val targetBgHeight = ActivityCardHeightHelper.getHeight(viewGroup)
                            if (targetBgHeight != null && targetBgHeight >= 0) {
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append("notifyViewHeightChanged, targetBgHeight = ")
                                        .append(targetBgHeight)
                                )
                                // Posting only on change avoids repeat observer updates. postValue
                                // delivers the value on the main thread, so observers may see it
                                // after this pass ends.
                                if (cardThemeViewModel != null && targetBgHeight != cardThemeViewModel.bgHeight) {
                                    cardThemeViewModel.bgHeight = targetBgHeight
                                    (cardThemeViewModel.themeStateLazy.value as MutableLiveData<Int>)
                                        .postValue(targetBgHeight)
                                }
                            }
                        }
                    }
                }
                // Updated only after the theme work, so that work compares against the previous
                // height.
                target4.lastHeight = measuredHeight
                target4.collectAutoPlayViews(target4.container)
            }

            else -> {}
        }
    }
}
