/*
 * View holder for an emote entry in the guide list. It binds the emote image and a click listener,
 * taking the item from the shared comment context's list.
 */
package app.ui;

import app.listener.IndexedClickListener;

import android.view.View;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuideEmoteViewHolder extends BaseGuideViewHolder {
    public final CommentContext context;
    public final NetworkImageView emoteImage;

    public GuideEmoteViewHolder(CommentContext commentContext, View view) {
        super(view);
        this.context = commentContext;
        this.emoteImage = (NetworkImageView) view.findViewById(R.id.l0b);
    }

    @Override
    public final void bind(BaseGuideViewHolder holder, int i) {
        // Binding targets the passed holder but reads item i from this holder's context; a holder
        // of any other type is ignored.
        if (holder instanceof GuideEmoteViewHolder) {
            EmoteModel emote = ListProtector.get(this.context.items, i).data.emote;
            // A null emote sets neither the image nor the listener, so the view keeps whatever it
            // already showed.
            if (emote != null) {
                ImageLoader.load(emote.image, ((GuideEmoteViewHolder) holder).emoteImage);
                LiveUiUtils.setClickListener(new IndexedClickListener(this.context, this.context.callback, emote, 4), holder.itemView);
            }
        }
    }
}
