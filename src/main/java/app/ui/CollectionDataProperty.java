/*
 * A single shared reference to the data property of ContentOptions, whose get casts its argument
 * and returns that field.
 */
package app.ui;

public final class CollectionDataProperty extends StatePropertyRef {
    public static final CollectionDataProperty INSTANCE = new CollectionDataProperty();
    @Override
    public final Object get(Object p0) {
        return ((ContentOptions)p0).data;
    }
    public CollectionDataProperty() {
        super(ContentOptions.class, "data", "getData()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
