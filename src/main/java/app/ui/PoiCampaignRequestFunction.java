/*
 * Produces a new MyMomentsFeedState from the given one through copy. It supplies a new
 * LoadingState5 and the campaign id, count and cursor captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PoiCampaignRequestFunction extends LambdaBase implements Function1 {
    public final int count;
    public final String campaignId;
    public final String cursor;

    public PoiCampaignRequestFunction(String str, int i, String str2) {
        super(1);
        this.campaignId = str;
        this.count = i;
        this.cursor = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        return MyMomentsFeedState.copy((MyMomentsFeedState) obj, null, new LoadingState5<>(), this.campaignId, this.count, this.cursor, 1);
    }
}
