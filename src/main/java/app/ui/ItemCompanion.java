/*
 * Returns the shared ItemSerializer instance as the ItemType serializer.
 */
package app.ui;

public final class ItemCompanion {
    public final DescriptorProvider<ItemType> serializer() {
        return ItemSerializer.INSTANCE;
    }

}
