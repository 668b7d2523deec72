/*
 * Property reference to FlagStateCopier's dismissSummarySheetEvent field, read by casting the
 * receiver; the descriptor declares an AssemEvent getter.
 */
package app.ui;

public final class DismissSummarySheetEventProperty extends PropertyReference {
    public static final DismissSummarySheetEventProperty INSTANCE = new DismissSummarySheetEventProperty();

    public DismissSummarySheetEventProperty() {
        super(FlagStateCopier.class, "dismissSummarySheetEvent",
                "getDismissSummarySheetEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a FlagStateCopier throws ClassCastException here.
        return ((FlagStateCopier) obj).dismissSummarySheetEvent;
    }
}
