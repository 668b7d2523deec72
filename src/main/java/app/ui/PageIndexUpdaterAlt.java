/*
 * Returns FeedResponseMapper.copy of the input, with a new OneShot holding the captured index as
 * the eighth field argument and null in all the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PageIndexUpdaterAlt extends LambdaBase implements Function1 {
    public final int index;

    public PageIndexUpdaterAlt(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg0) {
        FeedResponseMapper detailResponseMapper = (FeedResponseMapper) arg0;
        int i = this.index;
        // Example: built with index 0, each invoke passes a fresh OneShot(0).
        OneShot oneShot = new OneShot(Integer.valueOf(i));
        return FeedResponseMapper.copy(detailResponseMapper, null, null, null, null, null, null, null, oneShot, null, null, null, null, 7935);
    }
}
