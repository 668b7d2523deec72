/*
 * Second singleton reference to QuickDMPayload's onDialogStatus; get casts the receiver and reads
 * the field with no null check or copy.
 */
package app.ui;

public final class OnDialogStatusSecondRef extends PropertyReference3 {
    public static final OnDialogStatusSecondRef instance = new OnDialogStatusSecondRef();

    public OnDialogStatusSecondRef() {
        super(QuickDMPayload.class, "onDialogStatus", "getOnDialogStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).onDialogStatus;
    }
}
