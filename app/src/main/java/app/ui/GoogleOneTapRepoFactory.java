/*
 * Kotlin no-argument function whose invoke looks up the Keva repository named
 * google_one_tap_service_repo on every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class GoogleOneTapRepoFactory extends Lambda implements Function0 {
    public GoogleOneTapRepoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("google_one_tap_service_repo");
    }
}
