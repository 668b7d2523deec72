/*
 * Zero-argument Kotlin callback that returns the debug info from the owning DebugService's debug
 * tools helper, or null when that helper is not set.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.debug.DebugService;

import debugtool.DebugToolsHelper;

import kotlin.jvm.functions.Function0;

public final class DebugHelperProvider extends LambdaBase implements Function0 {
    public final DebugService service;

    public DebugHelperProvider(DebugService owner) {
        super(0);
        this.service = owner;
    }

    @Override
    public final Object invoke() {
        DebugToolsHelper helper = service.debugToolsHelper;
        return helper != null ? helper.debugInfo : null;
    }
}
