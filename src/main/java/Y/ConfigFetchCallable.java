/*
 * Runs one of two background jobs chosen by kind, with a trace begin and end logged around each.
 * Kind 0 fetches popup configuration for a type and blocks until the future completes. Kind 1 logs
 * the thread-switch cost and then runs a Runnable inline on the calling thread. The fields manager
 * and type change meaning with kind, so the constructor arguments must match the kind passed.
 */
package Y;

import X.ConfigFetcher;
import X.ExceptionUtils;
import X.PopupSettingManager;
import X.ThreadCostLogger;
import X.TraceLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class ConfigFetchCallable implements Callable<Object>{
    /**
     * Holds a PopupSettingManager for kind 0 and a Runnable for kind 1; passing the wrong object
     * for the kind fails with ClassCastException at call time.
     */
    public Object manager;
    public int type;
    public final int kind;

    public ConfigFetchCallable(Object manager, int type, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final Object call() throws InterruptedException {
        switch(kind){
            case 0:{
                return fetchConfig(this);
            }
            case 1:{
                return runOnThread(this);
            }
        }
        return null;
    }
    public static final Object fetchConfig( ConfigFetchCallable task) throws InterruptedException{
        TraceLogger.begin("PopupSettingManager@65ac.requestPopupConfig$1");
        Object config;
        try {
            ConfigFetcher fetcher = PopupSettingManager.fetcher;
            PopupSettingManager manager = (PopupSettingManager) task.manager;
            int type = task.type;
            manager.getClass();
            // Maps type to a key: 0 gives "1", 2 gives "3", and any other value, for example 1 or
            // 5, gives "2"; get() blocks until the fetch finishes.
            config = fetcher.fetch(type != 0 ? type != 2 ? "2" : "3" : "1").get();
        } catch (ExecutionException e) {
            throw ExceptionUtils.getCompatibleException(e);
        }

        TraceLogger.end("PopupSettingManager@65ac.requestPopupConfig$1");
        return config;
    }
    public static final Object runOnThread(ConfigFetchCallable task) {
        int submitTime = task.type;
        Runnable runnable = (Runnable)task.manager;
        TraceLogger.begin("Feed0VVManager@569f.submitToThread$1L");
        ThreadCostLogger.logCost(submitTime, "full_feed_thread_switch_cost_1");
        runnable.run();
        TraceLogger.end("Feed0VVManager@569f.submitToThread$1L");
        return null;
    }
}
