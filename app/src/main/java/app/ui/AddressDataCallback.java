/*
 * Fixes FragmentLauncher's type argument to PopupInfo6 and adds nothing else.
 */
package app.ui;

public interface AddressDataCallback extends FragmentLauncher<PopupInfo6> {
}
