/*
 * Abstract RecyclerView holder for emoji items. Subclasses bind an item with an int argument and
 * receive an EmojiPanel payload.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingViewHolder<T extends EmojiItem> extends RecyclerView.ViewHolder {
    public abstract void bind(T t, int i);

    public abstract void setPayload(EmojiPanel emojiPanel);

    public BaseBindingViewHolder(View view) {
        super(view);
    }
}
