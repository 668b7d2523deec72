/*
 * Base for payment tasks that stamp the request's session parameters on bind and then run execute.
 * When fetchData has a param store, it records a timestamp, the network type and the network speed
 * under this task's context key. The network info comes from the activity in fetchData's weak
 * reference. execute runs whether or not the parameters were written.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class AbsNetworkTask<FETCH_DATA extends BasePaymentParams> extends AttachableHandler {
    public FETCH_DATA fetchData;

    public abstract void execute();

    public AbsNetworkTask(PaymentStage paymentStage) {
        super(paymentStage);
    }

    @Override
    public void onBind(TaskContext3 taskContext) {
        SessionParamStore sessionParamStore;

        RequestKey2 outerContext;
        ParamsSource paramsSource = fetchData;
        // With no fetch data or no store, no parameters are written, but execute still runs below.
        if (paramsSource != null && (sessionParamStore = paramsSource.getParamStore()) != null) {
            outerContext = context;
            StringBuilder sb = new StringBuilder();
            // Integer division by 1,000,000, so for example 2,500,000 ms is recorded as "2".
            sb.append(System.currentTimeMillis() / 1000000);
            sessionParamStore.putParam(outerContext, "timestamp", sb.toString());

            FETCH_DATA data = fetchData;
            WeakReference activityRef;
            Context activityContext;
            if (data != null) {
                activityRef = data.activityRef;
            } else {
                activityRef = null;
            }
            if (activityRef != null) {
                activityContext = (Context) activityRef.get();
            } else {
                activityContext = null;
            }

            // A missing or collected activity gives a null context, which is passed on as is.
            NetworkStatus networkStatus = NetworkStatusHolder.buildNetworkInfo(activityContext);
            sessionParamStore.putParam(this.context, "network_type", networkStatus.networkType);
            sessionParamStore.putParam(this.context, "network_speed", networkStatus.speed);
        }
        // Called last so that execute sees the parameters stamped above.
        execute();
    }
}
