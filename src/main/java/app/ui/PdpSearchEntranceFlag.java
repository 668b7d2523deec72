package app.ui;

public final class PdpSearchEntranceFlag {
    /**
     * Returns the setting as read, with 0 as the default. A thrown error also gives 0.
     */
    public static final int getPdpSearchEntranceType() {
        Object v;
        try {
            v = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "pdp_search_entrance_type", true);
            Result.wrap(v);
        } catch (Throwable th) {
            v = new ResultFailure(th);
            Result.wrap(v);
        }
        Integer num = (Integer) (Result.isFailure(v) ? null : v);
        return num != null ? num.intValue() : 0;
    }
}
