/*
 * Resolves one IMusicFanSpotlightService once, during class initialization, and keeps it in a
 * static field. If the lazy lookup value is non-zero, the service comes straight from the
 * ServiceManager. If no plugin service exists, an empty implementation is used. Otherwise, when
 * the manager returns the empty implementation, the class loads the implementation class by name,
 * binds a provider for it, and asks the manager again; any throwable in that path falls back to
 * the empty implementation.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.fanspotlight.service.IMusicFanSpotlightService;
import com.ss.android.ugc.aweme.music.fanspotlight.service.MusicFanSpotlightEmptyImpl;

public final class FanSpotlightServiceHolder {

    public static final FanSpotlightServiceHolder INSTANCE = new FanSpotlightServiceHolder();

    /**
     * Fetched first, because whether it is null decides which branch the static block takes.
     */
    public static final IPluginService pluginService;
    public static final IMusicFanSpotlightService fanSpotlightService;

    static {
        pluginService = ServiceManager.get().getService(IPluginService.class);

        IMusicFanSpotlightService service;
        if (((Number) LookupHolder6399.lazyValue.getValue()).intValue() != 0) {
            service = ServiceManager.get().getService(IMusicFanSpotlightService.class);
        } else if (pluginService == null) {
            service = new MusicFanSpotlightEmptyImpl();
        } else {
            try {
                service = ServiceManager.get().getService(IMusicFanSpotlightService.class);
                // Only the empty implementation triggers the by-name load; any other result is
                // kept as it is.
                if (service instanceof MusicFanSpotlightEmptyImpl) {
                    Object r;
                    try {
                        r = Class.forName("com.ss.android.ugc.aweme.music.fanspotlight.service.MusicFanSpotlightServiceImpl");
                        Result2.constructor_impl(r);
                    } catch (Throwable it) {
                        r = new ResultFailure(it);
                        Result2.constructor_impl(r);
                    }

                    // A failed class load gives null, so no binding is made and the second lookup
                    // returns whatever the manager already holds.
                    Class cls = (Class) (Result2.isFailure_impl(r) ? null : r);

                    if (cls != null) {
                        // Registers a FanSpotlightServiceProvider for the loaded class and marks
                        // the binding with asSingleton, so the lookup below can resolve to that
                        // class.
                        ServiceManager.get().bind(IMusicFanSpotlightService.class, new FanSpotlightServiceProvider(cls)).asSingleton();
                    }

                    service = ServiceManager.get().getService(IMusicFanSpotlightService.class);
                }
            } catch (Throwable t) {
                // Any failure during lookup, loading or binding leaves the field set to an empty
                // implementation instead of failing class initialization.
                service = new MusicFanSpotlightEmptyImpl();
            }
        }
        fanSpotlightService = service;
    }
}
