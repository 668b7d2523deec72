/*
 * Empty base class extended by MvNextConstants and MvNextLauncher, with no members.
 */
package app.ui;

public class PhotoMvBase {
}
