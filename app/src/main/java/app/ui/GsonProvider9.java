/*
 * Zero-argument Kotlin function whose invoke fetches the holder's Gson provider and returns that
 * provider's Gson object on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider9 extends Lambda implements Function0 {
    public GsonProvider9() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GsonProviderHolder.getGson().getGson();
    }
}
