/*
 * Resolves the ConsentApi service behind a ConsentApiManager's lazy field, choosing the lookup by
 * that manager's tag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsentStateServiceLookup extends LambdaBase implements Function0 {
    public final ConsentApiManager state;

    @Override
    public final Object invoke() {
        // A non-empty tag selects the ConsentApi registered under that name; otherwise the default
        // registration is used.
        if (this.state.tag.length() > 0) {
            return AppServices.get().getService(ConsentApi.class, this.state.tag);
        }
        return AppServices.get().getDefaultService(ConsentApi.class);
    }

    public ConsentStateServiceLookup(ConsentApiManager consentState) {
        super(0);
        this.state = consentState;
    }
}
