/*
 * Receives the loaded drawable for an emoji view holder. When it is a BitmapDrawable, the callback
 * shows it in the holder's image view, hands a listener pairing the holder and item to ViewUtils5
 * with the container view, and caches the bitmap on the item.
 */
package app.ui;

import listeners.PairActionListener;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class EmojiBitmapCallback implements DrawableCallback {
    public final BitmapEmojiItem item;
    public final DrawableEmojiViewHolder viewHolder;

    public EmojiBitmapCallback(DrawableEmojiViewHolder viewHolder, BitmapEmojiItem bitmapEmojiItem) {
        this.viewHolder = viewHolder;
        this.item = bitmapEmojiItem;
    }

    @Override // app.ui.DrawableCallback
    public final void onDrawableLoaded(Drawable drawable) {
        BitmapDrawable bitmapDrawable;
        // A null or non-bitmap drawable fails the instanceof test, so nothing is shown or cached.
        if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        } else {
            bitmapDrawable = null;
        }
        if (bitmapDrawable != null) {
            final DrawableEmojiViewHolder drawableEmojiViewHolder = this.viewHolder;
            final BitmapEmojiItem bitmapEmojiItem = this.item;
            drawableEmojiViewHolder.imageView.setImageDrawable(drawable);
            View view = drawableEmojiViewHolder.container;
            ViewUtils5.post(new PairActionListener(drawableEmojiViewHolder, bitmapEmojiItem, 48), view);
            // The bitmap is stored on the item only after the image view has received the
            // drawable.
            bitmapEmojiItem.bitmap = bitmapDrawable.getBitmap();
        }
    }
}
