/*
 * A predicate for items of aweme type 101 whose liveType is 1; when liveType is null, the search
 * service's renderStartOnPlayer check on the author decides.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LiveMatcherWithFlag extends LambdaBase implements Function1 {

    public LiveMatcherWithFlag() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        AwemeFeedItem awemeFeedItem = (AwemeFeedItem) obj;
        if (awemeFeedItem.aweme.getAwemeType() != 101) {
            return false;
        }
        Integer num = awemeFeedItem.liveType;
        if (num == null) {
            z = SearchServiceDelegate.INSTANCE.renderStartOnPlayer(awemeFeedItem.author);
        } else {
            // The comparison unboxes the Integer, so 1 matches while 0 or 2 does not.
            z = num == 1;
        }
        Boolean valueOf = Boolean.valueOf(z);
        return valueOf;
    }
}
