/*
 * Adds primary and secondary avatar-option actions to an auto-pick view.
 */
package app.ui;

public interface AvatarOptionsScreen extends AutoPickView {
    void onPrimaryAction();

    void onSecondaryAction();
}
