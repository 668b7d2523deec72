/*
 * Base for favorite grid view holders: it keeps the root view and requires each subclass to bind a
 * FavoriteGiftItem to it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 收藏礼物 ViewHolder 基类
 */
public abstract class BaseFavoriteViewHolder extends RecyclerView.ViewHolder {
    public final View myView;

    public BaseFavoriteViewHolder(View rootView) {
        super(rootView);
        myView = rootView;
    }

    public abstract void bindItem(FavoriteGiftItem item);
}
