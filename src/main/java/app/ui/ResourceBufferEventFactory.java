/*
 * Supplies a new update event on each call, recording that the buffer's exception handling resumed
 * successfully.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceBufferEventFactory extends LambdaBase implements Function0<GeckoUpdateEvent> {
    public ResourceBufferEventFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final GeckoUpdateEvent invoke() {
        return new GeckoUpdateEvent("ForestBufferX", "handleException", "resume successfully", 24);
    }
}
