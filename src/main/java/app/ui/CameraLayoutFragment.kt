/*
 * Hosts the camera layout option panel. Once the activity exists, it wires together a lazily built
 * toolbar view, a background touch view and the option list. Three state events then drive it:
 * showPanel shows the panel at its anchor and reveals the touch area, hidePanel dismisses both,
 * and updateSelectionForUI highlights a layout type.
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class CameraLayoutFragment :
    BaseFragment2<CameraLayoutToolbarStates, CameraLayoutToolbarActions>() {
    /**
     * These lazies call requireContext(), so first access has to come after attachment, as it does
     * in onActivityCreated.
     */
    private val recyclerViewLazy = LazyFactory2.createLazy {
        CameraLayoutToolbarView(requireContext())
    }

    private val touchArea = LazyFactory2.createLazy {
        PanelBackgroundTouchView(requireContext())
    }

    private val itemsLazy = LazyFactory2.createLazy {
        CameraOption.createAll(requireContext())
    }

    val rect = Rect()

    fun recyclerView(): CameraLayoutToolbarView = recyclerViewLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Items are built through CameraLayoutViewHolderFactory, which calls back into
        // recyclerView() when an item is clicked.
        recyclerView().setAdapter(CameraLayoutViewHolderFactory(this))

        recyclerView().setData(itemsLazy.value)

        touchArea.value.setOnTouchListener(PanelBackgroundTouchListener(this))

        // The Pair in showPanel destructures into the anchor view and the layout-disabled flag.
        bindState(getStates(), { it.showPanel }) { (anchor, layoutDisabled) ->
            recyclerView().showAt(anchor, layoutDisabled)
            touchArea.value.visibility = View.VISIBLE
        }

        bindState(getStates(), { it.hidePanel }) {
            recyclerView().dismiss()
            touchArea.value.visibility = View.GONE
        }

        bindState(getStates(), { it.updateSelectionForUI }) { layoutType ->
            recyclerView().select(layoutType)
        }
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        return ViewUtils5.inflate(inflater, R.layout.aa4, container, false) as ViewGroup
    }
}
