/*
 * Singleton property reference naming QuickDMPayload's onDialogStatus; get casts its argument to
 * QuickDMPayload and returns that field directly.
 */
package app.ui;

public final class OnDialogStatusRef extends PropertyReference3 {
    public static final OnDialogStatusRef instance = new OnDialogStatusRef();

    public OnDialogStatusRef() {
        super(QuickDMPayload.class, "onDialogStatus", "getOnDialogStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).onDialogStatus;
    }
}
