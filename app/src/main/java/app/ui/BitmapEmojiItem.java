/*
 * Emoji entry drawn as an image, either from an already decoded bitmap or loaded from its URL.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapEmojiItem extends EmojiItem {
    public Bitmap bitmap;
    public final String imageUrl;

    @Override
    public final int getType() {
        // Type 1 makes EmojiAdapter create a DrawableEmojiViewHolder for this item.
        return 1;
    }

    public BitmapEmojiItem(Bitmap bitmap, String imageUrl) {
        this.bitmap = bitmap;
        this.imageUrl = imageUrl;
    }
}
