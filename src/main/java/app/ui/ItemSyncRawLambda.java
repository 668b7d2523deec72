/*
 * Raw-typed variant of the same adapter: it forwards (state, item, list) to itemSync2StateAccept
 * and returns its result.
 */
package app.ui;

import java.util.List;

public final class ItemSyncRawLambda extends LambdaBase implements ThreeArgCallback {

    public final ItemSyncCallback callback;

    public ItemSyncRawLambda(final ItemSyncCallback callback) {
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
