/*
 * Declares the final class GlobalPrivilegeSwitch, which has no fields or methods.
 */
package app.ui;

public final class GlobalPrivilegeSwitch {
}
