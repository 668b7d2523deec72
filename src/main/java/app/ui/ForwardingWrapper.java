/*
 * Keeps the given DelegateSource as its AbilityProvider2 delegate, set once at construction.
 */
package app.ui;

public final class ForwardingWrapper implements ExtraParamMarker {
    public final AbilityProvider2 delegate;

    public ForwardingWrapper(DelegateSource source) {
        this.delegate = source;
    }
}
