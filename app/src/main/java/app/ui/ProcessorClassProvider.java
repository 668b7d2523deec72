/*
 * Supplies, through its single method, the class of a BaseBridgeMethod6 subtype used as a
 * processor.
 */
package app.ui;

public interface ProcessorClassProvider {
    Class<? extends BaseBridgeMethod6<?, ?>> getProcessorClass();
}
