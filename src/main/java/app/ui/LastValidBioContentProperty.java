/*
 * Singleton property reference that reads the lastValidBioContent string field of a
 * ProfileEditBioState.
 */
package app.ui;

public final class LastValidBioContentProperty extends PropertyReference {
    public static final LastValidBioContentProperty INSTANCE = new LastValidBioContentProperty();

    @Override
    public final Object get(Object obj) {
        // A non-ProfileEditBioState argument fails the cast with ClassCastException.
        return ((ProfileEditBioState) obj).lastValidBioContent;
    }

    public LastValidBioContentProperty() {
        super(ProfileEditBioState.class, "lastValidBioContent", "getLastValidBioContent()Ljava/lang/String;", 0);
    }
}
