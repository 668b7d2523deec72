/*
 * Reads curSelectedItemId from a ResourcePagerStates state, and the cast fails for any other type.
 * The constructor registers the class, the name and the getter signature with the superclass.
 */
package app.ui;

import X._18oh;

public final class CurSelectedItemIdProperty extends _18oh {
    public static final CurSelectedItemIdProperty INSTANCE = new CurSelectedItemIdProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).curSelectedItemId;
    }

    public CurSelectedItemIdProperty() {
        super(ResourcePagerStates.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
