/*
 * Binds an emote page holder whose bar reports the item count and sets a debounced click listener
 * on its manage view.
 */
package app.ui;

import android.view.View;

import app.ui.click2.DebouncedClickListener2;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MemberCountHolder extends EmotePageHolder {
    public MemberCountHolder(EmoteSendHandler panel, List items, EmoteBarView rootView) {
        super(panel, items, ViewUtils5.inflate(ViewUtils5.getLayoutInflater(rootView.getContext()), R.layout.hdh, rootView, false));
    }

    @Override
    public final void onBind() {
        super.onBind();
        View noCustomBar = this.itemView.findViewById(R.id.zx4);
        ScalableTextView2 emptyText = this.itemView.findViewById(R.id.zx5);
        View manage = this.itemView.findViewById(R.id.zx2);
        // The bar is hidden when the panel hides emotes or shows a count, and is filled only
        // otherwise. Example: 4 items format the plural text for quantity 4 and highlight "4".
        if (this.panel.hideEmotes) {
            LiveUtilsKt.setGone(noCustomBar);
        } else if (this.panel.showCount) {
            LiveUtilsKt.setGone(noCustomBar);
        } else {
            LiveUtilsKt.setVisible(noCustomBar);
            highlightText(emptyText, DisplayUtils3.getQuantityStringFormatted(R.plurals.uc, this.items.size(), this.items.size()), String.valueOf(this.items.size()));
            ViewUtils5.setClickListener(new DebouncedClickListener2(this, 23, 42), manage);
        }
    }

    @Override
    public final int getItemType() {
        return 3;
    }
}
