/*
 * Supplies the auth-code handler's MinisHost on request, returning null once the weak reference is
 * cleared.
 */
package app.ui;

public final class AuthHostProvider implements StageSource {
    public final AuthCodeMethod host;

    public AuthHostProvider(AuthCodeMethod authCodeMethod) {
        this.host = authCodeMethod;
    }

    @Override
    public MinisHost getStageHandle() {
        return this.host.minisHostRef.get();
    }
}
