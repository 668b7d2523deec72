/*
 * Routes view attach and detach callbacks to one of six behaviours chosen by caseIndex. target is
 * the view, or the object owning it, that the listener was registered on, and holder carries the
 * payload for that case: a cell, a ValueBox, a layout callback or a Runnable. Cases 0 and 2 remove
 * themselves on the first attach, so they act only once. Case 3 adds a global-layout listener on
 * attach and removes it on detach. Case 1 binds on attach and drops an observer on detach, and
 * cases 4 and 5 act only on detach. Each cast assumes the caller built the instance with the types
 * matching its caseIndex; otherwise a ClassCastException is thrown.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Observer

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.VisualSearchFindSimilarPhotoCell

// One listener class shared by several call sites; caseIndex selects the behaviour
class AttachStateHandler2(
    var target: Any?,
    var holder: Any?,
    val caseIndex: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (caseIndex) {
            0 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                val parent = (holder as VisualSearchFindSimilarPhotoCell).itemView.getParent()
                // Three columns is the fallback when the parent is not a PowerList or has no
                // state.
                var targetSpanCount = 3
                if (parent is PowerList) {
                    val state = (parent as PowerList).getState()
                    if (state != null) {
                        // Only status 4 selects four columns; for example, status 2 keeps three.
                        targetSpanCount = if (state.getStatus() != 4) 3 else 4
                    }
                }
                // A locked cell keeps its current cover size; otherwise the cover is resized from
                // the column width for the chosen span count.
                if (!(holder as VisualSearchFindSimilarPhotoCell).isSizeLocked) {
                    val DEFAULT_COLUMN_COUNT = FindSimilarConstants.DEFAULT_COLUMN_COUNT
                    val columnWidth = ColumnWidthUtil3.columnWidth(
                        targetSpanCount,
                        (holder as VisualSearchFindSimilarPhotoCell).itemView.getContext()
                    )
                    (holder as VisualSearchFindSimilarPhotoCell).coverView?.let { toLayout ->
                        toLayout.getLayoutParams()?.let { toAssignTo ->
                            toAssignTo.width = columnWidth
                            // Width and height both take columnWidth, so the cover becomes a
                            // square; a null coverView or null layout params leaves it untouched.
                            toAssignTo.height = columnWidth
                        }
                    }
                }
            }

            1 -> {
                // A dismissed top bar is never bound.
                if ((target as SearchTopBarView).dismissed) {
                    return
                }
                val topBar = target as SearchTopBarView
                // bindViewModel runs through ViewClickUtils.postIfAttached rather than directly
                // inside this callback.
                ViewClickUtils.postIfAttached(topBar) {
                    topBar.bindViewModel()
                }
            }

            // The view model is looked up once from the fragment found for v, and stored in the
            // shared ValueBox where the code that created this listener can read it.
            2 -> {
                (target as View).removeOnAttachStateChangeListener(this)
                (holder as ValueBox<Any?>).element =
                    PredictMobViewModelProvider.getPredictMobViewModel(
                        ViewTagHelper.findFragment(v)
                    )
            }

            3 -> {
                val viewTreeObserver = (target as View).getViewTreeObserver()
                // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                // used, so the listener is added only while it is alive.
                if (viewTreeObserver.isAlive()) {
                    ViewUtils5.addGlobalListener(
                        (target as View).getViewTreeObserver(),
                        (holder as ValueBox<*>).element as ViewTreeObserver.OnGlobalLayoutListener
                    )
                }
            }

            // Cases 4 and 5 have no attach work; their cleanup happens on detach.
            4 -> {}
            5 -> {}
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (caseIndex) {
            0 -> {}
            1 -> {
                // A null observer in the ValueBox ends this case; the observer is also skipped
                // when the view model or its liveData is null.
                val element1 = (holder as ValueBox<*>).element as Observer<Any>? ?: return

                (target as SearchTopBarView).viewModel?.let { toLet1 ->
                    toLet1.liveData?.let { toLet2 -> toLet2.removeObserver(element1) }
                }
            }

            2 -> {}
            3 -> {
                try {
                    // Any exception during removal goes to ViewUtils5.logException instead of
                    // escaping the framework callback.
                    if ((target as View).getViewTreeObserver().isAlive()) {
                        ViewUtils5.removeGlobalListener(
                            (target as View).getViewTreeObserver(),
                            (holder as ValueBox<*>).element as ViewTreeObserver.OnGlobalLayoutListener
                        )
                    }
                } catch (e: Exception) {
                    ViewUtils5.logException(e)
                }
            }

            4 -> {
                // Case 4 registers nothing here; it only removes the GlobalLayoutCallback held in
                // holder when the view detaches.
                ViewUtils5.removeGlobalListener((target as View).getViewTreeObserver(),
                        holder as GlobalLayoutCallback
                )
            }

            5 -> {
                // The pending Runnable is dropped from the view's queue first, then the listener
                // unregisters itself, so this cleanup runs on the first detach only.
                HandlerHook.viewRemoveCallbacks((target as View), holder as Runnable)
                (target as View).removeOnAttachStateChangeListener(this)
            }

        }
    }
}
