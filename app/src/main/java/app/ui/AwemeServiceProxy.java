/*
 * Forwards every IAwemeService call, with its arguments and return value passed through unchanged,
 * to one IAwemeService fetched from ServiceManager when the proxy is constructed. The shared
 * INSTANCE is built during class initialization, so that lookup runs the first time the class is
 * used. The held service never changes afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AwemeServiceProxy implements IAwemeService {
    /**
     * Shared proxy; creating it runs the ServiceManager lookup.
     */
    public static final AwemeServiceProxy INSTANCE = new AwemeServiceProxy();

    /**
     * Fixed for the life of the proxy. If ServiceManager yields null here, construction still
     * succeeds, but each forwarding method then throws NullPointerException when it is called.
     */
    public final IAwemeService service;

    public AwemeServiceProxy() {
        // Resolved eagerly and only once per proxy object, so an existing proxy never queries
        // ServiceManager again.
        service = ServiceManager.get().getService(IAwemeService.class);
    }

    @Override
    public void updateLongValue(long l, String str) {
        service.updateLongValue(l, str);
    }

    @Override
    public Aweme updateAwemeIntValue(int i, String str) {
        return service.updateAwemeIntValue(i, str);
    }

    @Override
    public void setLongValue(long l, String str) {
        service.setLongValue(l, str);
    }

    @Override
    public Aweme putAweme(Aweme aweme) {
        return service.putAweme(aweme);
    }

    @Override
    public Aweme getRawAweme(String str) {
        return service.getRawAweme(str);
    }

    @Override
    public void setIntValue(int i, String str) {
        service.setIntValue(i, str);
    }

    @Override
    public Aweme findAweme(String str) {
        return service.findAweme(str);
    }

    @Override
    public Aweme getCachedAweme(String str) {
        return service.getCachedAweme(str);
    }

    @Override
    public void applyIntValue(int i, String str) {
        service.applyIntValue(i, str);
    }

    @Override
    public void resetState() {
        service.resetState();
    }

    @Override
    public Aweme lookupAweme(String str) {
        return service.lookupAweme(str);
    }

    @Override
    public void storeAweme(long l, Aweme aweme) {
        service.storeAweme(l, aweme);
    }

    @Override
    public void removeAweme(String str) {
        service.removeAweme(str);
    }

    @Override
    public Aweme putAwemeAt(int i, Aweme aweme) {
        return service.putAwemeAt(i, aweme);
    }

    @Override
    public Aweme updateAweme(Aweme aweme) {
        return service.updateAweme(aweme);
    }

    @Override
    public Aweme getAwemeById(String awemeId) {
        return service.getAwemeById(awemeId);
    }

    @Override
    public void clearCache() {
        service.clearCache();
    }
}
