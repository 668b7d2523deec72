/*
 * Property reference to the accessCriteriaEmptyErrorEvent field of PublicGroupCreationState,
 * shared through one INSTANCE.
 */
package app.ui;

public final class AccessCriteriaEmptyErrorEventProperty extends PropertyReference {

    public static final AccessCriteriaEmptyErrorEventProperty INSTANCE = new AccessCriteriaEmptyErrorEventProperty();

    public AccessCriteriaEmptyErrorEventProperty() {
        super(PublicGroupCreationState.class, "accessCriteriaEmptyErrorEvent", "getAccessCriteriaEmptyErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly; a receiver that is not a PublicGroupCreationState throws
        // ClassCastException.
        return ((PublicGroupCreationState) receiver).accessCriteriaEmptyErrorEvent;
    }
}
