/*
 * Singleton property reference whose get casts its argument to UnifiedGroupCreationState and
 * returns that object's currentCategory field directly.
 */
package app.ui;

public final class CurrentCategoryAltProperty extends PropertyReference {
    public static final CurrentCategoryAltProperty INSTANCE = new CurrentCategoryAltProperty();

    public CurrentCategoryAltProperty() {
        super(UnifiedGroupCreationState.class, "currentCategory", "getCurrentCategory()Lcom/ss/android/ugc/aweme/GroupCategory;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UnifiedGroupCreationState) obj).currentCategory;
    }
}
