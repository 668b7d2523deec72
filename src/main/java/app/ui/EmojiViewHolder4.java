/*
 * A RecyclerView holder for a row of three emoji text views, collected in order into a list. The
 * constructor binds the post to the callback and listens for clicks on a shared click area. Clicks
 * are dispatched through the item field, which is assigned from outside and may be null.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class EmojiViewHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MixedStickerItem item;
    public final View clickView;
    public final StickerCallback callback;
    public final int viewType;
    public final ArrayList<TextView> textViews;

    public EmojiViewHolder4(View view, StickerCallback callback, int viewType, Aweme aweme) {
        super(view);
        // The list holds the three views at indexes 0 to 2, in the order their ids are looked up
        // below.
        ArrayList<TextView> textViewList = new ArrayList<>();
        this.textViews = textViewList;
        callback.bindAweme(aweme);
        this.callback = callback;
        this.viewType = viewType;
        TextView emoji1 = (TextView) view.findViewById(R.id.gm9);
        TextView emoji2 = (TextView) view.findViewById(R.id.gm_);
        TextView emoji3 = (TextView) view.findViewById(R.id.gma);
        textViewList.add(emoji1);
        textViewList.add(emoji2);
        textViewList.add(emoji3);
        this.clickView = view.findViewById(R.id.gle);
        ViewUtils5.bindClickListener2(this, this.clickView);
    }

    @Override
    public final void onClick(View v) {
        MixedStickerItem itemData = this.item;
        // Nothing happens until an item is set.
        if (itemData == null) {
            return;
        }
        // View type 2 with a personalized emoji calls onEmojiClick with 4, where the single-text
        // holder passes 2. Every other case falls through to onStickerClick with the item's
        // sticker key.
        if (this.viewType == 2) {
            CommentPersonalizedEmoji personalizedEmoji = itemData.personalizedEmoji;
            if (personalizedEmoji != null) {
                this.callback.onEmojiClick(personalizedEmoji, 4, getBindingAdapterPosition());
                // The return keeps the sticker callback from also firing for the same click.
                return;
            }
        }
        this.callback.onStickerClick(2, getBindingAdapterPosition(), itemData.stickerKey);
    }
}
