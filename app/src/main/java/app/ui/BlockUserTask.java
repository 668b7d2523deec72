package app.ui;

import java.util.concurrent.Callable;

// Traced task whose result is posted back through the handler.
public final class BlockUserTask<V> implements Callable {

    /**
     * Stateless shared instance. Each call returns a new Object between the trace markers.
     */
    public static final BlockUserTask INSTANCE = new BlockUserTask();

    @Override
    public final Object call() {
        TraceSection.begin("BlockUserAction@a7db.execute$1");
        Object result =  new Object();
        TraceSection.end("BlockUserAction@a7db.execute$1");
        return result;
    }
}
