/*
 * Provides a horizontal RecyclerView whose padding lets the first or last item sit centred on
 * screen. The constructor installs a custom LinearLayoutManager, a snap helper and scroll and
 * attach listeners. setOffsetStart stores a start offset and re-pads the view. After each layout,
 * the manager recomputes the padding from the actual first or last child, so the padding follows
 * the real item widths.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public final class CenteredRecyclerView extends RecyclerView {
    public final CustomLinearLayoutManager layoutManager;
    public final SnapHelperWrapper snapHelper;
    public final ScaledCenterOffsetLayoutHelper offsetHelper;
    public final int viewportWidth;
    public int offsetStart;
    public static final int DEFAULT_OFFSET = 0;

    public CenteredRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenteredRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // The snap finder is a local variable and is only used for the attach below.
        SnapFinder snapFinder = new RecyclerAdapterBase();
        layoutManager = new CustomLinearLayoutManager(this, context);
        snapHelper = new SnapHelperWrapper(layoutManager);
        offsetHelper = new ScaledCenterOffsetLayoutHelper(context);
        viewportWidth = DpConverter2.getScreenWidth(context);
        setLayoutManager(layoutManager);
        
        // Any Throwable from attaching the snap finder is caught and wrapped in a ResultValue that
        // is then dropped. Construction therefore carries on without snapping instead of failing.
        try {
            snapFinder.attachTo(this);
            ResultValue.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            ResultValue.constructor_impl(new ResultFailure(throwable));
        }
        
        addOnScrollListener(new ScrollListenerHolder(this, 1));
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    /**
     * Takes the snap helper's start offset plus half of its child width. For example, an offset of
     * 100 and a child width of 200 give 200.
     */
    public final int getCenterX() {
        return snapHelper.getStartOffset() + snapHelper.getChildWidth() / 2;
    }

    public final int getOffsetStart() {
        return offsetStart;
    }

    /**
     * The start padding is half the viewport minus the value, and the end padding is half the
     * viewport. With a viewport of 1080 and a value of 30, that is 510 at the start and 540 at the
     * end.
     */
    public final void setOffsetStart(int value) {
        offsetStart = value;
        RtlUtils4.setHorizontalPadding(this, viewportWidth / 2 - value, null, viewportWidth / 2, null, 26);
    }

    public final void setScrollListener(ScrollCallback listener) {
    }

    /**
     * Lays items out horizontally and not reversed. The screen width is cached once, when the
     * manager is created.
     */
    public static final class CustomLinearLayoutManager extends LinearLayoutManager {
        public final CenteredRecyclerView recyclerView;
        public final int screenWidth;

        public CustomLinearLayoutManager(CenteredRecyclerView recyclerView, Context context) {
            super(context, 0, false);
            this.recyclerView = recyclerView;
            screenWidth = DpConverter2.getScreenWidth(context);
        }

        @Override
        public final void onLayoutCompleted(RecyclerViewState state) {
            super.onLayoutCompleted(state);
            // An offset of 0, the default, turns off all padding adjustment after layout.
            if (recyclerView.getOffsetStart() == 0) {
                return;
            }
            
            // When item 0 is laid out, the end padding is half the screen minus half its width
            // minus its start margin, and the start padding is that value minus offsetStart. For
            // example, a screen of 1080, a width of 200, a margin of 20 and an offset of 30 give
            // 390 at the start and 420 at the end.
            View firstView = findViewByPosition(0);
            if (firstView != null) {
                int centerOffset = screenWidth / 2 - firstView.getWidth() / 2;
                ViewGroup.LayoutParams lp = firstView.getLayoutParams();
                int margin = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).getMarginStart() : 0;
                int targetPadding = centerOffset - margin;
                
                // In right-to-left layouts, start means the right padding. The set is skipped when
                // both sides already match, so the same padding is not re-applied after every
                // layout.
                int start = RtlUtils4.isRtl(recyclerView.getContext()) ? recyclerView.getPaddingRight() : recyclerView.getPaddingLeft();
                if (start == targetPadding - recyclerView.getOffsetStart()) {
                    int end = RtlUtils4.isRtl(recyclerView.getContext()) ? recyclerView.getPaddingLeft() : recyclerView.getPaddingRight();
                    if (end == targetPadding) return;
                }
                RtlUtils4.setHorizontalPadding(recyclerView, targetPadding - recyclerView.getOffsetStart(), null, targetPadding, null, 26);
            } else {
                // When item 0 is off screen, the last item is used instead, with its end margin.
                // Nothing happens when there is no adapter or the last item is not laid out
                // either.
                RecyclerAdapter adapter = recyclerView.getAdapter();
                if (adapter == null) return;
                
                View lastView = findViewByPosition(adapter.getItemCount() - 1);
                if (lastView != null) {
                    int centerOffset = screenWidth / 2 - lastView.getWidth() / 2;
                    ViewGroup.LayoutParams lp = lastView.getLayoutParams();
                    int margin = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).getMarginEnd() : 0;
                    int targetPadding = centerOffset - margin;
                    
                    int start = RtlUtils4.isRtl(recyclerView.getContext()) ? recyclerView.getPaddingRight() : recyclerView.getPaddingLeft();
                    if (start == targetPadding - recyclerView.getOffsetStart()) {
                        int end = RtlUtils4.isRtl(recyclerView.getContext()) ? recyclerView.getPaddingLeft() : recyclerView.getPaddingRight();
                        if (end == targetPadding) return;
                    }
                    RtlUtils4.setHorizontalPadding(recyclerView, targetPadding - recyclerView.getOffsetStart(), null, targetPadding, null, 26);
                }
            }
        }
    }
}
