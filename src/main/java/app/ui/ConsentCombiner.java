/*
 * Combiner function that casts its first argument to the consent service and wraps it in a new
 * TpcConsentState. The second argument does not affect the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;

import java.lang.ref.WeakReference;

public final class ConsentCombiner<T, U, R>
        implements BiFunction2 {

    /**
     * The combiner keeps no state, so this one shared instance serves every call.
     */
    public static final ConsentCombiner INSTANCE = new ConsentCombiner<>();

    @Override
    public final Object apply(Object service, Object obj) {
        ITpcConsentService iTpcConsentService = (ITpcConsentService) service;
        new WeakReference<>(obj);
        return new TpcConsentState(iTpcConsentService);
    }
}
