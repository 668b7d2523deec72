/*
 * Singleton property reference for the Integer quota of AigcMediaItemCopier. get casts its
 * argument and returns quota.
 */
package app.ui;

import X._18oh;

public final class QuotaAltProperty extends _18oh {
    public static final QuotaAltProperty INSTANCE = new QuotaAltProperty();

    public QuotaAltProperty() {
        super(AigcMediaItemCopier.class, "quota", "getQuota()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).quota;
    }
}
