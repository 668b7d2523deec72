/*
 * Singleton property reference for curModelQuota on AigcCreateState; get casts its argument to
 * that state class and returns the field.
 */
package app.ui;

import X._18oh;

public final class CurModelQuotaProperty extends _18oh {
    public static final CurModelQuotaProperty INSTANCE = new CurModelQuotaProperty();

    public CurModelQuotaProperty() {
        super(AigcCreateState.class, "curModelQuota", "getCurModelQuota()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).curModelQuota;
    }
}
