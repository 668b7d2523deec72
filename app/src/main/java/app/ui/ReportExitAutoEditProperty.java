/*
 * Property reference to the reportExitAutoEdit field of VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReportExitAutoEditProperty extends PropertyReference1Impl {
    public static final ReportExitAutoEditProperty INSTANCE = new ReportExitAutoEditProperty();

    public ReportExitAutoEditProperty() {
        // The trailing Z in the descriptor marks a primitive boolean getter.
        super(VideoMixEditingMaterialStates.class, "reportExitAutoEdit", "getReportExitAutoEdit()Z", 0);
    }

    /**
     * Returns the field value as an Object.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).reportExitAutoEdit;
    }
}
