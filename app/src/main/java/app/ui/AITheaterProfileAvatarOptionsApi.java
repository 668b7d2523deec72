/*
 * Declares the primary and secondary avatar-option callbacks that a component must implement.
 */
package app.ui;

public interface AITheaterProfileAvatarOptionsApi extends ComponentMarker {
    void onPrimaryAction();

    void onSecondaryAction();
}
