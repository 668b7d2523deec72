/*
 * Exposes a profile state holder and a raw state value to consumers.
 */
package app.ui;

public interface ProfileStateProvider {
    UserInfo5 getStateHolder();

    Object getStateValue();
}
