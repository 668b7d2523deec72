/*
 * Supplies a search card's view type, item count, protocol and view holder creation. FACTORY
 * exposes the shared CardFactory singleton to implementers.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder;

public interface CardProvider {
    CardFactory FACTORY = CardFactory.instance;

    SearchCardViewHolder createViewHolder(Context context, ViewGroup viewGroup);

    int getItemCount();

    ISearchCardProtocol<IncrementalIdSource> getProtocol();

    int getViewType();
}
