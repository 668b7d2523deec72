package app.ui;

import X._18oh;

public final class OnBindAwemeProperty extends _18oh {
    public static final OnBindAwemeProperty INSTANCE = new OnBindAwemeProperty();

    public OnBindAwemeProperty() {
        // The name and signature match OnBindAwemeEventProperty; both read
        // HolderEventSource.onBindAweme.
        super(HolderEventSource.class, "onBindAweme", "getOnBindAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onBindAweme;
    }
}
