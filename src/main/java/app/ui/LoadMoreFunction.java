/*
 * Function1 that turns a boxed number into a long and calls loadMore on the bound
 * EmojiSliderViewerListManager, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadMoreFunction extends FunctionReferenceBase implements Function1 {
    public LoadMoreFunction(StickerController3 controller) {
        super(1, controller, EmojiSliderViewerListManager.class, "loadMore", "loadMore(J)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Number argument throws ClassCastException here.
        long l = ((Number) o).longValue();
        ((EmojiSliderViewerListManager) receiver).loadMore(l);
        return Unit.INSTANCE;
    }
}
