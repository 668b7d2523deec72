/*
 * Kotlin property reference to BulletinInputState.editSource, built on PropertyReference and
 * shared as INSTANCE.
 */
package app.ui;

public final class EditSourceRef1 extends PropertyReference {
    public static final EditSourceRef1 INSTANCE = new EditSourceRef1();

    public EditSourceRef1() {
        super(BulletinInputState.class, "editSource", "getEditSource()Lcom/ss/android/ugc/aweme/inbox/bulletin/assem/inputbox/BulletinBoardEditSource;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).editSource;
    }
}
