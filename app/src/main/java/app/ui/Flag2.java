/*
 * Single on/off answer, looked up per resource id by DrawableLoader2.isEnabled.
 */
package app.ui;

public interface Flag2 {
    boolean isEnabled();
}
