/*
 * A one-argument feed-item predicate that accepts every AwemeFeedItem without reading it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AlwaysTruePredicate3 extends LambdaBase implements Function1<AwemeFeedItem, Boolean> {
    @Override
    public Boolean invoke(AwemeFeedItem awemeFeedItem) {
        return true;
    }

    public AlwaysTruePredicate3() {
        super(1);
    }
}
