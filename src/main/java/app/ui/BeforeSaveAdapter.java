/*
 * Adapts a FetchCallback into a Kotlin no-argument function: invoking it calls onBeforeSaveToDB on
 * the wrapped callback and returns Unit.
 */
package app.ui;

import com.tiktok.ef.absettings.api.IABSettingsApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeforeSaveAdapter extends FunctionReferenceBase implements Function0 {
    public BeforeSaveAdapter(Object fetchCallback) {
        // invoke casts the stored receiver to FetchCallback, so the object passed here must be
        // one.
        super(0, fetchCallback, IABSettingsApi.FetchCallback.class, "onBeforeSaveToDB", "onBeforeSaveToDB()V", 0);
    }

    @Override
    public final Object invoke() {
        ((IABSettingsApi.FetchCallback) this.receiver).onBeforeSaveToDB();
        return Unit.INSTANCE;
    }
}
