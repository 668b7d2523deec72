/*
 * Styles a text link and handles taps on it, with the integer kind choosing between two screens'
 * behaviours. On click, kind 0 treats target as a ReviewViewModel and shows an anchored popup of
 * the current ad's sort options. Kind 1 treats target as a PasskeyManagementAssem and routes to
 * the passwordless page, and any other kind keeps ClickableSpan's default click. Drawing drops the
 * underline only for kind 1. Each handler casts target without checking, so target must have the
 * type its kind expects.
 */
package app.ui

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementAssem
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementViewModel
import com.ss.android.ugc.aweme.ad.comment.reviewtab.vm.ReviewViewModel
import com.ss.android.ugc.aweme.commercialize.model.commenttab.SortItem
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS151S0201000_27
import kotlin.jvm.internal.AwS589S0100000_27

// One span class serves several screens; kind selects the behaviour.
class ActionSpan5(@JvmField var target: Any, @JvmField val kind: Int): ClickableSpan(){
    companion object {
        /**
         * Reached only for kind 1; because super.updateDrawState is skipped here, the span also
         * does not apply ClickableSpan's link colour, leaving the paint's current colour.
         */
        private fun removeUnderline(span: ActionSpan5, paint: TextPaint) {
            // Draw the link text without an underline
            paint.isUnderlineText = false
        }

        /**
         * The activity comes from a reference held by the view model, so nothing happens once that
         * activity is gone; the view argument is not used.
         */
        private fun openPasswordless(span: ActionSpan5, view: View) {
            val viewModel: PasskeyManagementViewModel = (span.target as PasskeyManagementAssem).getViewModel()
            val activity = viewModel.hierarchyData.activityRef.get()
            if (activity != null) {
                val bundle = Bundle()
                val intent = activity.getIntent()
                var enterFrom = ""
                // A missing extra or a failure while reading it leaves enterFrom as the empty
                // string instead of aborting the navigation.
                try {
                    enterFrom = intent.getStringExtra("enter_from") ?: ""
                } catch (_: Exception) {
                }
                // The caller's enter_from value is forwarded as a route parameter of the
                // passwordless page.
                ViewUtils5.putString("enter_from", enterFrom, bundle)
                val buildRoute = SmartRouter.buildRoute(activity, "//account/passwordless/go_passwordless")
                buildRoute.withParam(bundle)
                buildRoute.open(0, ActivityResultDispatcher4(viewModel, 5))
            }
        }

        /**
         * Each nested null check (no panel host, no context, no anchor view) silently skips the
         * popup, but setSortPanelShown(true) at the end still runs in every case.
         */
        private fun openSortPanel(span: ActionSpan5, view: View) {
            CommentLogger.logDebug("ReviewVM", "onSpanClicked")
            val reviewViewModel = (span.target as ReviewViewModel)
            CommentLogger.logDebug("ReviewVM", "openSortPanel")
            val sortPanel = reviewViewModel.panelHost
            if (sortPanel != null) {
                val context = sortPanel.context
                if (context != null) {
                    val repetitionParams = sortPanel.owner
                    val anchor = repetitionParams.anchorView
                    if (anchor != null) {
                        val bottomSheetBuilder = BottomSheetBuilder(context)
                        val searchReviewInfo = reviewViewModel.currentRawAd()
                        val reviewSearchTag = searchReviewInfo?.reviewArea
                        val sortingFilteringItems = reviewSearchTag?.sortList
                        // With no review area or no sort list the menu gets an empty list;
                        // otherwise every SortItem becomes one row, in list order.
                        var editList: Any? = if (reviewSearchTag == null || sortingFilteringItems == null) {
                            EmptyList2.INSTANCE
                        } else {
                            val defaultSize = 10
                            val arrayList = ArrayList(CollectionUtils2.collectionSizeOrDefault(sortingFilteringItems, defaultSize))
                            var index = 0
                            for (item in sortingFilteringItems) {
                                val nextIndex = index + 1
                                // index can only turn negative after an Int overflow, which is
                                // reported instead of building a row with a wrapped position.
                                if (index < 0) {
                                    ListUtils16.throwIndexOverflow()
                                    throw NullPointerException()
                                }
                                val sortItem = item as SortItem
                                arrayList.add(
                                    MenuAction3(
                                        sortItem.name, AwS151S0201000_27(
                                            index,
                                            reviewViewModel,
                                            sortItem,
                                            0
                                        ),
                                        iconRes = if (index == (reviewViewModel.sortPopupState.second as Number).toInt()) R.raw.icon_tick_fill_small else 0
                                    )
                                )
                                index = nextIndex
                            }
                            arrayList
                        }
                        // All rows go into a single item group.
                        bottomSheetBuilder.setItemGroups(Collections.singletonList(editList))
                        bottomSheetBuilder.width =
                            DimensionUtils2.roundToPx(DpConverter2.dpToPx(140))
                        bottomSheetBuilder.config.anchorView = anchor
                        bottomSheetBuilder.config.offsetY = 150
                        bottomSheetBuilder.setDismissAction(
                            AwS589S0100000_27(
                                reviewViewModel,
                                328
                            )
                        )
                        bottomSheetBuilder.config.outsideTouchable = false
                        bottomSheetBuilder.config.direction = PopupDirection.BOTTOM
                        val popup = bottomSheetBuilder.build()
                        // The built popup is stored as sortPopupState.first, keeping second (the
                        // ticked index) unchanged, before it is shown.
                        reviewViewModel.sortPopupState = reviewViewModel.sortPopupState.copy(first = popup)
                        popup.show()
                    }
                }
            }
            (span.target as ReviewViewModel).setSortPanelShown(true)
        }
    }

    override fun onClick(view: View) {
        // Only kinds 0 and 1 have custom handlers.
        when (kind) {
            0 -> {
                openSortPanel(this, view)
            }

            1 -> {
                openPasswordless(this, view)
            }

            else -> {
                super.onClick(view)
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // 1 - kind is 0 exactly when kind is 1, so only the passwordless link loses its underline.
        when (1 - kind) {
            0 -> {
                removeUnderline(this, paint)
            }

            else -> {
                super.updateDrawState(paint)
            }
        }
    }
}
