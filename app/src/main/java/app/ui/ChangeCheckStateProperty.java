package app.ui;

import X._18oh;

/**
 * Singleton for TakoWaitingState.changeCheckState. The field name and getter are plain strings and
 * must be renamed by hand.
 */
public final class ChangeCheckStateProperty extends _18oh {
    public static final ChangeCheckStateProperty instance = new ChangeCheckStateProperty();

    public ChangeCheckStateProperty() {
        super(TakoWaitingState.class, "changeCheckState", "getChangeCheckState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoWaitingState) obj).getChangeCheckState();
    }
}
