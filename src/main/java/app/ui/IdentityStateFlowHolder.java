/*
 * One ScenePrefs, created at class load, pairing IdentityFunction with ReturnSecondArgument.
 */
package app.ui;

public final class IdentityStateFlowHolder {
    public static final ScenePrefs identity = new ScenePrefs(new IdentityFunction(), new ReturnSecondArgument());
}
