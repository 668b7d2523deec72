/*
 * Singleton property reference for the currentCategory field of UnifiedGroupCreationState,
 * registered with the same owner, name and getter signature as CurrentCategoryProperty.
 */
package app.ui;

public final class CurrentCategoryAltMirrorProperty extends PropertyReference {
    public static final CurrentCategoryAltMirrorProperty INSTANCE = new CurrentCategoryAltMirrorProperty();

    public CurrentCategoryAltMirrorProperty() {
        super(UnifiedGroupCreationState.class, "currentCategory", "getCurrentCategory()Lcom/ss/android/ugc/aweme/GroupCategory;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UnifiedGroupCreationState) obj).currentCategory;
    }
}
