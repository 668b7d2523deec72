package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that binds one item at its position.
 */
public abstract class BaseViewHolder5<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder5(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, T data);
}
