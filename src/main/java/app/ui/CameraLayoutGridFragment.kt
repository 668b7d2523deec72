/*
 * Hosts a camera layout grid made of a rounded preview SurfaceView, a grid view whose visibility
 * follows preview-visibility events, and a cells view that receives the grid layout and the child
 * views for each cell. Events from the state holder drive the cells view. A ready event stores the
 * spec and focused index, clears any overlay, installs GridInteractionHandler as the gesture
 * listener and hands over the grid data. Disabled and cleared events drop the grid data instead.
 * The fragment and the handler share selectedPosition, focusedIndex, skipNextClick and
 * overlayView, and clearOverlay resets that overlay state before each new selection.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class CameraLayoutGridFragment :
    BaseFragment2<CameraLayoutGridStates, CameraLayoutGridActions>() {
    /**
     * Views are built lazily because requireContext only succeeds once the fragment is attached to
     * a context.
     */
    private val surfaceViewLazy: DeferredValue2<SurfaceView> = LazyFactory2.lazy {
        SurfaceView(requireContext())
    }
    val surfaceView by surfaceViewLazy
    private val gridViewLazy: DeferredValue2<CameraLayoutGridView> = LazyFactory2.lazy {
        CameraLayoutGridView(requireContext(), null)
    }
    val gridView by gridViewLazy
    private val cellsViewLazy: DeferredValue2<CameraLayoutGridView> = LazyFactory2.lazy {
        CameraLayoutGridView(requireContext(), null)
    }
    val cellsView by cellsViewLazy
    /**
     * Set by the ready event and reset to null by the disabled and cleared events.
     */
    var gridSpec: LayoutMode9? = null
    /**
     * GridInteractionHandler compares tapped positions against this index, treating cells before
     * it, at it and after it differently.
     */
    var focusedIndex = 0
    /**
     * -1 means no cell currently shows an overlay.
     */
    var selectedPosition: Int = -1
    /**
     * Set by the intercept-next-click event; the next cell tap is swallowed and clears it, and
     * double tap and scale also reset it.
     */
    var skipNextClick = false
    var overlayView: View? = null
    private val gestureCallbackLazy: DeferredValue2<GridInteractionHandler> = LazyFactory2.lazy {
        GridInteractionHandler(this)
    }
    private val gestureCallback by gestureCallbackLazy

    /**
     * The overlay is detached before updateOverlay(null), and selectedPosition is reset only
     * afterwards, so onGridCoverVisible still receives the position that was just closed.
     */
    fun clearOverlay() {
        overlayView?.let {
            (it.parent as? ViewGroup)?.let { viewGroup ->
                ViewUtils5.detach(it, viewGroup)
            }
        }
        updateOverlay(null)
        selectedPosition = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        return ViewUtils5.inflate(inflater, R.layout.aa2, container, false)
    }

    /**
     * When both the old and new overlay are null nothing is reported, so repeated clears send no
     * duplicate notifications.
     */
    fun updateOverlay(view: View?) {
        if (overlayView == null && view == null) return

        overlayView = view
        callbacks().onGridCoverVisible.invoke(view != null, selectedPosition)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Rounds the surface corners by 20dp, registers the surface callback and orders the
        // surface above the window as a media overlay.
        CornerRadiusUtil.apply(surfaceView, DpConverter2.dpToPx(20f))
        surfaceView.holder.addCallback(PreviewSurfaceCallback2(this))
        surfaceView.setZOrderOnTop(true)
        surfaceView.setZOrderMediaOverlay(true)

        bindState(stateHolder(), ResizeSurfaceEventProperty) { surfaceView.invalidate() }
        bindState(stateHolder(), LayoutCameraPreviewVisibilityEventProperty) { isPreviewVisible ->
            gridView.visibility = if (isPreviewVisible) View.VISIBLE else View.GONE
        }
        // it.first is the layout spec and it.second the focused index; for example (spec, 2) makes
        // cell 2 focused and reports the cover as visible at position 2.
        bindState(stateHolder(), LayoutReadyEventProperty) {
            val bindings = callbacks()
            gridSpec = it.first

            focusedIndex = it.second
            clearOverlay()
            cellsViewLazy.value.autoGridListener = gestureCallback
            cellsViewLazy.value.setPendingGridData(it.first.gridParam)
            cellsViewLazy.value.visibility = View.VISIBLE
            cellsViewLazy.value.requestLayout()

            // The recommendation indicator stays hidden while a layout is active.
            bindings.onGridRecommendationIndicatorVisible.invoke(false)
            bindings.onGridCoverVisible.invoke(true, it.second)
        }
        bindState(stateHolder(), LayoutDisabledEventProperty) {
            val cb = callbacks()
            gridSpec = null
            clearOverlay()

            cellsView.run { setPendingGridData(null) }

            cb.onGridCoverVisible.invoke(false, null)
            // The indicator comes back only when recommendLayoutGrid returns a positive value.
            cb.onGridRecommendationIndicatorVisible.invoke(LayoutGrid.recommendLayoutGrid() > 0)
        }
        bindState(stateHolder(), LayoutClearedEventProperty) {
            val cb = callbacks()
            gridSpec = null
            clearOverlay()

            cellsView.run { setPendingGridData(null) }

            // Unlike the disabled event, clearing leaves the cover visible, with no position
            // attached.
            cb.onGridCoverVisible.invoke(true, null)
        }
        bindState(stateHolder(), AddViewToGridEventProperty) {
            // The view is inserted at index 0 so it sits below other children of the cell, such as
            // the overlay, and fills the cell because -1 is MATCH_PARENT; an index with no cell is
            // ignored.
            cellsView.getCellContainer(it.first)?.addView(it.second, 0, ViewGroup.LayoutParams(-1, -1))
        }
        bindState(stateHolder(), RemoveViewFromGridEventProperty) {
            cellsView.getCellContainer(it)?.removeAllViews()
        }
        // Only the listed views are removed, so any other children of the cell, such as the
        // overlay, stay in place.
        bindState(stateHolder(), RemoveMediaPlayerCenterViewFromGridEventProperty) {
            cellsView.getCellContainer(it.first)?.let { viewGroup ->
                it.second.forEach { view -> viewGroup.removeView(view) }
            }
        }
        bindState(stateHolder(), HideGridCoverEventProperty) {
            callbacks().onGridCoverVisible.invoke(false, null)
        }
        // Observed only while the fragment is at least STARTED; both views forward the value to
        // their existing cells.
        observeState(stateHolder(), MaxScaleProperty, Lifecycle.State.STARTED) {
            gridView.maxScale = it
            cellsView.maxScale = it
        }
        bindState(stateHolder(), InterceptNextClickEventProperty) {
            skipNextClick = true
        }
    }
}
