/*
 * A single shared IOutreachManager that passes every call unchanged to the implementation obtained
 * from ServiceManager. Return values come back exactly as the service gives them. It holds no
 * outreach state of its own, so its behaviour is entirely the service's.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.outreach.signal.IOutreachManager;

import java.util.Map;

import kotlin.Pair;

public final class OutreachManagerDelegate implements IOutreachManager {
    public static final OutreachManagerDelegate INSTANCE = new OutreachManagerDelegate();
    /**
     * Looked up once, when INSTANCE is created. Every later call goes to this same service object.
     */
    public final IOutreachManager service = ServiceManager.get().getService(IOutreachManager.class);

    @Override
    public final void onStop(OutreachType outreachType) {
        // Lifecycle calls (start, pause, stop, destroy) apply to one outreach type each and are
        // forwarded with no local bookkeeping.
        this.service.onStop(outreachType);
    }

    @Override
    public final void clearAll() {
        this.service.clearAll();
    }

    @Override
    public final void onPause(OutreachType outreachType) {
        this.service.onPause(outreachType);
    }

    @Override
    public final void init(Context context) {
        this.service.init(context);
    }

    @Override
    public final void onSignal(OutreachType outreachType, FetchResultListenerBase listener) {
        // Listeners passed to onSignal, onTrigger and registerSignal go to the service as they
        // are, and the service owns them from then on.
        this.service.onSignal(outreachType, listener);
    }

    @Override
    public final void onTrigger(OutreachType outreachType, TriggerListenerBase triggerListener) {
        this.service.onTrigger(outreachType, triggerListener);
    }

    @Override
    public final void onDestroy(OutreachType outreachType) {
        this.service.onDestroy(outreachType);
    }

    @Override
    public final Pair<FetchResult, Map<String, Object>> getPathState(OutreachType outreachType) {
        // Returns the service's own pair of a FetchResult and a conditions map for the type.
        return this.service.getPathState(outreachType);
    }

    @Override
    public final void onStart(OutreachType outreachType) {
        this.service.onStart(outreachType);
    }

    @Override
    public final void registerSignal(OutreachType outreachType, String str, FetchResultListenerBase listener) {
        this.service.registerSignal(outreachType, str, listener);
    }

    @Override
    public final Pair getLastResult(OutreachType outreachType) {
        return this.service.getLastResult(outreachType);
    }

    @Override
    public final void onFrequencyResult(OutreachType outreachType, CategoryParams categoryParams) {
        // Frequency results are forwarded together with their category params, unchanged.
        this.service.onFrequencyResult(outreachType, categoryParams);
    }

    @Override
    public final void addInterceptor(OutreachType outreachType, RealTimeCardInterceptor realTimeCardInterceptor) {
        this.service.addInterceptor(outreachType, realTimeCardInterceptor);
    }
}
