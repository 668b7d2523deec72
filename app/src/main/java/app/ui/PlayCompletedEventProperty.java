package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for onPlayCompleted; get needs a CellEvents receiver and reads onPlayCompleted.
 */
public final class PlayCompletedEventProperty extends PropertyReference1Impl {
    public static final PlayCompletedEventProperty INSTANCE = new PlayCompletedEventProperty();

    public PlayCompletedEventProperty() {
        super(CellEvents.class, "onPlayCompleted", "getOnPlayCompleted()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((CellEvents) obj).onPlayCompleted;
    }
}
