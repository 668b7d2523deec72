/*
 * Singleton property reference that reads the curBioContent string field of a ProfileEditBioState.
 */
package app.ui;

public final class CurBioContentProperty extends PropertyReference {
    public static final CurBioContentProperty INSTANCE = new CurBioContentProperty();

    @Override
    public final Object get(Object obj) {
        // The argument must be a ProfileEditBioState, or the cast throws ClassCastException.
        return ((ProfileEditBioState) obj).curBioContent;
    }

    public CurBioContentProperty() {
        super(ProfileEditBioState.class, "curBioContent", "getCurBioContent()Ljava/lang/String;", 0);
    }
}
