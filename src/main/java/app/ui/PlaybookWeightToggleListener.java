/*
 * Function of a Boolean that shows or hides the dialog's content view. When shown, the content
 * view takes the remaining space of its LinearLayout (height 0, weight 1), and the RecyclerView
 * drops to wrap-content with no weight. When hidden, only the content view's visibility changes.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookWeightToggleListener extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;
    public PlaybookWeightToggleListener(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        super(1);
        this.dialog = playbookPolymerizationDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            View view = dialog.contentView;
            if (view != null) {
                LiveUtilsKt.setVisibleOrGone(view, true);
            }
            View view2 = dialog.contentView;
            // layoutParams starts null and is reused below for the RecyclerView's params, so a
            // missing RecyclerView leaves it null and skips that update.
            ViewGroup.LayoutParams layoutParams = null;
            ViewGroup.LayoutParams layoutParams2 = view2 != null ? view2.getLayoutParams() : null;
            // Each view is adjusted only if it exists and sits in a LinearLayout, so one can be
            // updated without the other.
            if (layoutParams2 instanceof android.widget.LinearLayout.LayoutParams) {
                android.widget.LinearLayout.LayoutParams layoutParams3 = (android.widget.LinearLayout.LayoutParams) layoutParams2;
                if (layoutParams3 != null) {
                    layoutParams3.height = 0;
                    layoutParams3.weight = 1.0f;
                    View view3 = dialog.contentView;
                    if (view3 != null) {
                        ViewUtils5.updateLayoutParams(view3, layoutParams3);
                    }
                }
            }
            View view4 = dialog.mRv;
            if (view4 != null) {
                layoutParams = view4.getLayoutParams();
            }
            if (layoutParams instanceof android.widget.LinearLayout.LayoutParams) {
                android.widget.LinearLayout.LayoutParams layoutParams4 = (android.widget.LinearLayout.LayoutParams) layoutParams;
                if (layoutParams4 != null) {
                    // -2 is WRAP_CONTENT. With weight 0 the list keeps its natural height, while
                    // the weighted content view takes the rest.
                    layoutParams4.height = -2;
                    layoutParams4.weight = 0.0f;
                    RecyclerView recyclerView = dialog.mRv;
                    if (recyclerView != null) {
                        ViewUtils5.updateRecyclerLayoutParams(recyclerView, layoutParams4);
                    }
                }
            }
        } else {
            // Hiding only marks the content view gone. The RecyclerView keeps whatever params it
            // already has.
            View view5 = dialog.contentView;
            if (view5 != null) {
                LiveUtilsKt.setVisibleOrGone(view5, false);
            }
        }
        return Unit.INSTANCE;
    }
}
