/*
 * Creates a cell's page data through FeatureFlagHolder12.createAd, casts it to PageInfo4, and
 * binds the params' touch and page listeners to it before returning.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardViewBinder extends LambdaBase implements Function1<FeedCellParams, PageInfo4> {
    public CardViewBinder() {
        super(1);
    }

    @Override
    public final PageInfo4 invoke(FeedCellParams feedCellParams) {
        FeedCellParams params = feedCellParams;
        PageInfo4 createAd = (PageInfo4) FeatureFlagHolder12.INSTANCE.createAd(params);
        // Listeners are bound before return, so the caller receives an already wired card.
        FeedSections.bindTouchListener(createAd, params.touchListener2, params.pageListener);
        return createAd;
    }
}
