/*
 * Returns the resourcePageList field from the state after casting it to ResourcePagerStates. The
 * superclass is given the owner class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class ResourcePageListProperty extends _18oh {
    public static final ResourcePageListProperty INSTANCE = new ResourcePageListProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).resourcePageList;
    }

    public ResourcePageListProperty() {
        super(ResourcePagerStates.class, "resourcePageList", "getResourcePageList()Ljava/util/List;", 0);
    }
}
