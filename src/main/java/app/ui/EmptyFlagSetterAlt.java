/*
 * Maps a FeedResponseMapper to the result of FeedResponseMapper.copy, with OneShot(TRUE) as the
 * eleventh field argument and null in the other field arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyFlagSetterAlt extends LambdaBase implements Function1 {
    public EmptyFlagSetterAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg0) {
        FeedResponseMapper detailResponseMapper = (FeedResponseMapper) arg0;
        // A fresh OneShot is built per invoke, even though its value is always TRUE.
        OneShot oneShot = new OneShot(Boolean.TRUE);
        return FeedResponseMapper.copy(detailResponseMapper, null, null, null, null, null, null, null, null, null, null, oneShot, null, 6143);
    }
}
