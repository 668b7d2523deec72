/*
 * Sets per-item offsets for a RecyclerView, taking extra data from target, whose expected type
 * depends on kind. Kind 0 puts a gap on each item's trailing side and a leading gap before
 * position 0, mirrored for RTL. Kind 1 sets only a right gap, and kind 2 adds blank space below
 * the last item. Other kinds keep the base offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment;

// Item decoration bound to a target object; kind selects the spacing rule.
public class EdgeSpacingDecoration6 extends ItemDecorationBase {
    public final int kind;
    public Object target;

    public EdgeSpacingDecoration6(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        switch (kind) {
            case 0: applyEdgeSpacing0(this, outRect, view, recyclerView, state); break;
            case 1: {
                super.getItemOffsets(outRect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                // The item count comes from the RecyclerView held in target, not the one passed
                // in, and a missing adapter counts as 0.
                RecyclerAdapter adapter = ((RecyclerView) target).getAdapter();
                int itemCount;
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                } else {
                    itemCount = 0;
                }

                int rightSpacing = 0;
                if (position != itemCount) {
                    rightSpacing = DimenUtils3.toPx(DpConverter.toDp(8.0F));
                }

                // set overwrites all four sides and discards whatever the base call wrote, so kind
                // 1 ends with only the right gap.
                outRect.set(0, 0, rightSpacing, 0);
                break;
            }
            case 2: {
                super.getItemOffsets(outRect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Extra bottom space below the last item.
                if (layoutManager != null && layoutManager.getItemCount() - 1 == position) {
                    // requireContext throws if the fragment in target is not attached. The gap is
                    // two thirds of 60% of screen height: a 2000 px screen gives (int) 1200.0 * 2
                    // / 3 = 800.
                    outRect.bottom = (int) (ScreenUtils10.getScreenHeight(((NewCreatorCaptionEditFragment) target).requireContext()) * 0.6F) * 2 / 3;
                }
                break;
            }
            default: super.getItemOffsets(outRect, view, recyclerView, state); break;
        }
    }

    public static final void applyEdgeSpacing0(EdgeSpacingDecoration6 $receiver, Rect outRect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // Unlike kinds 1 and 2, this never calls the base method, so sides it does not assign keep
        // their incoming values. RTL swaps which side gets each token.
        if (ViewPaddingUtils.isRtlContext(((ContextHostView) $receiver.target).getContext())) {
            outRect.left = ButtonDimenTokens.getDimenToken499();
            if (position == 0) {
                outRect.right = ButtonDimenTokens.getDimenTokenStart();
            }
        } else {
            outRect.right = ButtonDimenTokens.getDimenToken499();
            if (position == 0) {
                outRect.left = ButtonDimenTokens.getDimenTokenStart();
            }
        }
    }

}
