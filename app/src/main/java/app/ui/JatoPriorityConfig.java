/*
 * Exposes enable_jato_priority_protect as an implicitly static final interface constant, read once
 * when the interface is initialized.
 */
package app.ui;

public interface JatoPriorityConfig {

    int jatoPriorityProtect = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "enable_jato_priority_protect", true);
}
