/*
 * Adapts LiveData-style updates into UI changes and event logs for many unrelated screens: prompt
 * buttons, draft boxes, audience footer sheets, coupon countdowns, sliders and a topic view model.
 * One observer class carries a mutable `target`, and its companion holds static `onChangedN`
 * handlers that each take the observer and the new value. Each handler casts `target` and the
 * value to the types it expects, so it only works when paired with a matching target. A wrong
 * pairing fails with a cast exception when the value arrives. Handlers keep no state of their own;
 * everything they change lives on the target or in objects reached from it.
 */
package Y

import X.BaseSystraceGetter3
import X.BioLimitViewModel
import X.ContextHolder
import X.ControlOverlayComponent
import X.ControlState
import X.CouponCountdownView
import X.DpConverter2
import X.DraftBoxBannerController
import X.DraftBoxLifecycleBinder
import X.DraftBoxPageBinder
import X.DraftBoxSearchBinder
import X.DraggableFrameLayout3
import X.EventTracker43
import X.ListUtils17
import X.MathUtils
import X.Observable4
import X.PlayerComponent2
import X.PromptController
import X.PromptInputFragment
import X.Scheduler2
import X.SearchContext
import X.SearchIncentiveStatics
import X.SearchMiddleFloatingView
import X.TuxButton
import X.ViewUtils5
import X.VisibilityHolder
import android.os.Build
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.story.audiencefooter.view.AudienceFooterBottomSheetComponent
import com.ss.android.ugc.aweme.story.audiencefooter.view.AudienceFooterBottomSheetOption
import com.ss.android.ugc.aweme.story.audiencefooter.vm.AudienceFooterBottomSheetViewModel

/**
 * `target` is the object a handler updates and is cast to a different type in each handler; `kind`
 * is held alongside it and is not read by any handler here.
 */
class AObserverS216S0100000_30(@JvmField var target: Any?, @JvmField val kind: Int) : Observer<Any?> {

