/*
 * Callback with three no-argument actions, primary, secondary and tertiary.
 */
package app.ui;

public interface TemplateActionListener {
    void onPrimaryAction();

    void onSecondaryAction();

    void onTertiaryAction();
}
