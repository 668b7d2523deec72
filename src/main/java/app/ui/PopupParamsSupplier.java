/*
 * Each call builds a new PopupParams from UniversalPopupManager's defaultFlags and configFlags as
 * they are at that moment. Both static fields are read again on every call, so reassigning either
 * one shows up in the next result.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PopupParamsSupplier extends LambdaBase implements Function0<Object> {

    public PopupParamsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Map<String, String> defaultFlags = UniversalPopupManager.defaultFlags;
        Map<String, String> featureFlags = UniversalPopupManager.configFlags;
        return new PopupParams(defaultFlags, featureFlags);
    }
}