    companion object {
        /**
         * Wraps the value in a single-item observable that subscribes on the scheduler from
         * `schedulerLazy`. The resulting disposable goes to `disposeOnClear`, which ties the
         * subscription to the view model's own disposal.
         */
        @JvmStatic
        fun onChanged0(observer: AObserverS216S0100000_30, value: Any?) {
            (observer.target as ManageTopicsContentVM).disposeOnClear(
                Observable4.just(value)
                    .subscribeOn((observer.target as ManageTopicsContentVM).schedulerLazy.value as Scheduler2)
                    .subscribe(AfS183S0100000_30(observer.target as ManageTopicsContentVM, 1))
            )
        }

        @JvmStatic
        fun onChanged1(observer: AObserverS216S0100000_30, value: Any?) {
            // The value is cast to a non-null `ControlState`, so a null update fails here instead
            // of reaching `setControlVisibility`.
            ControlOverlayComponent.setControlVisibility(
                value as ControlState,
                (observer.target as ControlOverlayComponent).controlIcon
            )
        }

        @JvmStatic
        fun onChanged10(observer: AObserverS216S0100000_30, value: Any?) {
            // A null update is ignored, so only an actual enter method produces a
            // `move_floating_window` event.
            if (value != null) {
                val component = observer.target as PlayerComponent2
                val enterFrom = component.getEnterInfo().enterFrom
                // Group and author ids are null when the feed has no current item; they are still
                // sent as null entries.
                val groupId = component.getFeedViewModel().awemeLiveData.value?.groupId
                val authorId = component.getFeedViewModel().awemeLiveData.value?.getAuthorUid()
                // Each pair puts the value first and the parameter name second, so
                // `trackEventPairs` must read them in that order.
                val pairs = arrayOfNulls<Pair<*, *>>(4)
                pairs[0] = Pair(enterFrom, "enter_from")
                pairs[1] = Pair(groupId, "group_id")
                pairs[2] = Pair(authorId, "author_id")
                // The observed value itself is reported as the enter method.
                pairs[3] = Pair(value, "enter_method")
                EventTracker43.trackEventPairs(
                    "move_floating_window",
                    *pairs
                )
            }
        }

        @JvmStatic
        fun onChanged100(observer: AObserverS216S0100000_30, value: Any?) {
            val count = value as Int
            val controller: PromptController = observer.target as PromptController
            val primaryVisible = controller.isPrimaryVisible
            val tertiaryVisible = controller.isTertiaryVisible
            // With at most one item selected, the primary and tertiary buttons follow the
            // controller's visibility flags. The secondary button's variant depends on whether the
            // primary one is shown: it gets 1 when the primary is shown and 0 otherwise.
            if (count <= 1) {
                if (primaryVisible) {
                    val primary = controller.primaryButton
                    if (primary != null) {
                        ViewUtils5.setViewVisibility(primary, 0)
                        primary.setButtonVariant(0)
                    }

                    val secondary = controller.secondaryButton
                    if (secondary != null) {
                        secondary.setButtonVariant(1)
                    }
                } else {
                    val primary = controller.primaryButton
                    if (primary != null) {
                        ViewUtils5.setViewVisibility(primary, 8)
                    }

                    val secondary = controller.secondaryButton
                    if (secondary != null) {
                        secondary.setButtonVariant(0)
                    }
                }

                if (tertiaryVisible) {
                    val tertiary = controller.tertiaryButton
                    if (tertiary != null) {
                        ViewUtils5.setViewVisibility(tertiary, 0)
                    }
                } else {
                    val tertiary = controller.tertiaryButton
                    if (tertiary != null) {
                        ViewUtils5.setViewVisibility(tertiary, 8)
                    }
                }
            } else {
                val primary = controller.primaryButton
                if (primary != null) {
                    ViewUtils5.setViewVisibility(primary, 8)
                }

                val tertiary = controller.tertiaryButton
                if (tertiary != null) {
                    ViewUtils5.setViewVisibility(tertiary, 8)
                }

                val enterFromProvider = controller.enterFromProvider
                if ("managedrafts" == enterFromProvider?.enterFrom) {
                    val secondary = controller.secondaryButton
                    if (secondary != null) {
                        secondary.setButtonVariant(1)
                    }
                } else {
                    val secondary = controller.secondaryButton
                    if (secondary != null) {
                        secondary.setButtonVariant(0)
                    }
                }
            }

            // Enabled state is set after visibility for every count. For example, a count of 0
            // leaves all three buttons disabled. A count of 1 enables all three. A count of 3
            // enables only the secondary button.
            val secondary = (observer.target as PromptController).secondaryButton
            if (secondary != null) {
                secondary.isEnabled = count > 0
            }

            val primary = (observer.target as PromptController).primaryButton
            if (primary != null) {
                primary.isEnabled = count == 1
            }

            val tertiary = (observer.target as PromptController).tertiaryButton
            if (tertiary != null) {
                tertiary.isEnabled = count == 1
            }
        }

        @JvmStatic
        fun onChanged101(observer: AObserverS216S0100000_30, value: Any?) {
            // Only a true value acts; null and false leave any pending job in place.
            val reset = value as Boolean?
            if (reset != null && reset) {
                val binder = observer.target as DraftBoxLifecycleBinder
                val interceptJob = binder.resetInterceptJob
                if (interceptJob != null) {
                    interceptJob.dismiss()
                }

                // The reference is cleared after dismissal, so a later true value finds nothing to
                // dismiss again.
                binder.resetInterceptJob = null
            }
        }

        @JvmStatic
        fun onChanged102(observer: AObserverS216S0100000_30, value: Any?) {
            val count = value as Int
            // Negative counts are skipped, so the view keeps whatever count it showed before.
            if (count >= 0) {
                val draftCountView = (observer.target as DraftBoxSearchBinder).draftCountView
                if (draftCountView != null) {
                    draftCountView.setDraftCount(count)
                }
            }
        }

        @JvmStatic
        fun onChanged103(observer: AObserverS216S0100000_30, value: Any?) {
            val fileSize = value as Long
            // Negative sizes are skipped here in the same way, leaving the previous size on
            // screen.
            if (fileSize >= 0L) {
                val draftCountView = (observer.target as DraftBoxSearchBinder).draftCountView
                if (draftCountView != null) {
                    draftCountView.setDraftFileSize(fileSize)
                }
            }
        }

        @JvmStatic
        fun onChanged104(observer: AObserverS216S0100000_30, value: Any?) {
            val fileSize = value as Long
            // Unlike the search binder's handler, a negative size is not skipped: it is passed on
            // as null, clearing the page's size.
            if (fileSize < 0L) {
                (observer.target as DraftBoxPageBinder).setFileSize(null)
            } else {
                (observer.target as DraftBoxPageBinder).setFileSize(fileSize)
            }
        }

        @JvmStatic
        fun onChanged105(observer: AObserverS216S0100000_30, value: Any?) {
            // The observed value is ignored; the state is re-read from the component's view model.
            // Any state outside 0, 1 and 4, including null, maps to 1. For example, state 1 gives
            // 2 and state 3 gives 1.
            val sheetState = ((observer.target as AudienceFooterBottomSheetComponent).viewModelLazy.value as AudienceFooterBottomSheetViewModel).sheetState.value
            // Maps the sheet state to the value passed on to the footer
            val privacy = when (sheetState) {
                0 -> 0
                1 -> 2
                4 -> 4
                else -> 1
            }

            val component = observer.target as AudienceFooterBottomSheetComponent
            val footerView = component.footerView
            if (footerView != null) {
                footerView.privacy = privacy
            }

            // The footer view and the callback receive the same mapped value, and each is updated
            // only when set.
            val onStateChanged = component.onStateChanged
            if (onStateChanged != null) {
                onStateChanged.invoke(privacy)
            }
        }

        @JvmStatic
        fun onChanged106(observer: AObserverS216S0100000_30, value: Any?) {
            val selected = value as Int?
            val option = observer.target as AudienceFooterBottomSheetOption
            val checkBox = option.checkBox
            if (checkBox != null) {
                val expected = option.expectedValue
                // The box is checked only when a selection exists and equals this option's
                // `expectedValue`. A null selection always unchecks it.
                checkBox.setChecked(selected != null && selected == expected)
            }
        }

        @JvmStatic
        fun onChanged107(observer: AObserverS216S0100000_30, value: Any?) {
            // A null set is ignored, leaving both the count callback and the button untouched.
            val emojis = value as Set<*>?
            if (emojis != null) {
                ((observer.target as PromptInputFragment).getBioViewModel() as BioLimitViewModel)
                    .onCountChanged
                    .invoke(ListUtils17.copyToList(emojis))
                // `isGenerateEnabled` is read after the count callback has run. The same result
                // drives both `isEnabled` and `isClickable`, so the two never disagree.
                val fragment = observer.target as PromptInputFragment
                val generateEnabled = fragment.isGenerateEnabled()
                val generateButton = fragment.generateButton.value as TuxButton
                generateButton.isEnabled = generateEnabled
                generateButton.isClickable = generateEnabled
            }
        }

        @JvmStatic
        fun onChanged108(observer: AObserverS216S0100000_30, value: Any?) {
            val visible = value as Boolean?
            if (visible != null) {
                // False hides the whole banner and returns early. Null does nothing at all.
                if (!visible) {
                    (observer.target as DraftBoxBannerController).hideBanner()
                    return
                }
                // True only hides the dismiss hint, and only if the lazy view exists. Note that
                // `setViewVisibilityFirst` takes the visibility before the view.
                val dismissHint = (observer.target as DraftBoxBannerController).dismissHintLazy.value as View?
                if (dismissHint != null) {
                    ViewUtils5.setViewVisibilityFirst(8, dismissHint)
                }
            }
        }

        @JvmStatic
        fun onChanged109(observer: AObserverS216S0100000_30, value: Any?) {
            // Null is passed through unchanged, so clearing the tip is left to `setTipText`.
            val tipText = value as String?
            (observer.target as SearchMiddleFloatingView).setTipText(tipText)
        }

        @JvmStatic
        fun onChanged11(observer: AObserverS216S0100000_30, value: Any?) {
            val fraction = value as Float
            val progressSlider = (observer.target as VisibilityHolder).progressSlider
            if (progressSlider != null) {
                val fractionValue = fraction.toDouble()
                // Fractions outside 0 to 1 are ignored, and so is NaN, because both comparisons
                // fail for it.
                if (0.0 <= fractionValue && fractionValue <= 1.0) {
                    // Below SDK 26 the slider minimum is not read, so the fraction scales only the
                    // maximum. For example, with min 20, max 100 and fraction 0.5, newer devices
                    // get round(80 × 0.5) + 20 = 60, older ones round(100 × 0.5) = 50.
                    progressSlider.setProgress(
                        if (Build.VERSION.SDK_INT >= 26)
                            MathUtils.roundToInt((progressSlider.max - progressSlider.min) * fraction) + progressSlider.min
                        else
                            MathUtils.roundToInt(progressSlider.max * fraction)
                    )
                }
            }
        }

        @JvmStatic
        fun onChanged110(observer: AObserverS216S0100000_30, value: Any?) {
            if (value as Boolean) {
                val countdownView = observer.target as CouponCountdownView
                // The show path runs only when visibility differs from 0; otherwise a true value
                // does nothing. Either way the handler returns before the hide path below.
                if (countdownView.visibility != 0) {
                    val couponViewModel = countdownView.couponViewModel
                    if (couponViewModel != null) {
                        couponViewModel.updateTitleText()
                    }

                    val couponEnabled = CouponCountdownView.isCouponEnabled()
                    // The small-layout flag is synced to `isCouponEnabled`, and the image style is
                    // rebuilt only when the flag actually changes.
                    if (countdownView.isSmallLayout != couponEnabled) {
                        countdownView.isSmallLayout = couponEnabled
                        countdownView.updateImageStyle()
                    }

                    countdownView.resetState()
                    // Keyword and search id come from the current context's settings, cast to
                    // `SearchContext`, and are logged with the pendant show.
                    val keyword = (ContextHolder.getCurrent().contextHolder().getSettings() as SearchContext).keyword
                    val searchId = (ContextHolder.getCurrent().contextHolder().getSettings() as SearchContext).searchId
                    SearchIncentiveStatics.logTaskPendantShow("search_result_page", searchId, keyword)
                    // Positions the view with margins converted from dp values 8, 60 and 8.
                    // `lastVisibility` is passed in the position after the first margin.
                    DraggableFrameLayout3.layoutWithMargins(
                        countdownView,
                        MathUtils.roundToInt(DpConverter2.dpToPx(8)),
                        countdownView.lastVisibility,
                        MathUtils.roundToInt(DpConverter2.dpToPx(60)),
                        MathUtils.roundToInt(DpConverter2.dpToPx(8)),
                        false,
                        16
                    )
                    // The follow-up runnable is posted to the view, so it runs after the current
                    // layout pass has been queued.
                    HandlerHook.viewPost(countdownView, ARunnableS115S0100000_30(countdownView, 134))
                }
                return
            }

            val countdownView = observer.target as CouponCountdownView
            countdownView.cancelAnimators()
            // The old visibility is captured before `setVisibility`, so `animateVisibility`
            // receives both the previous value and the new value 4.
            val oldVisibility = countdownView.visibility
            countdownView.setVisibility(4)
            BaseSystraceGetter3.animateVisibility(oldVisibility, 4, countdownView)
            val couponViewModel = countdownView.couponViewModel
            if (couponViewModel != null) {
                @Suppress("UNCHECKED_CAST")
                val extraLiveData = couponViewModel.extraLazy.value as MutableLiveData<Boolean>?
                if (extraLiveData != null) {
                    // Writes false back to the view model's extra LiveData when that LiveData
                    // exists. `setValue` has to run on the main thread.
                    extraLiveData.setValue(false)
                }
            }

            countdownView.onHidden()
        }

        @JvmStatic
        fun onChanged111(observer: AObserverS216S0100000_30, value: Any?) {
            // The text is set first and the coin icon refreshed afterwards; a null text is passed
            // through as is.
            val couponText = value as String?
            (observer.target as CouponCountdownView).setTextContent(couponText)
            (observer.target as CouponCountdownView).updateCoinIcon()
        }

        @JvmStatic
        fun onChanged112(observer: AObserverS216S0100000_30, value: Any?) {
            val timeText = value as String?
            val countdownView = observer.target as CouponCountdownView
            val couponEnabled = CouponCountdownView.isCouponEnabled()
            // The same small-layout sync as the show path, run on every time update before the
            // text is handled.
            if (countdownView.isSmallLayout != couponEnabled) {
                countdownView.isSmallLayout = couponEnabled
                countdownView.updateImageStyle()
            }

            // Both time views are shown and filled only when coupons are enabled and the text is
            // non-empty. Both receive the same string.
            if (CouponCountdownView.isCouponEnabled() && timeText != null && timeText.length != 0) {
                val firstTimeView = countdownView.timeText1
                if (firstTimeView != null) {
                    ViewUtils5.setTextViewVisibility(firstTimeView, 0)
                }

                val secondTimeView = countdownView.timeText2
                if (secondTimeView != null) {
                    ViewUtils5.setTextViewVisibility(secondTimeView, 0)
                }

                val firstTextView = countdownView.timeText1
                if (firstTextView != null) {
                    firstTextView.text = timeText
                }

                val secondTextView = countdownView.timeText2
                if (secondTextView != null) {
                    secondTextView.text = timeText
                }
            } else {
                // Otherwise both time views are hidden and cleared to an empty string, so no stale
                // time remains if they are shown again.
                val firstTimeView = countdownView.timeText1
                if (firstTimeView != null) {
                    ViewUtils5.setTextViewVisibility(firstTimeView, 8)
                }

                val secondTimeView = countdownView.timeText2
                if (secondTimeView != null) {
                    ViewUtils5.setTextViewVisibility(secondTimeView, 8)
                }

                val firstTextView = countdownView.timeText1
                if (firstTextView != null) {
                    firstTextView.text = ""
                }

                val secondTextView = countdownView.timeText2
                if (secondTextView != null) {
                    secondTextView.text = ""
                }
            }
        }

        @JvmStatic
        fun onChanged113(observer: AObserverS216S0100000_30, value: Any?) {
            // Only true cancels the animators; false is ignored.
            if (value as Boolean) {
                (observer.target as CouponCountdownView).cancelAnimators()
            }
        }
    }
}
