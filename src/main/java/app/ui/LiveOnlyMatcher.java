/*
 * A predicate that matches items of aweme type 101 with cellType 72 and liveType 2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LiveOnlyMatcher extends LambdaBase implements Function1 {

    public LiveOnlyMatcher() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AwemeFeedItem awemeFeedItem = (AwemeFeedItem) obj;
        boolean z;
        // Any exception while reading the item, such as one from a null aweme, counts as no match
        // instead of propagating.
        try {
            z = awemeFeedItem.aweme.getAwemeType() == 101 && awemeFeedItem.cellType == 72 && awemeFeedItem.liveType != null && awemeFeedItem.liveType.intValue() == 2;
        } catch (Exception e) {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
