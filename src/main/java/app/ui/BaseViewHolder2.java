/*
 * Base for RecyclerView view holders that take their row data through a bind method accepting any
 * type.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public abstract <T> void bind(T t);

    public BaseViewHolder2(View view) {
        super(view);
        // The log entry is built and sent only when Logger26 reports logging as enabled.
        if (Logger26.isEnabled()) {
            Logger26.log("type", StringBuilderCache.release(StringBuilderCache.acquire().append(0).append("")));
        }
    }
}
