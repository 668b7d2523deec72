/*
 * Builds the log text for a cache-backed config load.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BcmCacheLoadMessage extends Lambda<Object> implements Function0<Object> {
    public BcmCacheLoadMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = StringBuilderHelper.create();
        sb.append("loadBcmConfig from cache, success=");
        // Reads BcmConfigLoader.config when the message is invoked, not when it is built, so
        // "success" is true only if the loaded model has chain entries.
        sb.append(!BcmConfigLoader.config.bcmInChain.isEmpty());
        return StringBuilderHelper.build(sb);
    }
}
