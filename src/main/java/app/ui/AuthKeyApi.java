/*
 * Editor plugin contract for an auth key check that runs as a coroutine step.
 */
package app.ui;

public interface AuthKeyApi extends EditorPlugin {

    Object checkAuthKey(AuthKeyDoProcessContinuation continuation);
}
