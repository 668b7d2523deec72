/*
 * Interface fields are implicitly static final, so both APM settings are read once, at interface
 * initialization.
 */
package app.ui;

public interface ApmFlagsHolder {

    boolean evilBufferOpt = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "apm_evil_buffer_opt", true, false);
    boolean frameMemOpt = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "apm_frame_mem_opt", true, false);
}
