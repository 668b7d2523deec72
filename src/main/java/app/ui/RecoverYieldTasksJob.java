/*
 * Runs each YieldTask in list order for PublishResourceFirstPolicyServiceImpl, logging each start
 * and any failure under the service's TAG. create keeps the task list and the service, stores
 * invoke's first argument in L$0, and invoke then runs invokeSuspend with Unit. A failing task is
 * logged and the loop moves on, so one broken action does not stop the rest. The body sits between
 * TraceLogger begin and end calls that use the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.PublishResourceFirstPolicyServiceImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.service.PublishResourceFirstPolicyServiceImpl$recoverYieldTasks$1", f = "PublishResourceFirstPolicyServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RecoverYieldTasksJob extends _0mlP implements Function2 {
    public Object L$0;
    public final List<YieldTask> $yieldTasks;
    public final PublishResourceFirstPolicyServiceImpl this$0;

    public RecoverYieldTasksJob(List<YieldTask> list, PublishResourceFirstPolicyServiceImpl publishResourceFirstPolicyServiceImpl, _03KS<? super RecoverYieldTasksJob> continuation) {
        super(2, (_03KS) continuation);
        this.$yieldTasks = list;
        this.this$0 = publishResourceFirstPolicyServiceImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        RecoverYieldTasksJob recoverYieldTasksJob = new RecoverYieldTasksJob(this.$yieldTasks, this.this$0, (_03KS) continuation);
        recoverYieldTasksJob.L$0 = obj;
        return (_03KS<Unit>) (_03KS) recoverYieldTasksJob;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PublishResourceFirstPolicyServiceImpl@38c.recoverYieldTasks$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        List<YieldTask> list = this.$yieldTasks;
        PublishResourceFirstPolicyServiceImpl publishResourceFirstPolicyServiceImpl = this.this$0;
        for (YieldTask yieldTask : list) {
            // The duration is measured when the log line is written: a task with startTime 1000
            // logged at 1250 reports a yield duration of 250.
            long currentTimeMillis = System.currentTimeMillis();
            int logFlag = LogConfig.FLAG;
            Logger3.info(publishResourceFirstPolicyServiceImpl.TAG,
                    StringBuilderPool.build(StringBuilderPool.obtain().append("start to run yield task with type: ").append(yieldTask.type)
                    .append(", yield duration: ").append(currentTimeMillis - yieldTask.startTime)));
            Object obj;
            // Any Throwable, Errors included, is caught here; obj holds Unit on success or an
            // _00x9 built from the throwable on failure.
            try {
                yieldTask.action.run();
                obj = Unit.INSTANCE;
                _01ih.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new _00x9(th);
                _01ih.constructor_impl(obj);
            }
            Throwable th2 = _01ih.exceptionOrNull_impl(obj);
            // A non-null result means the action threw; the error is logged with the task type and
            // the throwable.
            if (th2 != null) {
                int errorLogFlag = LogConfig.FLAG;
                Logger3.error(publishResourceFirstPolicyServiceImpl.TAG,
                        StringBuilderPool.build(StringBuilderPool.obtain().append("run yield action type: ").append(yieldTask.type).append(" error")), th2);
            }
        }
        // An empty task list skips the loop and simply returns Unit.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PublishResourceFirstPolicyServiceImpl@38c.recoverYieldTasks$1");
        return unit;
    }
}
