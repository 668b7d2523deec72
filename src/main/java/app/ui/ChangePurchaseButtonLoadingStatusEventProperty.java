/*
 * Property reference that reads FlagStateCopier's changePurchaseButtonLoadingStatusEvent field;
 * the shared INSTANCE serves as a reusable handle to it.
 */
package app.ui;

public final class ChangePurchaseButtonLoadingStatusEventProperty extends PropertyReference {
    public static final ChangePurchaseButtonLoadingStatusEventProperty INSTANCE = new ChangePurchaseButtonLoadingStatusEventProperty();

    public ChangePurchaseButtonLoadingStatusEventProperty() {
        // The descriptor string names a getter returning an AssemEvent, matching the field that
        // get reads.
        super(FlagStateCopier.class, "changePurchaseButtonLoadingStatusEvent",
                "getChangePurchaseButtonLoadingStatusEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FlagStateCopier) obj).changePurchaseButtonLoadingStatusEvent;
    }
}
