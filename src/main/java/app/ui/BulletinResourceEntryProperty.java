/*
 * Singleton property reference that reads bulletinResourceEntry from a BulletinState. The receiver
 * passed to get must be a BulletinState, or the cast throws.
 */
package app.ui;

public final class BulletinResourceEntryProperty extends StatePropertyReference {
    public static final BulletinResourceEntryProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((BulletinState) receiver).bulletinResourceEntry;
    }

    static {
        INSTANCE = new BulletinResourceEntryProperty();
    }

    public BulletinResourceEntryProperty() {
        super(BulletinState.class, "bulletinResourceEntry", "getBulletinResourceEntry()Ljava/util/List;", 0);
    }
}
