/*
 * Hosts the board view that BoardParams creates inside the holder's FrameLayout and keeps it in
 * step with the shared BillboardViewModel. bind swaps in the new view, applies the current
 * visibility and calls onShow when this position is the selected one. onAttach registers observers
 * on selection and visibility. onDetach removes them, pairs any earlier onShow with onHide and
 * then calls onDetach on the params. The shown flag links these steps.
 */
package app.ui;

import Y.AObserverS204S0100000_17;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.android.livesdk.billboard.ui.BillboardViewModel;

public final class BillboardBoardHolder extends BillboardViewHolder {
    public static final int VIEW_TYPE = 0;
    public final BillboardCallback4 callback;
    public final BillboardViewModel viewModel;
    /**
     * This holds the params from the last bind that had them. The attach, detach and hide hooks do
     * nothing while it is null.
     */
    public BoardParams boardParams;
    public int position;
    public final AObserverS204S0100000_17 selectedObserver;
    public final AObserverS204S0100000_17 visibleObserver;
    /**
     * Set when onShow ran for the current params, so onDetach calls onHide only then and resets
     * the flag.
     */
    public boolean shown;

    @Override // X.BillboardViewHolder
    public final void bind(BoardPageData item, int position) {
        boolean visible;
        this.position = position;
        ViewGroup vg = (ViewGroup) this.itemView;
        BoardParams param = item.boardParams;
        // A page without params leaves the previous view and params in place.
        if (param != null) {
            this.boardParams = param;
            ViewUtils5.removeAllChildren(vg);
            View boardView = param.createView(vg.getContext());
            // addView throws for a view that still has a parent, so the board view is first
            // removed from any previous parent.
            ViewParent parent = boardView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vg2 = (ViewGroup) parent;
                if (vg2 != null) {
                    ViewUtils5.removeFromParent(boardView, vg2);
                }
            }
            vg.addView(boardView);
            BillboardViewModel billboardViewModel = this.viewModel;
            // A null visibility value counts as not visible.
            Boolean bool = billboardViewModel.visibility.getValue();
            if (bool != null) {
                visible = bool.booleanValue();
            } else {
                visible = false;
            }
            param.setVisible(visible);
            BillboardViewModel billboardViewModel2 = this.viewModel;
            Integer value = billboardViewModel2.selectedPosition.getValue();
            int currentPosition = this.position;
            // For example, selectedPosition 3 with bind position 3 calls onShow. A null selection
            // or position 2 skips it.
            if (value != null && value.intValue() == currentPosition) {
                this.shown = true;
                param.onShow();
            }
            // A new listener is added on every bind, and it reports height changes to the
            // callback.
            boardView.addOnLayoutChangeListener(new BoardLayoutListener(this, position, param));
        }
    }

    public BillboardBoardHolder(ViewGroup vg, BillboardCallback4 callback) {
        super(vg);
        this.callback = callback;
        // The callback must be a BillboardView2, or this cast throws.
        this.viewModel = ((BillboardView2) callback).getViewModel();
        // The position is -1 until the first bind, so it can never match a selected position.
        this.position = -1;
        this.selectedObserver = new AObserverS204S0100000_17(this, 53);
        this.visibleObserver = new AObserverS204S0100000_17(this, 54);
    }

    @Override
    public final void onAttach() {
        // observeForever has no lifecycle owner, so onDetach must remove these observers.
        this.viewModel.selectedPosition.observeForever(this.selectedObserver);
        this.viewModel.visibility.observeForever(this.visibleObserver);
        BoardParams b = this.boardParams;
        if (b != null) {
            b.onAttach();
        }
    }

    @Override
    public final void onDetach() {
        this.viewModel.selectedPosition.removeObserver(this.selectedObserver);
        this.viewModel.visibility.removeObserver(this.visibleObserver);
        // onHide runs before the params get onDetach.
        if (this.shown) {
            BoardParams b = this.boardParams;
            if (b != null) {
                b.onHide();
            }
            this.shown = false;
        }
        BoardParams b2 = this.boardParams;
        if (b2 != null) {
            b2.onDetach();
        }
    }

    @Override // X.BillboardViewHolder
    public final void onHide() {
        BoardParams b = this.boardParams;
        if (b != null) {
            b.onPageHide();
        }
    }
}
