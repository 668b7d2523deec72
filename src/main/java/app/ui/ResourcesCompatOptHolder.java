/*
 * Offers the "tt_resources_compat_opt" value two ways: a live SettingsProvider lookup and a
 * LazyValue over ResourcesCompatOptProvider's cold-boot repository read.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ResourcesCompatOptHolder {
    public static final ResourcesCompatOptHolder INSTANCE;
    public static final LazyValue resourcesCompatOpt;

    public static int getResourcesCompatOptValue() {
        // Members of the INewUserDefaultGroup default group always get 1; others get the
        // SettingsProvider value, fetched anew per call.
        return ServiceManager.get().getService(INewUserDefaultGroup.class).isInDefaultGroup() ? 1 : SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "tt_resources_compat_opt", true);
    }

    static {
        INSTANCE = new ResourcesCompatOptHolder();
        resourcesCompatOpt = LazyFactory.create(new ResourcesCompatOptProvider());
    }
}
