/*
 * Singleton property reference whose get returns the editSource field of a BulletinInputState.
 */
package app.ui;

public final class EditSourceRef2 extends PropertyReference {
    public static final EditSourceRef2 INSTANCE = new EditSourceRef2();

    public EditSourceRef2() {
        super(BulletinInputState.class, "editSource", "getEditSource()Lcom/ss/android/ugc/aweme/inbox/bulletin/assem/inputbox/BulletinBoardEditSource;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).editSource;
    }
}
