/*
 * Zero-argument function returning the debug flag of the ShareHost2 config held in ShareGlobals,
 * or false when no config is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DebugFlagProvider extends LambdaBase implements Function0<Object> {

    public DebugFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ShareHost2 shareConfig = ShareGlobals.shareConfig;
        if (shareConfig != null) {
            return shareConfig.isDebug();
        }
        return false;
    }
}
