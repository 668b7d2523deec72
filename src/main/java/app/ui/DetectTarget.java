/*
 * Wraps a RecyclerView view holder and its grid layout parameters as a ListItem that selection
 * handlers can test and order. Validity requires the detector to be both prepared and attached.
 * The view is resolved lazily from the detector, with a fallback, and then cached. Position
 * lookups cover only this item and its linked next item, and items order by their current binding
 * adapter position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DetectTarget implements ListItem, Comparable {
    public final RecyclerView.ViewHolder viewHolder;
    public final GridLayoutParams layoutParams;
    public final VideoPlayable detector;
    public final View fallbackView;
    /**
     * Filled on the first getView call and reused afterwards, even if the detector would later
     * return a different view.
     */
    public View cachedView;
    /**
     * Left null by the constructor; read by getNextItem and findItemByPosition.
     */
    public ListItem nextItem;

    public DetectTarget(RecyclerView.ViewHolder holder, GridLayoutParams params, View view, VideoPlayable detector) {
        this.viewHolder = holder;
        this.layoutParams = params;
        this.fallbackView = view;
        this.detector = detector;
    }

    @Override
    public int compareTo(Object other) {
        // Subtracts positions, so a holder bound at 5 sorts after one at 2. A non-DetectTarget
        // argument throws ClassCastException.
        return this.getPosition() - ((DetectTarget) other).getPosition();
    }

    @Override
    public int getSpanCount() {
        return this.layoutParams.spanCount;
    }

    @Override
    public ListItem getNextItem() {
        return this.nextItem;
    }

    @Override
    public int getAdapterIndex() {
        return this.layoutParams.adapterIndex;
    }

    @Override
    public int getPosition() {
        return this.viewHolder.getBindingAdapterPosition();
    }

    @Override
    public boolean isStable() {
        return true;
    }

    @Override
    public View getView() {
        View view = this.cachedView;
        if (view == null) {
            view = this.detector.getDetectView();
            if (view == null) {
                view = this.fallbackView;
            }
            this.cachedView = view;
        }
        return view;
    }

    @Override
    public boolean isValid() {
        return this.detector.isPrepared() && this.detector.isAttached();
    }

    @Override
    public ListItem findItemByPosition(int position) {
        // Compares the layout's adapterIndex, not the holder's binding position that getPosition
        // returns.
        if (this.layoutParams.adapterIndex == position) {
            return this;
        }
        ListItem next = this.nextItem;
        if (next != null && next.getAdapterIndex() == position) {
            return this.nextItem;
        }
        return null;
    }
}
