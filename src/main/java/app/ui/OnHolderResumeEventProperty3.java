/*
 * Singleton property reference over AssemHolder. Its get casts the argument and returns the
 * onHolderResumeEvent field.
 */
package app.ui;

public final class OnHolderResumeEventProperty3 extends PropertyReference3 {
    public static final OnHolderResumeEventProperty3 INSTANCE = new OnHolderResumeEventProperty3();

    public OnHolderResumeEventProperty3() {
        super(AssemHolder.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemHolder) obj).onHolderResumeEvent;
    }
}
