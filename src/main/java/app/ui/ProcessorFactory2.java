package app.ui;

public final class ProcessorFactory2 implements ObjectFactory2 {
    public static final int DEFAULT_FLAGS = 0;

    // The bridge is accepted but not kept.
    public ProcessorFactory2(EffectBridge effectBridge) {
    }

    @Override
    public ObjectWrapper create(KeyValueStore13 store) {
        // Each call builds a new wrapper around the given store. Nothing is cached.
        return new RecordingSharedPreferences(store, null);
    }
}
