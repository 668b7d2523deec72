/*
 * Kotlin property reference to AssemHolder's onHolderPauseEvent, kept as one static INSTANCE.
 */
package app.ui;

/**
 * 基于 Kotlin 引用访问 AssemHolder 的事件。
 */
public final class OnHolderPauseEventProperty extends PropertyReference {
    public static final OnHolderPauseEventProperty INSTANCE = new OnHolderPauseEventProperty();

    public OnHolderPauseEventProperty() {
        super(AssemHolder.class, "onHolderPauseEvent", "getOnHolderPauseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver to AssemHolder and reads the field directly.
        return ((AssemHolder) receiver).onHolderPauseEvent;
    }
}
