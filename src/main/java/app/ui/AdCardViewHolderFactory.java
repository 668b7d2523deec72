/*
 * One-argument function that builds an AdCardViewHolder from FeedCellParams and gives it an
 * AdCardCallbacks made from the same params.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardViewHolder;

import kotlin.jvm.functions.Function1;

public final class AdCardViewHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a FeedCellParams.
        FeedCellParams feedCellParams = (FeedCellParams) obj;
        return new AdCardViewHolder(feedCellParams, new AdCardCallbacks(feedCellParams));
    }

    public AdCardViewHolderFactory() {
        super(1);
    }
}
