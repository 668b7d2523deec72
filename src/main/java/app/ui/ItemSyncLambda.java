/*
 * Adapts an ItemSyncCallback to a three-argument callback. It casts the first argument to
 * ViewState and the third to List, and returns the callback's merged state.
 */
package app.ui;

import java.util.List;

public final class ItemSyncLambda extends LambdaBase implements ThreeArgCallback {

    public final ItemSyncCallback<ViewState, Object> callback;

    public ItemSyncLambda(final ItemSyncCallback<ViewState, Object> callback) {
        super(3);
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object a, final Object b, final Object c) {
        // A non-List third argument throws ClassCastException; null passes through.
        final List<Object> list = (List) c;
        return this.callback.itemSync2StateAccept((ViewState) a, b, list);
    }
}
