/*
 * Abstract RecyclerView view holder base whose constructor only hands the item view to ViewHolder.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder16 extends RecyclerView.ViewHolder {
    public BaseViewHolder16(@NonNull View itemView) {
        super(itemView);
    }

}
