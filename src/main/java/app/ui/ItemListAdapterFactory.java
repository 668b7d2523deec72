/*
 * A one-argument function that ignores its argument and returns a new BoardItemAdapter over the
 * item list captured at construction, on every call.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemListAdapterFactory extends LambdaBase implements Function1 {
    public final List<DiffItem2> items;

    @Override
    public final Object invoke(Object obj) {
        return new BoardItemAdapter(this.items);
    }

    public ItemListAdapterFactory(List<DiffItem2> list) {
        super(1);
        this.items = list;
    }
}
