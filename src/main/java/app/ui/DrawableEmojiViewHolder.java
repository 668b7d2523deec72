/*
 * Binds image emoji cells in the grid. A decoded bitmap is shown at once and the cell becomes
 * clickable; otherwise a drawable is requested from the item's URL through EmojiLayoutHelper,
 * scoped to the holder's lifecycle owner, with an ImageLoadListener receiving the result.
 * EmojiAdapter passes in the owning panel through setPayload.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class DrawableEmojiViewHolder extends BaseBindingViewHolder {
    public ItemBinder<BitmapEmojiItem> emojiSelectListener;
    public final LifecycleOwner lifecycleOwner;
    public final View itemRoot;
    public final ImageView emojiImage;

    @Override
    public final void setPayload(EmojiPanel emojiPanel) {
        // EmojiAdapter calls this after bind, so during a holder's first bind the field is still
        // null.
        this.emojiSelectListener = emojiPanel;
    }

    @Override
    public final void bind(EmojiItem emojiItem, int i) {
        // The cast holds because EmojiAdapter creates this holder only for view type 1, which
        // BitmapEmojiItem reports.
        BitmapEmojiItem bitmapEmojiItem = (BitmapEmojiItem) emojiItem;
        Bitmap bitmap = bitmapEmojiItem.bitmap;
        // With a decoded bitmap the click listener is wired here and the early return skips any
        // URL load.
        if (bitmap != null) {
            this.emojiImage.setImageDrawable(new BitmapDrawable(this.itemRoot.getResources(), bitmap));
            ViewUtils.setClickListener(new ACListenerS125S0200000_26(this, bitmapEmojiItem, 47), this.itemRoot);
            return;
        }
        LifecycleOwner owner = this.lifecycleOwner;
        Resources resources = this.emojiImage.getResources();
        String imageUrl = bitmapEmojiItem.imageUrl;
        ImageLoadListener listener = new ImageLoadListener(this, bitmapEmojiItem);
        EmojiLayoutHelper helper = EmojiResourceHolder.helper;
        // With the drawable emoji setting off, no load starts and the listener is told the result
        // is null.
        if (!LiveCommentDrawableEmojiSetting.INSTANCE.getValue()) {
            listener.onDrawableLoaded(null);
            return;
        }
        EmojiLayoutHelper.getInstance().loadDrawable(resources, owner, listener, imageUrl);
    }

    public DrawableEmojiViewHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view);
        this.lifecycleOwner = lifecycleOwner;
        this.itemRoot = view;
        this.emojiImage = (ImageView) view.findViewById(R.id.glf);
    }
}
