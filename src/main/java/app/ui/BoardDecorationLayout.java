/*
 * A FrameLayout that inflates a board layout into itself and keeps two optional ConstraintLayout
 * containers of board item views, one for dsl boards and one for scenery boards. Each size change
 * is written into a shared BoardItemLayoutEngine, and calculateSize then asks that engine to place
 * an item from its view's measured size and layout data. The child getters return new list
 * snapshots, and removeEmptyFrames prunes FrameLayout children that have no children. The two
 * container fields are not assigned here; while one is null, its getter returns an empty list.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class BoardDecorationLayout extends FrameLayout implements BoardItemSizeCalculator {
    public final View rootView;
    /**
     * Receives container width and height from onSizeChanged and places items for calculateSize.
     */
    public final BoardItemLayoutEngine layoutHelper;
    public ConstraintLayout dslBoardLayout;
    public ConstraintLayout sceneryBoardLayout;
    public LifecycleOwner lifecycleOwner;

    /**
     * Copies the container's children in index order into a new list, so later adds or removes in
     * the container do not change the returned list; the list is empty when the container is null
     * or childless.
     */
    public final List<View> getDslBoardViews() {
        List<View> views = new ArrayList<>();
        ViewGroup group = this.dslBoardLayout;
        if(group != null) {
            int childCount = group.getChildCount();
            int i;
            for(i = 0; i < childCount; ++i) {
                views.add(group.getChildAt(i));
            }
        }

        return views;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    /**
     * Same snapshot rule as getDslBoardViews, applied to the scenery container.
     */
    public final List<View> getSceneryBoardViews() {
        List<View> views = new ArrayList<>();
        ViewGroup group = this.sceneryBoardLayout;
        if(group != null) {
            int childCount = group.getChildCount();
            int i;
            for(i = 0; i < childCount; ++i) {
                views.add(group.getChildAt(i));
            }
        }

        return views;
    }

    @Override  // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The engine gets the height minus its heightOffset, for example h 800 with offset 120
        // gives 680; the width passes through unchanged, and old sizes are ignored.
        this.layoutHelper.containerHeight = h - this.layoutHelper.heightOffset;
        this.layoutHelper.containerWidth = w;
    }

    /**
     * A null layout is a no-op. Only FrameLayout children with zero children of their own are
     * detached; other view types and non-empty frames stay.
     */
    public final void removeEmptyFrames(ConstraintLayout layout) {
        if(layout == null) {
            return;
        }

        Iterator iter = new ViewGroupSequence(((ViewGroup)layout)).iterator();
        while(iter.hasNext()) {
            Object child = iter.next();
            if(child instanceof FrameLayout && ((FrameLayout)(((View)child))).getChildCount() == 0) {
                ViewUtils5.removeChild(((View)child), ((ViewGroup)layout));
            }
        }
    }

    public final void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /**
     * Returns null when the built item has no View, the item is null, or the item has no layout
     * data. Otherwise the engine receives the item id, the measured height before the measured
     * width, and the layout, and its integer pair comes back as floats in the same order.
     */
    @Override
    public final Pair<Float, Float> calculateSize(BoardItem2 boardItemView, BoardItem item) {
        View view = boardItemView.getView();
        if(view == null) {
            return null;
        }

        if(item == null) {
            return null;
        }

        BoardItemLayout boardItemLayout = item.boardItemLayout;
        if(boardItemLayout == null) {
            return null;
        }

        Pair<Integer, Integer> sizePair = this.layoutHelper.placeItem(item.id, view.getMeasuredHeight(), view.getMeasuredWidth(), boardItemLayout);
        int first = ((Number)sizePair.getFirst()).intValue();
        int second = ((Number)sizePair.getSecond()).intValue();
        return new Pair<>((float)first, (float)second);
    }

    public BoardDecorationLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With this layout as the root, inflation attaches the inflated views as children of this
        // FrameLayout.
        this.rootView = FrameLayout.inflate(context, R.layout.g0g, this);
        this.layoutHelper = new BoardItemLayoutEngine();
    }
}
