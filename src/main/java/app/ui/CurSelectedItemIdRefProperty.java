/*
 * Returns the curSelectedItemId field of a ResourcePagerStates object cast from the argument. The
 * constructor hands the owner class, the field name and the getter signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class CurSelectedItemIdRefProperty extends _18oh {
    public static final CurSelectedItemIdRefProperty INSTANCE = new CurSelectedItemIdRefProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).curSelectedItemId;
    }

    public CurSelectedItemIdRefProperty() {
        super(ResourcePagerStates.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
