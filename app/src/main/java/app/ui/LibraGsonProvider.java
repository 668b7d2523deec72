/*
 * Returns a new default-configured Gson on each invoke call; LibraConfigRepo holds it through a
 * lazy value to read and write JSON text.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraGsonProvider extends Lambda implements Function0 {
    public LibraGsonProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Gson();
    }
}
