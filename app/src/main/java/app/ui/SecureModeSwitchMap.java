/*
 * Memberless final class, so it adds nothing to what Object already provides.
 */
package app.ui;

public final class SecureModeSwitchMap {
}
