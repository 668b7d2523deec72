/*
 * Accessor for curSelectedItemId on ResourcePagerStates. get casts its argument and reads the
 * field, and the superclass is given the owner class, the name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class CurSelectedItemIdRefProperty2 extends _18oh {
    public static final CurSelectedItemIdRefProperty2 INSTANCE = new CurSelectedItemIdRefProperty2();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).curSelectedItemId;
    }

    public CurSelectedItemIdRefProperty2() {
        super(ResourcePagerStates.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
