package app.ui;

/**
 * Gate for the "studio_record_bsr_et" setting; defaults to true.
 */
public final class StudioRecordBsrFeature {

    public static final boolean isEnabled() {
        // Not cached; each call goes to the primary provider.
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744, "studio_record_bsr_et", true, true);
    }
}
