/*
 * A feed-item predicate that passes the item's aweme to AdChecker.isMediaAd and returns its answer
 * unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AwemeMediaPredicate extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public Boolean invoke(AwemeFeedItem awemeFeedItem) {
        return AdChecker.isMediaAd(awemeFeedItem.aweme);
    }

    public AwemeMediaPredicate() {
        super(1);
    }
}
