/*
 * Groups the callbacks for a full-width carousel into one value covering snapping, clicks, center
 * dragging, visibility reports, retries, effect apply and image binding. As a data class, its
 * equality compares each function by reference, so two instances built from separate lambdas are
 * unequal.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.effectmanager.common.model.UrlModel

data class FullWidthCarouselActions(
    val onSnapped: (Int) -> Unit,
    val dispatchTouchEventToRecordLayout: (MotionEvent) -> Unit,
    val onPanelLoadRetryClicked: () -> Unit,
    val scrollToggled: (Boolean) -> Unit,
    val onClick: (Int) -> Unit,
    val onClickTrigger: (Int) -> Unit,
    val onCenterDragged: (Int, Float) -> Unit,
    val onSettledShown: (List<Int>, Boolean) -> Unit,
    val onItemsShown: (IntArray, Boolean) -> Unit,
    val onEffectLoadRetryClicked: () -> Unit,
    val firstVisibleItemDrawn: () -> Unit,
    val onEffectApply: (Int) -> Unit,
    val frescoResultListener: Callback18,
    val bindUrl: ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit>
)
