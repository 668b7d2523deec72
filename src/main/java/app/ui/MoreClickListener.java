/*
 * Click handler for the header's more button that reports a menu click, builds a feedback menu
 * from the holder's visible sections and hands the list to the actions callback.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class MoreClickListener implements View.OnClickListener {
    public final PlaybookPolymerizationHeaderTopViewHolder holder;

    @Override
    public final void onClick(View v) {
        PlaybookEventReporter2.reportMenuEvent("click");
        PlaybookPolymerizationHeaderTopViewHolder owner = this.holder;
        PolymerizationActions actions = owner.actions;
        ArrayList<FeedbackItemInfo> menuItems = new ArrayList<>();
        // Item 2 always comes first and item 1 always last; optional items sit between them in a
        // fixed order.
        menuItems.add(new FeedbackItemInfo(2, owner.itemView.getContext().getString(R.string.w_g)));

        // Each optional entry is added only while its container is visible, e.g. with only invite
        // and wallpaper shown the ids are 2, 8, 7, 1.
        if (LiveUtilsKt.isVisible(owner.inviteContainer)) {
            menuItems.add(new FeedbackItemInfo(8, owner.itemView.getContext().getString(R.string.viw)));
        }

        if (LiveUtilsKt.isVisible(owner.liveShowContainer)) {
            menuItems.add(new FeedbackItemInfo(5, owner.itemView.getContext().getString(R.string.p90)));
        }

        if (LiveUtilsKt.isVisible(owner.guestShowdownContainer)) {
            menuItems.add(new FeedbackItemInfo(3, owner.itemView.getContext().getString(R.string.w6n)));
        }

        if (LiveUtilsKt.isVisible(owner.noticeBoardContainer)) {
            menuItems.add(new FeedbackItemInfo(6, owner.itemView.getContext().getString(R.string.w9_)));
        }

        if (LiveUtilsKt.isVisible(owner.wallpaperContainer)) {
            menuItems.add(new FeedbackItemInfo(7, owner.itemView.getContext().getString(R.string.p4u)));
        }

        menuItems.add(new FeedbackItemInfo(1, owner.itemView.getContext().getString(R.string.vbk)));

        // A new list is built on each click, so the menu follows section visibility at click time.
        actions.setMenuItems(menuItems);
    }

    public MoreClickListener(PlaybookPolymerizationHeaderTopViewHolder holder) {
        this.holder = holder;
    }
}
