/*
 * Shared stateless consumer that prints each received object to standard output, wrapped in begin
 * and end trace markers under one fixed label.
 */
package app.ui;

public final class DummyRegisterLogger<T> implements Consumer2 {
    public static final DummyRegisterLogger INSTANCE = new DummyRegisterLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveDummyFastPresenter@e1b8.registerRxBus$2");
        System.out.println(obj);
        TraceLogger.end("LiveDummyFastPresenter@e1b8.registerRxBus$2");
    }
}
