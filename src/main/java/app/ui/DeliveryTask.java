/*
 * Hands a finished call's outcome to that call's callback as a Runnable: deliver reports an
 * IOException("Canceled") if the raw call was canceled, and otherwise passes this task's stored
 * result; run wraps deliver in a trace section.
 */
package app.ui;

import java.io.IOException;

public final class DeliveryTask implements Runnable{
    public final ExecutorCallbackCall call;
    public final ApiResult callback;

    public DeliveryTask(ExecutorCallbackCall call,ApiResult callback){
        this.call=call;
        this.callback=callback;
    }

    public void deliver(){
        // This is checked when the task runs, so a call canceled after its result arrived still
        // reports failure.
        if(call.delegate.rawCall.isCanceled()){
            // 回调失败
            call.callback.onFailure(call.delegate,new IOException("Canceled"));
        }else{
            call.callback.onResponse(call.delegate,callback);
        }
    }

    @Override
    public void run() {
        TraceSection.begin("ExecutorCallAdapterFactory$ExecutorCallbackCall@d965.enqueue$1$onResponse$1");
        try {
            deliver();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnored(t)){
                throw t;
            }
        }
        TraceSection.end("ExecutorCallAdapterFactory$ExecutorCallbackCall@d965.enqueue$1$onResponse$1");
    }
}
