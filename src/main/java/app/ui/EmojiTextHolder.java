/*
 * A RecyclerView holder for a single text emoji or sticker cell. The constructor binds the post to
 * the callback, registers this holder as the click listener on the click area, and can resize the
 * text view and its font. Clicks go to the callback through the item field, which is assigned from
 * outside and stays null until then.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmojiTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MixedStickerItem item;
    public final View clickView;
    public final TextView textView;
    public final StickerCallback callback;
    public final int viewType;

    public EmojiTextHolder(View view, StickerCallback callback, int textSize, int textLeft, int viewType, Aweme aweme) {
        super(view);
        callback.bindAweme(aweme);
        this.clickView = view.findViewById(R.id.gle);
        this.textView = (TextView) view.findViewById(R.id.gm8);
        this.callback = callback;
        this.viewType = viewType;
        ViewUtils5.bindClickListener2(this, this.clickView);
        ViewTouchUtils.setTouchListenerWithHandler(this.clickView, null);
        // A non-positive size keeps the layout's own dimensions; a positive textSize makes the
        // text view a square of that many pixels, for example 48 gives 48 x 48.
        if (textSize > 0) {
            this.textView.getLayoutParams().height = textSize;
            this.textView.getLayoutParams().width = textSize;
        }
        if (textLeft > 0) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textLeft is applied as a raw pixel font
            // size.
            this.textView.setTextSize(0, (float) textLeft);
        }
    }

    @Override
    public final void onClick(View v) {
        MixedStickerItem itemData = this.item;
        // A click before an item is bound does nothing.
        if (itemData == null) {
            return;
        }
        // View type 2 with a personalized emoji calls onEmojiClick with 2. Every other case,
        // including type 2 with no emoji, calls onStickerClick with the item's sticker key.
        if (this.viewType == 2) {
            CommentPersonalizedEmoji personalizedEmoji = itemData.personalizedEmoji;
            if (personalizedEmoji != null) {
                this.callback.onEmojiClick(personalizedEmoji, 2, getBindingAdapterPosition());
                // The return keeps the sticker callback from also firing for the same click.
                return;
            }
        }
        this.callback.onStickerClick(2, getBindingAdapterPosition(), itemData.stickerKey);
    }
}
