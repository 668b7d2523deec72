/*
 * ImageViewHolder7 subclass built from an AvatarListView and an item view; it adds nothing of its
 * own.
 */
package app.ui;

import android.view.View;

public final class ListenerBoundHolder extends ImageViewHolder7 {
    public ListenerBoundHolder(AvatarListView listView, View view) { super(listView, view); }
}
