/*
 * View holder for one ranked item in a CardListBlockView's list. When the view is created, it
 * looks up a cover, a background view, an index text and a title, colors the texts and installs a
 * click handler tied to the owning block. bindItem stores the item, loads the cover, tints the
 * background by rank, and shows the 1-based rank and the title.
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

public final class RankedItemViewHolder extends BindingViewHolder2<RankItem> {

    public final Context context;

    public final CardListBlockView owner;

    public RankItem blockData;

    public RemoteImageView imgCover;

    public TuxTextView indexText;

    public TuxTextView titleText;

    public View background;

    public RankedItemViewHolder(ViewGroup parent, Context ctx, CardListBlockView block) {
        super(R.layout.f_4, parent);
        context = ctx;
        owner = block;
    }

    @Override
    public void onViewCreated(View itemView) {
        RemoteImageView imgCover = itemView.findViewById(R.id.k3a);
        this.imgCover = imgCover;

        // No color is set here, because the background color depends on the position and is chosen
        // in bindItem.
        background = itemView.findViewById(R.id.t0e);

        TuxTextView indexText = itemView.findViewById(R.id.zcs);
        if (indexText != null) {
            indexText.setTextColor(ResourceInsets.getTopInset(context, R.attr.zz));
        } else {
            indexText = null;
        }
        this.indexText = indexText;

        TuxTextView titleText = itemView.findViewById(R.id.znl);
        if (titleText != null) {
            titleText.setTextColor(ResourceInsets.getTopInset(context, R.attr.a0r));
        } else {
            titleText = null;
        }
        this.titleText = titleText;

        CardListBlockView block = owner;
        // The handler receives this holder and the owning block, whose blockData is replaced on
        // every bind.
        ViewUtils5.setClickListener(new ClickHandler(this, block, 8), itemView);
    }

    @Override
    public void bindItem(int index, Object item) {
        RankItem info = (RankItem) item;
        blockData = info;

        RemoteImageView imgCover = this.imgCover;
        if (imgCover != null) {
            // The cover loads at 144 by 190; a null item passes a null URL.
            ImageLoader10.loadImage(imgCover, info != null ? info.coverUrl : null, 144, 190);
        }

        int position = index + 1; // Counting starts from 1.
        View background = this.background;
        if (background != null) {
            Context context = this.context;
            Integer color;
            // Ranks 1 to 3 each get their own theme color, and every other rank shares one color;
            // for example, index 2 gives rank 3 and the third color, while index 5 gives rank 6
            // and the shared color.
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        color = ThemeAttrResolver2.resolveColor(R.attr.ym, context); // UNRANKED_ITEM_BACKGROUND_COLOR
                    } else {
                        color = ThemeAttrResolver2.resolveColor(R.attr.a0f, context); // THIRD_ITEM_BACKGROUND_COLOR
                    }
                } else {
                    color = ThemeAttrResolver2.resolveColor(R.attr.z2, context); // SECOND_ITEM_BACKGROUND_COLOR
                }
            } else {
                color = ThemeAttrResolver2.resolveColor(R.attr.zd, context); // FIRST_ITEM_BACKGROUND_COLOR
            }
            // A null color falls back to opaque black, 0xFF000000.
            background.setBackgroundColor(color != null ? color : 0xFF000000);
        }

        TextView indexText = this.indexText;
        if (indexText != null) {
            // Shows the rank, not the adapter index, so the first row reads 1.
            indexText.setText(String.valueOf(position));
        }

        TextView titleText = this.titleText;
        if (titleText != null) {
            // Falls back to an empty string, so a recycled row never keeps the previous title.
            titleText.setText(info != null && info.title != null ? info.title : "");
        }
    }
}
