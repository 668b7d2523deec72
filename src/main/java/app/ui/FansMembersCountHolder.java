/*
 * Binds a page header row that shows an item count and a click target, choosing one of two plural
 * strings from the panel's flags. It reports item type 2, which FansTabController uses to reveal
 * its right tab.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.DebouncedClickListener2;

import java.util.List;

public final class FansMembersCountHolder extends EmotePageHolder {
    @Override
    public final int getItemType() {
        return 2;
    }

    @Override
    public final void onBind() {
        super.onBind();
        View countView = itemView.findViewById(R.id.zx4);
        TitleTextView countText = (TitleTextView) itemView.findViewById(R.id.zx5);
        View clickView = itemView.findViewById(R.id.zx2);
        EmoteSendHandler sendHandler = this.panel;
        // The checks run in order. A hidden panel hides the row. With no emotes the first plural
        // string is used; otherwise, with no stickers, the second is used. When both are present
        // the row is hidden.
        if (sendHandler.isHidden) {
            ViewUtils.setGone(countView);
            return;
        }
        if (!sendHandler.hasEmotes) {
            ViewUtils.setVisible(countView);
            // The item count is passed twice: once to choose the plural form and once to fill the
            // format argument.
            setCountText(countText, ResUtils.getQuantityString(R.plurals.ud, this.items.size(), this.items.size()), String.valueOf(this.items.size()));
            ViewExtensions.setClickListener(new DebouncedClickListener2(this, 21, 42), clickView);
            return;
        }
        if (!sendHandler.hasStickers) {
            ViewUtils.setVisible(countView);
            setCountText(countText, ResUtils.getQuantityString(R.plurals.ue, this.items.size(), this.items.size()), String.valueOf(this.items.size()));
            ViewExtensions.setClickListener(new DebouncedClickListener2(this, 22, 42), clickView);
            return;
        }
        ViewUtils.setGone(countView);
    }

    public FansMembersCountHolder(EmoteSendHandler emoteSendHandler, List list, EmoteBarView emoteBarView) {
        // Inflates the layout with emoteBarView as parent for layout params, without attaching it.
        super(emoteSendHandler, list, ViewExtensions.inflate(ViewExtensions.getLayoutInflater(emoteBarView.getContext()), R.layout.hdh, emoteBarView, false));
    }
}
