/*
 * Kotlin property reference for ServiceBioVMState.moderatorPinCardListShow: get casts its argument
 * to that state and returns the flag boxed as a Boolean; INSTANCE is the shared object.
 */
package app.ui;

public final class ModeratorPinCardListShowAccessor extends StatePropertyReference {
    public static final ModeratorPinCardListShowAccessor INSTANCE = new ModeratorPinCardListShowAccessor();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ServiceBioVMState) obj).moderatorPinCardListShow);
    }

    public ModeratorPinCardListShowAccessor() {
        super(ServiceBioVMState.class, "moderatorPinCardListShow", "getModeratorPinCardListShow()Z", 0);
    }
}
