/*
 * RecyclerView row holder that only wraps its item view, with a view-type constant of 0 and a
 * mutable LiveDialog slot.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DialogViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Assigned 0 in the static block below, so it is a static final field rather than a
     * compile-time constant.
     */
    public static final int VIEW_TYPE;

    /**
     * Public and not final, so whoever binds the row sets or replaces the dialog directly.
     */
    public LiveDialog dialog;

    static {
        VIEW_TYPE = 0;
    }

    public DialogViewHolder2(View itemView) {
        super(itemView);
    }
}
