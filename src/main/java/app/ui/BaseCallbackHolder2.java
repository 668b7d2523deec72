package app.ui;

import pipeline.GlobalData;

/**
 * Holds the global data, the running task and a callback.
 */
public abstract class BaseCallbackHolder2<DATA_GLOBAL extends GlobalData, CALLBACK> {

    public final DATA_GLOBAL globalData;
    /**
     * Volatile, so a task assigned on one thread is seen by readers on other threads.
     */
    public volatile PublishTask2 task;

    public CALLBACK callback;

    public BaseCallbackHolder2(final DATA_GLOBAL globalData) {
        this.globalData = globalData;
    }

    public abstract TaskBase createTask();
}
