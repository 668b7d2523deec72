/*
 * A feed-item predicate that matches items whose aweme reports type 200; a null aweme throws
 * instead of returning false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AwemeType200Predicate extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public Boolean invoke(AwemeFeedItem awemeFeedItem) {
        return awemeFeedItem.aweme.getAwemeType() == 200;
    }

    public AwemeType200Predicate() {
        super(1);
    }
}
