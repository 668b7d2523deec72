/*
 * Reads the int "4120_internal_get_process_name_opt" from SettingsProvider on every call.
 */
package app.ui;

public final class ProcessNameOptValue {
    public static int getProcessNameOpt() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "4120_internal_get_process_name_opt", true);
    }
}
