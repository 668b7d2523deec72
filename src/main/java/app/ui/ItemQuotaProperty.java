/*
 * Singleton property reference for the Integer quota field of EditorProAIGCGeneratePanelStates.
 * get casts the argument to that class and returns quota.
 */
package app.ui;

import X._18oh;

public final class ItemQuotaProperty extends _18oh {
    public static final ItemQuotaProperty INSTANCE = new ItemQuotaProperty();

    public ItemQuotaProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "quota", "getQuota()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).quota;
    }
}
