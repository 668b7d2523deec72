/*
 * Single-argument Kotlin function that switches the dialog's RecyclerView between wrap-content
 * height and filling the remaining height of its LinearLayout. The Boolean argument picks the
 * mode. The params are mutated in place and pushed back through updateRecyclerLayoutParams, and
 * Unit is returned.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookHeightToggleListener extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;
    public PlaybookHeightToggleListener(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        // Arity 1 given to LambdaBase matches Function1's single argument.
        super(1);
        this.dialog = playbookPolymerizationDialog;
    }

    @Override
    public Object invoke(Object obj) {
        ViewGroup.LayoutParams layoutParams = null;
        // The argument must be a non-null Boolean; anything else fails on the cast or the
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            View view = dialog.mRv;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            }
            // A missing RecyclerView, or params not from a LinearLayout, leaves the layout
            // unchanged.
            if (layoutParams instanceof android.widget.LinearLayout.LayoutParams) {
                android.widget.LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) layoutParams;
                if (layoutParams2 != null) {
                    // -2 is WRAP_CONTENT. With zero weight, the list takes only the height its
                    // items need.
                    layoutParams2.height = -2;
                    layoutParams2.weight = 0.0f;
                    RecyclerView recyclerView = dialog.mRv;
                    if (recyclerView != null) {
                        ViewUtils5.updateRecyclerLayoutParams(recyclerView, layoutParams2);
                    }
                }
            }
        } else {
            View view2 = dialog.mRv;
            if (view2 != null) {
                layoutParams = view2.getLayoutParams();
            }
            if (layoutParams instanceof android.widget.LinearLayout.LayoutParams) {
                android.widget.LinearLayout.LayoutParams layoutParams3 = (android.widget.LinearLayout.LayoutParams) layoutParams;
                if (layoutParams3 != null) {
                    // Height 0 with weight 1 lets the list fill whatever vertical space the
                    // LinearLayout has left after its other children.
                    layoutParams3.height = 0;
                    layoutParams3.weight = 1.0f;
                    RecyclerView recyclerView2 = dialog.mRv;
                    if (recyclerView2 != null) {
                        ViewUtils5.updateRecyclerLayoutParams(recyclerView2, layoutParams3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
