/*
 * Reacts to a tap on one logistic option row, choosing what to do by how many expression areas the
 * logistic area holds. With several, it logs the click, moves the check mark from the current
 * selection to this row, and reports the new service id to the select callback and the given
 * lambda. With exactly one, it only signals completion when the area is clickable; with none, or a
 * null area, it does nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea

public class LogisticAreaClickListener2(
        private val expressionArea: LogisticArea?,
        private val adapterPosition: Int,
        private val parentView: LogisticItemView,
        private val itemListener: LogisticSelectCallback?,
        private val logisticExpressionArea: LogisticExpressionArea,
        private val onSelectSingleLogisticServiceId: (TuxConstraintLayout) -> Unit
    ) : ThrottledClickListener(700L) {
        override fun onThrottledClick(view: View?) {
            if (view == null) {
                return
            }
            val size = expressionArea?.logisticExpressionAreas?.size ?: 0
            when {
                size > 1 -> {
                    // A negative adapter position skips the whole branch, logging included.
                    if (adapterPosition >= 0) {
                        parentView.log(UsOrderSummaryTrackParams()) {
                            onClick {
                                payload {
                                    logisticExpressionAreaClick(logisticExpressionArea)
                                }
                            }
                        }
                        // Tapping the row that is already selected is logged but changes nothing;
                        // a missing extraInfo reports an empty service id.
                        if (parentView != parentView.currentSelectedLogisticItem) {
                            parentView.currentSelectedLogisticItem?.checkBox?.isChecked = false
                            parentView.checkBox.isChecked = true
                            itemListener?.onLogisticSelected(
                                logisticExpressionArea.extraInfo?.logisticsServiceId ?: ""
                            )
                            onSelectSingleLogisticServiceId.invoke(
                                parentView
                            )
                        }
                    }
                }

                size == 1 -> {
                    if (expressionArea?.clickable == true) {
                        itemListener?.onComplete()
                    }
                }
            }
        }

    }
