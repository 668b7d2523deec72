/*
 * Empty singleton that ClientScopeApi exposes as its INSTANCE constant.
 */
package app.ui;

public final class ClientScopeApiHolder {
    public static final ClientScopeApiHolder INSTANCE = new ClientScopeApiHolder();
}
