/*
 * A one-argument factory lambda that turns FeedCellParams into an OrganicCardViewHolder, building
 * a new OrganicCardPresenter from the same params on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardViewHolder;

import kotlin.jvm.functions.Function1;

public final class OrganicCardViewHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        FeedCellParams feedCellParams = (FeedCellParams) obj;
        return new OrganicCardViewHolder(feedCellParams, new OrganicCardPresenter(feedCellParams));
    }

    public OrganicCardViewHolderFactory() {
        super(1);
    }
}
