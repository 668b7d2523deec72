/*
 * Forwards every IAlveVexService call to a delegate chosen once, when the proxy is constructed. A
 * service found in ServiceRegistry2 is used as it is. Otherwise the proxy falls back to a single
 * AlveVexServiceImpl kept in the static BuildConfigStub.alveVexServiceImpl, which every proxy
 * taking that path shares. Apart from init, which brackets the call with MethodIDManager
 * recording, each method passes its arguments and its result through unchanged.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.alvevex.AlveVexServiceImpl;
import com.ss.android.ugc.aweme.alvevex.api.IAlveVexService;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import java.util.HashMap;

import org.json.JSONObject;

public final class AlveVexServiceProxy implements IAlveVexService {
    /**
     * Built while the class initializes, so this shared proxy's delegate is fixed at that moment,
     * and a service registered later is not picked up by it.
     */
    public static final AlveVexServiceProxy INSTANCE = new AlveVexServiceProxy();
    public final IAlveVexService delegate;

    public AlveVexServiceProxy() {
        // A registered service wins. Otherwise a shared AlveVexServiceImpl is created lazily.
        Object registered = ServiceRegistry2.getService(IAlveVexService.class, false);
        IAlveVexService service;
        if (registered != null) {
            service = (IAlveVexService) registered;
        } else {
            // The field is checked once without the lock and again while holding the
            // IAlveVexService class lock, so proxies constructed at the same time do not each
            // create their own AlveVexServiceImpl.
            if (BuildConfigStub.alveVexServiceImpl == null) {
                synchronized (IAlveVexService.class) {
                    if (BuildConfigStub.alveVexServiceImpl == null) {
                        BuildConfigStub.alveVexServiceImpl = new AlveVexServiceImpl();
                    }
                }
            }

            service = BuildConfigStub.alveVexServiceImpl;
        }

        delegate = service;
    }

    @Override
    public final void init() {
        // The recording decision is made before delegate.init runs. flush is called afterwards
        // only if that decision was true, and an exception thrown from init skips the flush.
        boolean record = MethodIDManager.shouldRecord(202251);
        delegate.init();
        if (record) {
            MethodIDManager.flush();
        }
    }

    @Override
    public final AlveVexHandler4 getPushListenerById(int pushType) {
        return delegate.getPushListenerById(pushType);
    }

    @Override
    public final HashMap<String, String> buildPushExtras(AlveVexMessage pushMessage) {
        return delegate.buildPushExtras(pushMessage);
    }

    @Override
    public final void dismissPushByKey(String key) {
        delegate.dismissPushByKey(key);
    }

    @Override
    public final void reportPushEvent(AlveVexAction action, AlveVexMessage pushMessage, String extra, int pushType) {
        delegate.reportPushEvent(action, pushMessage, extra, pushType);
    }

    @Override
    public final AssemType<? extends AssemHost> getAssemType() {
        return delegate.getAssemType();
    }

    @Override
    public final void unregisterFeedCallback(AlveVexHandler4 alveVexHandler) {
        delegate.unregisterFeedCallback(alveVexHandler);
    }

    @Override
    public final boolean isPushEnabled(boolean enable) {
        return delegate.isPushEnabled(enable);
    }

    @Override
    public final void addPushCallback(PushCallback callback) {
        delegate.addPushCallback(callback);
    }

    @Override
    public final PushSettings getPushSettings() {
        return delegate.getPushSettings();
    }

    @Override
    public final boolean handleLocalOrDmPush(AlveVexRequest request) {
        return delegate.handleLocalOrDmPush(request);
    }

    @Override
    public final void setTimeout(long timeout) {
        delegate.setTimeout(timeout);
    }

    @Override
    public final void setPushSwitch(boolean enable, boolean bind) {
        delegate.setPushSwitch(enable, bind);
    }

    @Override
    public final void enqueuePushTask(FollowEvent2 pushTask) {
        delegate.enqueuePushTask(pushTask);
    }

    @Override
    public final boolean isProtocolTwoPush(String protocol) {
        return delegate.isProtocolTwoPush(protocol);
    }

    @Override
    public final void removePushCallback(PushCallback callback) {
        delegate.removePushCallback(callback);
    }

    @Override
    public final boolean isQueueActive() {
        return delegate.isQueueActive();
    }

    @Override
    public final boolean receiveExternalPush(JSONObject payload) {
        return delegate.receiveExternalPush(payload);
    }

    @Override
    public final void addPushCallbackForTypes(PushCallback callback, int[] types) {
        delegate.addPushCallbackForTypes(callback, types);
    }

    @Override
    public final void registerFeedCallback(AlveVexHandler4 handler) {
        delegate.registerFeedCallback(handler);
    }

    @Override
    public final void recordOutPushDedup(JSONObject payload, long eventTime) {
        delegate.recordOutPushDedup(payload, eventTime);
    }

}
