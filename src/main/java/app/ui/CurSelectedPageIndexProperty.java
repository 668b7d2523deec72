/*
 * Reads curSelectedPageIndex, a nullable Integer per its signature, from a ResourcePagerStates
 * state. The constructor passes the owner class, the name and the getter signature to the
 * superclass.
 */
package app.ui;

import X._18oh;

public final class CurSelectedPageIndexProperty extends _18oh {
    public static final CurSelectedPageIndexProperty INSTANCE = new CurSelectedPageIndexProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).curSelectedPageIndex;
    }

    public CurSelectedPageIndexProperty() {
        super(ResourcePagerStates.class, "curSelectedPageIndex", "getCurSelectedPageIndex()Ljava/lang/Integer;", 0);
    }
}
