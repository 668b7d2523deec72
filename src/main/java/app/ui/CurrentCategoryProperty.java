/*
 * Singleton property reference that describes the currentCategory field of
 * UnifiedGroupCreationState and returns its value from the state object passed to get.
 */
package app.ui;

public final class CurrentCategoryProperty extends PropertyReference {
    public static final CurrentCategoryProperty INSTANCE = new CurrentCategoryProperty();

    public CurrentCategoryProperty() {
        super(UnifiedGroupCreationState.class, "currentCategory", "getCurrentCategory()Lcom/ss/android/ugc/aweme/GroupCategory;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UnifiedGroupCreationState) obj).currentCategory;
    }
}
