/*
 * Reads the callItemShow field from the state object after casting it to ResourcePagerStates. The
 * constructor passes the owner class, the field name and a getter signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class CallItemShowProperty2 extends _18oh {
    public static final CallItemShowProperty2 INSTANCE = new CallItemShowProperty2();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).callItemShow;
    }

    public CallItemShowProperty2() {
        super(ResourcePagerStates.class, "callItemShow", "getCallItemShow()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
