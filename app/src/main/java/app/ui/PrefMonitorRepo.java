/*
 * Kotlin lambda that returns the Keva repository named "ws_pref_monitor" on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefMonitorRepo extends Lambda implements Function0 {
    public PrefMonitorRepo() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Keva.getRepo("ws_pref_monitor");
    }
}
