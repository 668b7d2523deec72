/*
 * Resolves a handler through the parent resolver and returns the fallback field, which may be
 * null, when that finds none.
 */
package app.ui;

public final class FallbackProviderLookup extends TucActionResolver {
    public TucActionHandler fallback;

    @Override // app.ui.TucActionResolver
    public final TucActionHandler resolve(String str) {
        TucActionHandler resolve = super.resolve(str);
        return resolve == null ? this.fallback : resolve;
    }
}
