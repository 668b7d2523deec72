/*
 * Property reference for the bulletinInfo field of BulletinProfileState, whose get casts the
 * receiver and returns the field.
 */
package app.ui;

public final class BulletinInfoAccessor extends PropertyReference3 {
    public static final BulletinInfoAccessor INSTANCE = new BulletinInfoAccessor();

    public BulletinInfoAccessor() {
        super(BulletinProfileState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BulletinProfileState) receiver).bulletinInfo;
    }
}
