/*
 * Singleton property reference naming quota on AigcMediaItemCopier. get reads that field from the
 * cast argument.
 */
package app.ui;

import X._18oh;

public final class QuotaProperty extends _18oh {
    public static final QuotaProperty INSTANCE = new QuotaProperty();

    public QuotaProperty() {
        super(AigcMediaItemCopier.class, "quota", "getQuota()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).quota;
    }
}
