/*
 * Base for network tasks that fetch a response and then read an order id, a failure message or a
 * FetchFailure from it. On bind it looks up the shared global data of the subclass's class in the
 * task context before the parent bind runs, because that parent bind ends by calling execute.
 * execute builds network info from the activity held by that data and picks a warm-up coroutine
 * scope for the activity or else an IO-dispatcher scope. It then launches
 * CreateContractTaskCoroutine in that scope, and subclasses supply fetchResponse and the three
 * response readers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import data.GlobalData;

import java.lang.ref.WeakReference;

public abstract class AbsFetchTask<RESPONSE, DATA_GLOBAL extends GlobalData> extends AbsNetworkTask<DATA_GLOBAL> {
    public final Class<DATA_GLOBAL> dataClass;
    public DATA_GLOBAL globalData;

    public abstract Object fetchResponse(Continuation<? super ApiResponse<RESPONSE>> continuation);

    public AbsFetchTask(Class<DATA_GLOBAL> cls, PaymentStage paymentStage) {
        super(paymentStage);
        this.dataClass = cls;
    }

    @Override
    public void onBind(TaskContext3 taskContext) {
        // This must run before super.onBind, since the parent ends by calling execute, which reads
        // globalData.
        this.globalData = (DATA_GLOBAL) RequestStatus5.findInstance(taskContext, this.dataClass);
        super.onBind(taskContext);
    }

    @Override
    public void execute() {
        WeakReference activityRef;
        // globalData is cast to BasePaymentParams to reach its activity reference; a null
        // globalData leaves activityRef null.
        BasePaymentParams fetchParams = (BasePaymentParams) this.globalData;
        if (fetchParams != null) {
            activityRef = fetchParams.activityRef;
        } else {
            activityRef = null;
        }

        Context context = null;
        if (activityRef != null) {
            context = (Context) activityRef.get();
        }
        // The context passed here is null when there is no reference or the activity has already
        // been collected.
        NetworkStatusHolder.buildNetworkInfo(context);
        CoroutineContextHolder networkScope = null;
        if (activityRef != null) {
            // A warm-up scope is requested only when the activity is still reachable.
            Context activityContext = (Context) activityRef.get();
            if (activityContext != null) {
                networkScope = WarmupScopeProvider.getWarmupScope(activityContext, null);
            }
        }
        // Falls back to an IO-dispatcher scope when no warm-up scope is available.
        if (networkScope == null) {
            networkScope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher);
        }
        CoroutineContextHolder coroutineContext = networkScope;
        // Launches CreateContractTaskCoroutine bound to this task in the chosen scope.
        CoroutineLauncher.launch(coroutineContext, null, null, new CreateContractTaskCoroutine(this, null), 3);
    }

    public abstract FetchFailure fetchFailureCreator(RESPONSE response);

    public abstract String fetchOrderId(RESPONSE response);

    public abstract String fetchFailMsg(RESPONSE response);

    /**
     * A failure result that always carries an UnknownPurchaseException built from a string
     * resource and is marked dismissible; the int argument is ignored.
     */
    public final class FetchFailure {
        public final boolean dismissible;
        public final PaymentFailure failure;

        public FetchFailure(int i) {
            this.failure = new UnknownPurchaseException(ResourceUtils4.getStringResource(R.string.uxz));
            this.dismissible = true;
        }
    }
}
