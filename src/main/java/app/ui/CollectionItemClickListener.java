/*
 * Forwards a tap on a collection list item to the assem's openCollection, passing the captured
 * detail, the position given at bind time, the entry source and the extra parameters.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem;

import java.util.Map;

public final class CollectionItemClickListener implements View.OnClickListener {
    public final CollectionListMainUIAssem assem;
    public final CollectionDetail detail;
    public final int position;
    public final CollectionItemViewHolder holder;
    public final String enterFrom;
    public final Map<String, String> extras;
    public CollectionItemClickListener(CollectionListMainUIAssem assem, CollectionDetail detail, int position, CollectionItemViewHolder holder, String enterFrom, Map<String, String> extras) {
        super();
        this.assem = assem;
        this.detail = detail;
        this.position = position;
        this.holder = holder;
        this.enterFrom = enterFrom;
        this.extras = extras;
    }
    @Override
    public final void onClick(View it) {
        // The holder's layout position is read at click time, so it reflects any moves in the list
        // since binding, while position stays the value captured at creation.
        this.assem.openCollection(this.detail, this.position, this.holder.getLayoutPosition(), this.enterFrom, this.extras);
    }
}
