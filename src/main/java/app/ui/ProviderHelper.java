/*
 * Returns the InviteViewCallbacks held by LazyProviders, cast from its stored value.
 */
package app.ui;

public final class ProviderHelper {
    public static InviteViewCallbacks getProvider() {
        return (InviteViewCallbacks) LazyProviders.inviteViewCallbacks.getValue();
    }
}
