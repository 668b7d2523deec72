/*
 * Third singleton reference to the same onDialogStatus property of QuickDMPayload; get casts the
 * receiver to QuickDMPayload and reads the field.
 */
package app.ui;

public final class OnDialogStatusThirdRef extends PropertyReference3 {
    public static final OnDialogStatusThirdRef instance = new OnDialogStatusThirdRef();

    public OnDialogStatusThirdRef() {
        super(QuickDMPayload.class, "onDialogStatus", "getOnDialogStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMPayload) obj).onDialogStatus;
    }
}
