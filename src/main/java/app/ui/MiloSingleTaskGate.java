package app.ui;

public final class MiloSingleTaskGate {
    public final
    static DeferredValue singleTask = LazyFactory.create(new MiloSingleTaskProvider());
}
