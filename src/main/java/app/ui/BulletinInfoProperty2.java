/*
 * Property reference for the bulletinInfo field of BulletinProfileState, whose get casts the
 * receiver and returns the field.
 */
package app.ui;

public final class BulletinInfoProperty2 extends PropertyReference3 {
    public static final BulletinInfoProperty2 INSTANCE = new BulletinInfoProperty2();

    public BulletinInfoProperty2() {
        super(BulletinProfileState.class, "bulletinInfo", "getBulletinInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BulletinProfileState) receiver).bulletinInfo;
    }
}
