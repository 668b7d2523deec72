/*
 * Singleton property reference that reads currentCategory from a UnifiedGroupCreationState. get is
 * declared before the constructor, which only forwards the owner class, name and signature.
 */
package app.ui;

public final class CurrentCategoryMirrorProperty extends PropertyReference {
    public static final CurrentCategoryMirrorProperty INSTANCE = new CurrentCategoryMirrorProperty();

    @Override
    public final Object get(Object obj) {
        return ((UnifiedGroupCreationState) obj).currentCategory;
    }

    public CurrentCategoryMirrorProperty() {
        super(UnifiedGroupCreationState.class, "currentCategory", "getCurrentCategory()Lcom/ss/android/ugc/aweme/GroupCategory;", 0);
    }
}
