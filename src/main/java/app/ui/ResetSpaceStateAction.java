/*
 * One-argument state reducer, used by ExitSpaceConsumer through setState, that copies a
 * FeedResponseMapper and puts a new OneShot holding true into one field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetSpaceStateAction extends LambdaBase implements Function1 {
    public ResetSpaceStateAction() {
        super(1);
    }
    
    @Override
    public final Object invoke(Object state) {
        FeedResponseMapper current = (FeedResponseMapper) state;
        return FeedResponseMapper.copy$default(current, null, null, null, new OneShot<>(true), null, null, null, null, null, null, null, null, 8175);
    }
}
