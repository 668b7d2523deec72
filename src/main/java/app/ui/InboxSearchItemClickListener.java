/*
 * Opens search for an inbox search item's keyword when its cell is clicked, using the context of
 * the cell's item view. The click is ignored when FlowerEffectUtil.isFastClick returns true for
 * the view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.inbox.search.view.cell.InboxGeneralSearchCell;

public final class InboxSearchItemClickListener implements View.OnClickListener {
    public final InboxGeneralSearchItem itemData;
    public final InboxGeneralSearchCell cell;

    public InboxSearchItemClickListener(InboxGeneralSearchItem inboxGeneralSearchItem, InboxGeneralSearchCell inboxGeneralSearchCell) {
        this.itemData = inboxGeneralSearchItem;
        this.cell = inboxGeneralSearchCell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (FlowerEffectUtil.isFastClick(view)) {
            return;
        }
        FeatureGate25 featureGate25 = FeatureGate25.INSTANCE;
        // The keyword is passed as stored; this method makes no null or empty check on it.
        String str = this.itemData.keyWord;
        InboxGeneralSearchCell inboxGeneralSearchCell = this.cell;
        Context context = inboxGeneralSearchCell.itemView.getContext();
        // Calling getClass on INSTANCE only forces a null check on it before the static openSearch
        // call.
        featureGate25.getClass();
        FeatureGate25.openSearch(context, str);
    }
}
