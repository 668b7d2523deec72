/*
 * Returns the Boolean read for key enable_requestliverevenue from the primary settings provider,
 * boxed so RequestLiveRevenueGate can hold it in a Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestLiveRevenueProvider extends Lambda implements Function0 {

    public RequestLiveRevenueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_requestliverevenue", true, false));
    }
}
