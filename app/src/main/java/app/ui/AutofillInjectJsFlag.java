/*
 * Reads the Android autofill inject-all-JS switch on every call, with false as the final argument.
 */
package app.ui;

public final class AutofillInjectJsFlag {
    public static final boolean isAutofillAllInjectJsEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "enable_autofill_all_inject_js_android",
                true,
                false
        );
    }
}
