/*
 * View holder for one poster item in a ListBlockView's horizontal list. When the view is created,
 * it looks up a cover image and two text views, colors the texts from theme attributes, and sets a
 * click handler tied to the owning block. bindItem then stores the item and fills the views,
 * showing empty text when the item or one of its fields is null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ClickHandler;

public final class CardItemViewHolder extends BindingViewHolder2<PosterItem> {

    public final Context context;

    public final ListBlockView owner;

    public PosterItem blockData;

    public RemoteImageView imgCover;

    public TuxTextView titleText;

    public TuxTextView subtitleText;

    public CardItemViewHolder(ViewGroup parent, Context ctx, ListBlockView block) {
        super(R.layout.f_3, parent);
        context = ctx;
        owner = block;
    }

    @Override
    public void onViewCreated(View itemView) {
        RemoteImageView imgCover = itemView.findViewById(R.id.k3a);
        this.imgCover = imgCover;

        TuxTextView titleText = itemView.findViewById(R.id.z50);
        // A layout without this view leaves the field null, and bindItem then skips the title.
        if (titleText != null) {
            titleText.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0r));
        } else {
            titleText = null;
        }
        this.titleText = titleText;

        TuxTextView subtitleText = itemView.findViewById(R.id.zka);
        if (subtitleText != null) {
            subtitleText.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0u));
        } else {
            subtitleText = null;
        }
        this.subtitleText = subtitleText;

        ListBlockView block = owner;
        // The handler receives this holder and the owning block; the holder's blockData is
        // replaced on every bind.
        ViewUtils5.setClickListener(new ClickHandler(this, block, 7), itemView);
    }

    @Override
    public void bindItem(int index, Object item) {
        PosterItem info = (PosterItem) item;
        // Stored on every bind, so a recycled holder always refers to the item it currently shows.
        blockData = info;

        RemoteImageView imgCover = this.imgCover;
        if (imgCover != null) {
            // A null item passes a null URL to the loader, together with the size 80 by 108.
            ImageLoader10.loadImage(imgCover, info != null ? info.coverUrl : null, 80, 108);
        }

        TextView titleText = this.titleText;
        if (titleText != null) {
            // Falls back to an empty string, so a recycled view never keeps the previous item's
            // title.
            titleText.setText(info != null && info.title != null ? info.title : "");
        }

        TextView subtitleText = this.subtitleText;
        if (subtitleText != null) {
            subtitleText.setText(info != null && info.subTitle != null ? info.subTitle : "");
        }
    }
}
