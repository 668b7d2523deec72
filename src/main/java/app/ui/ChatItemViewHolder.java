/*
 * RecyclerView holder whose item view is a selector view. The holder keeps that view in a typed
 * field so binding code needs no cast.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemViewHolder extends RecyclerView.ViewHolder {
    public final AddYoursSelectorView host;

    public ChatItemViewHolder(final AddYoursSelectorView selectorView) {
        super(selectorView);
        this.host = selectorView;
    }
}
