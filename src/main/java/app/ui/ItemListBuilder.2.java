/*
 * A builder for ItemListMessage that can add entries to its items map.
 */
package app.ui;

public final class ItemListBuilder extends ProtoBuilderBase {
    // unusable; always throws
    public ItemListBuilder() {
        super(null);
        throw null;
    }

    public ItemListBuilder(int i) {
        super(ItemListMessage.getDefaultInstance());
    }

    /**
     * The arguments come as value then key but are stored as put(key, value); copyOnWrite runs
     * first only when isImmutable returns false.
     */
    public final void putItems(ValueMessage value, String key) {
        if (!this.message.isImmutable()) {
            copyOnWrite();
        }
        ItemListMessage.getMutableItems((ItemListMessage) this.message).put(key, value);
    }
}
