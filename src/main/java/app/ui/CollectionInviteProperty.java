/*
 * Property reference, held in INSTANCE, to FavoriteStateUpdater's showCollectionInviteIntro, an
 * AssemEvent according to its getter signature.
 */
package app.ui;

public final class CollectionInviteProperty extends PropertyReference {
    public static final CollectionInviteProperty INSTANCE = new CollectionInviteProperty();

    public CollectionInviteProperty() {
        super(FavoriteStateUpdater.class, "showCollectionInviteIntro", "getShowCollectionInviteIntro()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read. A receiver of another type throws ClassCastException.
        return ((FavoriteStateUpdater) obj).showCollectionInviteIntro;
    }
}
