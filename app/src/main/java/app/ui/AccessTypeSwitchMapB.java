/*
 * Empty final class whose only member is a public no-argument constructor; it holds no state.
 */
package app.ui;

public final class AccessTypeSwitchMapB {

    public AccessTypeSwitchMapB() {
    }
}
