/*
 * Resolves the Activity behind a Context through ContextUtils2.findActivity, as a shared singleton
 * that also holds the default provider instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

@StrategyMarker
public final class ContextActivityResolver2 implements PaymentProviderSource {
    public static final ContextActivityResolver2 INSTANCE = new ContextActivityResolver2();
    public final DefaultActivityProvider provider = PaymentProviderSource.DEFAULT_PROVIDER;

    public final Activity getActivity(Context context) {
        return ContextUtils2.findActivity(context);
    }
}
