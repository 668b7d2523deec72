package app.ui;

import pipeline.GlobalData;

/**
 * a task wrapper class that can access log data and global data
 */
public abstract class LoggedDataTask<DATA_GLOBAL extends GlobalData> extends AbsNetworkTask<DATA_GLOBAL> {
    public DATA_GLOBAL data;
    public LogParams2 logParams;
    public final Class<DATA_GLOBAL> dataClass;

    public LoggedDataTask(
            Class<DATA_GLOBAL> dataClass,
            PaymentStage pipeline
    ) {
        super(pipeline);
        this.dataClass = dataClass;
    }

    @Override
    public final void onBind(final TaskContext3 container) {
        // first log params entry, or a null entry if one comes before it
        Object item = null;
        for (final Object o : container.items) {
            if (o == null || o instanceof LogParams2) {
                item = o;
                break;
            }
        }
        logParams = (LogParams2) item;
        // Both fields are set before super.onBind runs. data is null when no dataClass instance is
        // found.
        data = (DATA_GLOBAL) ResultFinder2.findInstance(container, dataClass);
        super.onBind(container);
    }
}
