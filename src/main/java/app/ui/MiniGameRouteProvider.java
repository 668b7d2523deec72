/*
 * Supplies MiniGameProcessor as the processor class for this route.
 */
package app.ui;

public final class MiniGameRouteProvider implements ProcessorClassProvider {
    @Override
    public final Class<? extends BaseBridgeMethod6<?, ?>> getProcessorClass() {
        return MiniGameProcessor.class;
    }
}
