/*
 * Returns categoryList from a ResourcePagerStates state. Any other state type fails the cast, and
 * the constructor gives the superclass the owner class, name and getter signature.
 */
package app.ui;

import X._18oh;

public final class CategoryListProperty extends _18oh {
    public static final CategoryListProperty INSTANCE = new CategoryListProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).categoryList;
    }

    public CategoryListProperty() {
        super(ResourcePagerStates.class, "categoryList", "getCategoryList()Ljava/util/List;", 0);
    }
}
