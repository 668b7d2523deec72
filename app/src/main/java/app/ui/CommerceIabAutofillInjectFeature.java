package app.ui;

/**
 * Gate for the in-app browser autofill iframe inject, keyed by
 * "commerce_iab_autofill_iframe_inject_enable_v3"; defaults to false.
 */
public final class CommerceIabAutofillInjectFeature {

    public static final boolean isEnabled() {
        // Each call reads the setting again; nothing is stored between calls.
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "commerce_iab_autofill_iframe_inject_enable_v3",
                true,
                false);
    }
}
