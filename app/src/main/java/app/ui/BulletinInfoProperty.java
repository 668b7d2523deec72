package app.ui;

/**
 * Property reference that reads bulletinInfo from a BulletinState. The cast fails for other types.
 */
public final class BulletinInfoProperty extends PropertyGetterReference {
    public static final BulletinInfoProperty INSTANCE = new BulletinInfoProperty();

    public BulletinInfoProperty() {
        super(BulletinState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinState) obj).bulletinInfo;
    }
}
