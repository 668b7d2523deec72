/*
 * A singleton casting service that forwards every call to a delegate, which it takes from the
 * service manager when the class loads. The delegate may start out as the dummy implementation.
 * When createCastingInfo sees the dummy, it tries to load the real implementation class by name,
 * binds a factory for that class as a singleton, and reads the delegate again. Every later call to
 * any method then goes to whatever the manager returned. The field is volatile so that other
 * threads see the swap made under the lock.
 */
package app.ui;

import com.ss.android.ugc.aweme.casting.api.ICastingPlayerService;
import com.ss.android.ugc.aweme.casting.api.ICastingService;
import com.ss.android.ugc.aweme.casting.api.IPlaybackControlService;
import com.ss.android.ugc.aweme.casting.api.dummyspi.DummyCastingService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Objects;

public final class CastingServiceProxy implements ICastingService {
    public static final CastingServiceProxy INSTANCE = new CastingServiceProxy();
    public static final DeferredValue2 delegateLazy = LazyFactory2.lazy(new DefaultProviderLambda());
    /**
     * Read once during class initialisation. Only createCastingInfo replaces it afterwards.
     */
    public static volatile ICastingService delegate = ServiceManager.get().getService(ICastingService.class);

    @Override
    public String getCastingId() {
        return delegate.getCastingId();
    }

    @Override
    public String getDeviceName() {
        return delegate.getDeviceName();
    }

    @Override
    public String getCastingState() {
        return delegate.getCastingState();
    }

    @Override
    public boolean isCastingActive() {
        return delegate.isCastingActive();
    }

    @Override
    public void startCasting() {
        delegate.startCasting();
    }

    @Override
    public void stopCasting() {
        delegate.stopCasting();
    }

    @Override
    public IPlaybackControlService getPlaybackControlService() {
        return delegate.getPlaybackControlService();
    }

    @Override
    public ICastingPlayerService getPlayerService() {
        return delegate.getPlayerService();
    }

    @Override
    public void refreshCasting() {
        delegate.refreshCasting();
    }

    @Override
    public void clearCasting() {
        delegate.clearCasting();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean canCast(Aweme aweme) {
        return delegate.canCast(aweme);
    }

    @Override
    public SharePanelItem createCastingInfo(Aweme aweme, String str) {
        // Swap the dummy implementation for the real one when it can be loaded.
        if (delegate instanceof DummyCastingService) {
            // Double-checked locking. The outer test skips the lock once the real delegate is in
            // place. The inner test stops two threads from both binding the factory.
            synchronized(this) {
                if (delegate instanceof DummyCastingService) {
                    Object result;
                    // The lookup result is wrapped in a Result-style value: the Class on success,
                    // or a ResultFailure holding the throwable. A missing class therefore does not
                    // escape as an exception.
                    try {
                        result = Class.forName("com.ss.android.ugc.aweme.casting.CastingServiceImpl");
                        Result2.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        Result2.constructor_impl(result);
                    }
                    // On failure cls is null and nothing is bound. The delegate is still read
                    // again, so it can stay the dummy, and then the next call repeats this
                    // attempt.
                    Class cls = (Class) (Result2.isFailure_impl(result) ? null : result);
                    if (cls != null) {
                        ServiceManager.get().bind(ICastingService.class, new CastingServiceFactory(cls)).asSingleton();
                    }
                    CastingServiceProxy.delegate = ServiceManager.get().getService(ICastingService.class);
                    Objects.toString(CastingServiceProxy.delegate);
                }
            }
        }
        return delegate.createCastingInfo(aweme, str);
    }

    @Override
    public void sendCastingEvent(String str, String str2, String str3) {
        delegate.sendCastingEvent(str, str2, str3);
    }

    @Override
    public void reportCastingEvent(String str, String str2, String str3) {
        delegate.reportCastingEvent(str, str2, str3);
    }
}
