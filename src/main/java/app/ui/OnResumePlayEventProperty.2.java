/*
 * Kotlin property reference to PlayEventState's onResumePlayEvent, available as one static
 * INSTANCE.
 */
package app.ui;

/**
 * 基于 Kotlin 属性引用访问 PlayEventState 的成员。
 */
public final class OnResumePlayEventProperty extends PropertyReference {
    public static final OnResumePlayEventProperty INSTANCE = new OnResumePlayEventProperty();

    public OnResumePlayEventProperty() {
        super(PlayEventState.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field from the receiver, which must be a PlayEventState or the cast throws.
        return ((PlayEventState) receiver).onResumePlayEvent;
    }
}
