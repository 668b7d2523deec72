/*
 * Property reference to SelectorStatusVMState's status field, shared as INSTANCE; get casts the
 * receiver and reads the field directly.
 */
package app.ui;

import X._18oh;

public final class RefreshStatusProperty extends _18oh {
    public static final RefreshStatusProperty INSTANCE = new RefreshStatusProperty();

    public RefreshStatusProperty() {
        super(SelectorStatusVMState.class, "status", "getStatus()Lcom/ss/android/ugc/tiktok/im/contact/selector/impl/vm/RefreshStatus;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorStatusVMState) receiver).status;
    }
}
