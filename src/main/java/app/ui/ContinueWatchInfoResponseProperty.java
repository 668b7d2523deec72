/*
 * Property accessor for continueWatchInfoResponse on SeriesDetailState. The constructor hands the
 * owner class, name and getter signature to _18oh. get casts the argument and returns that field.
 */
package app.ui;

import X._18oh;

public final class ContinueWatchInfoResponseProperty extends _18oh {
    public static final ContinueWatchInfoResponseProperty INSTANCE = new ContinueWatchInfoResponseProperty();

    public ContinueWatchInfoResponseProperty() {
        super(SeriesDetailState.class, "continueWatchInfoResponse", "getContinueWatchInfoResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).continueWatchInfoResponse;
    }
}
