package app.ui;

import X._18oh;

public final class OnBindAwemeEventProperty extends _18oh {
    public static final OnBindAwemeEventProperty INSTANCE = new OnBindAwemeEventProperty();

    public OnBindAwemeEventProperty() {
        super(HolderEventSource.class, "onBindAweme", "getOnBindAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a HolderEventSource or the cast throws; OnBindAwemeProperty reads
        // the same field.
        return ((HolderEventSource) obj).onBindAweme;
    }
}
