/*
 * Base view holder for privilege tag rows; the adapter calls bind with the row's tag and the full
 * tag list, and subclasses implement bind to fill their own views.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import webcast.api.sub.PrivilegeTag;

/**
 * privilege相关
 *
 * @param itemView                  被复用itemView
 */
public abstract class PrivilegeTagViewHolder extends RecyclerView.ViewHolder {
    public PrivilegeTagViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(PrivilegeTag data, List<PrivilegeTag> tags);
}
