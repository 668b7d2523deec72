/*
 * ViewHolder that keeps a typed reference to its LyricHintView row, so binding reaches it without
 * casting itemView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final LyricHintView optionView;

    public OptionViewHolder(LyricHintView lyricHintView) {
        super(lyricHintView);
        this.optionView = lyricHintView;
    }
}
