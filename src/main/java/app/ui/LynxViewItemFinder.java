/*
 * Chooses between the items at positions 0 and 1 from the vertical screen offsets of three views;
 * findItem and active-area changes do nothing. findLeadingItemByPosition compares how far the
 * lynxView argument lies below the list with half the screen-Y gap between that argument and the
 * held LynxView, and findEdgeItem routes to the same logic. When ConfigToggleA is enabled, it also
 * adds one decoration per instance to the list, built from that gap and a cyan stroke paint.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlafen.tasm.LynxView;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.ISearchList;

import java.util.Collection;

public final class LynxViewItemFinder extends BaseItemFinder implements ActiveAreaListener {
    public final LynxView lynxView;
    public boolean debugDrawn;

    public LynxViewItemFinder(LynxView lynxView) {
        this.lynxView = lynxView;
    }

    /**
     * Always null, so the generic lookup never picks an item through this finder.
     */
    @Override
    public Identifiable findItem(RecyclerView recyclerView, int orientation, Collection<? extends Identifiable> items) {
        return null;
    }

    @Override
    public Identifiable findLeadingItemByPosition(RecyclerView recyclerView, RecyclerView lynxView, Collection<? extends Identifiable> items) {
        if (recyclerView == null) {
            return null;
        }

        // The RecyclerView parameter named lynxView shadows the field, which is reached through
        // LynxViewItemFinder.this below.
        int recyclerYPos = ScreenLocationUtils.getScreenY(lynxView) - ScreenLocationUtils.getScreenY(recyclerView);

        int lynxYPos = ScreenLocationUtils.getScreenY(lynxView);
        // This holds the held LynxView's screen Y, or 0 when there is none, so totalHeight is a
        // screen-Y gap between two views.
        int lynxViewHeight = LynxViewItemFinder.this.lynxView ==
                null ? 0 : ScreenLocationUtils.getScreenY(LynxViewItemFinder.this.lynxView);

        int totalHeight = lynxYPos - lynxViewHeight;

        // debugDrawn is set before the decoration is added, which limits this to one decoration
        // per instance.
        if (ConfigToggleA.isEnabled() && !this.debugDrawn) {
            this.debugDrawn = true;
            Paint paint = new Paint();
            paint.setStrokeWidth(DpConverter2.dpToPx(2));
            paint.setColor(Color.rgb(50, 250, 250));
            paint.setStyle(Paint.Style.STROKE);
            DividerDecoration3 decoration = new DividerDecoration3(totalHeight, paint, 0);
            recyclerView.addItemDecoration(decoration);
        }

        // Integer halving truncates toward zero; for example, 601 gives 300.
        int halfHeight = totalHeight / 2;

        // An offset below half the gap selects position 1, otherwise position 0. For example,
        // offset 100 against gap 600 compares with 300 and picks position 1. A missing position
        // gives null.
        if (recyclerYPos < halfHeight) {
            for (Identifiable item : items) {
                if (item.getPosition() == 1) {
                    return item;
                }
            }
        } else {
            for (Identifiable item : items) {
                if (item.getPosition() == 0) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public Identifiable findEdgeItem(RecyclerView recyclerView, RecyclerView lynxView, Collection<? extends Identifiable> items) {
        return findLeadingItemByPosition(recyclerView, lynxView, items);
    }

    @Override
    public void onActiveAreaChanged(ISearchList.ActiveArea activeArea) {
    }
}
