/*
 * RecyclerView view holder base whose constructor calls the overridable init() hook, so subclass
 * init runs before subclass fields are assigned.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder11<DATA> extends RecyclerView.ViewHolder {
    public BaseViewHolder11(View itemView) {
        super(itemView);
        init();
    }
    public void init() {
        throw null;
    }
}
