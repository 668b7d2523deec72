package app.ui;

import java.util.concurrent.Callable;

// Traced task whose result is posted back through the handler.
public final class RemoveFollowerTask<V> implements Callable {
    /**
     * Stateless, so one shared instance serves every post. Each call returns a fresh Object.
     */
    public static final RemoveFollowerTask INSTANCE = new RemoveFollowerTask();

    @Override
    public final Object call() {
        TraceSection.begin("RemoveFollowerAction@ff51.execute$1");
        Object result = new Object();
        TraceSection.end("RemoveFollowerAction@ff51.execute$1");
        return result;
    }
}
