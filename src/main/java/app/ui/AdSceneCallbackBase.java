/*
 * Common base carrying the handler passed to ad scene init calls.
 */
package app.ui;

public abstract class AdSceneCallbackBase {

    public AdSceneCallbackHandler callbackHandler;
}
