/*
 * Supplies a newly built, default-configured Gson on each invoke call, which ConfigRepo holds
 * lazily for JSON work.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider4 extends Lambda implements Function0 {
    public GsonProvider4() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Gson();
    }
}
