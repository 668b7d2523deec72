/*
 * Reports a panel-show event for each curve-speed list item whose view attaches to the
 * RecyclerView, limited to a range of positions. The range is the layout manager's visible
 * positions normally, and every adapter index in the fragment's simple mode. Detaching does
 * nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedFragment;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.ranges.IntRange;

public final class CurveChildAttachListener implements RecyclerViewVisibilityListener {
    public final EffectItemAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final CurveSpeedFragment fragment;
    public final RecyclerView recyclerView;

    public CurveChildAttachListener(LinearLayoutManager linearLayoutManager, CurveSpeedFragment curveSpeedFragment, EffectItemAdapter effectItemAdapter, RecyclerView recyclerView) {
        this.layoutManager = linearLayoutManager;
        this.fragment = curveSpeedFragment;
        this.adapter = effectItemAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChildViewAttached(View view) {
        IntBounds indices;
        int iFindFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        int iFindLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        // Either bound being -1 means no position is visible yet, so nothing is reported, even in
        // simple mode.
        if (iFindFirstVisibleItemPosition != -1 && iFindLastVisibleItemPosition != -1) {
            if (!this.fragment.simpleMode) {
                indices = new IntRange(iFindFirstVisibleItemPosition, iFindLastVisibleItemPosition);
            } else {
                indices = ListUtils16.indices(this.adapter.getResourceItems());
            }
            Integer numValueOf = Integer.valueOf(this.recyclerView.getChildLayoutPosition(view));
            int position = numValueOf.intValue();
            int start = indices.first;
            // Position 0 is never reported. With visible items 2 to 6, a child at 4 is reported
            // and a child at 7 is not. A child with no layout position, -1, falls below the range.
            if (position <= indices.last && start <= position && position != 0) {
                // getOrNull guards against a position past the end of the adapter's item list.
                ResourceItem resourceItem = (ResourceItem) ListUtils17.getOrNull(numValueOf.intValue(), this.adapter.getResourceItems());
                if (resourceItem != null) {
                    this.fragment.reportPanelShow(resourceItem);
                }
            }
        }
    }

    @Override
    public final void onChildViewDetached(View view) {
    }
}
