/*
 * Property reference for the barEntranceFromAccount field of BulletinProfileState. The constructor
 * passes the owner class, name and getter signature, and get reads the field directly.
 */
package app.ui;

public final class BarEntranceFromAccountProperty extends PropertyReference3 {
    public static final BarEntranceFromAccountProperty INSTANCE = new BarEntranceFromAccountProperty();

    public BarEntranceFromAccountProperty() {
        super(BulletinProfileState.class, "barEntranceFromAccount", "getBarEntranceFromAccount()Lcom/ss/android/ugc/aweme/notice/repo/list/bean/BulletinBarEntrance;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a BulletinProfileState, or the cast throws.
        return ((BulletinProfileState) receiver).barEntranceFromAccount;
    }
}
