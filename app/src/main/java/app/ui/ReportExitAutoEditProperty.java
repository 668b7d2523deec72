package app.ui;

import X._18oh;

/**
 * Descriptor Z marks a primitive boolean getter; get returns reportExitAutoEdit as an Object.
 */
public final class ReportExitAutoEditProperty extends _18oh {
    public static final ReportExitAutoEditProperty INSTANCE = new ReportExitAutoEditProperty();

    public ReportExitAutoEditProperty() {
        super(VideoMixEditingMaterialStates.class, "reportExitAutoEdit", "getReportExitAutoEdit()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).reportExitAutoEdit;
    }
}
