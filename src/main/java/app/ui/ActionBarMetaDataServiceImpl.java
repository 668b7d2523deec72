/*
 * Singleton entry point for action-bar meta data. getMetaDataConf looks up the light interaction
 * platform service, treats it as a LightInteractionPlatformProvider and wraps its platform in a
 * new ActionBarMetaDataBuilder, so each caller gets its own flags and last-send time.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.actionbar.api.service.IActionBarMetaDataService;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;

public final class ActionBarMetaDataServiceImpl implements IActionBarMetaDataService {
    public static final ActionBarMetaDataServiceImpl INSTANCE = new ActionBarMetaDataServiceImpl();

    @Override
    public ActionBarMetaDataBuilder getMetaDataConf() {
        // Throws ClassCastException if the registered service does not implement
        // LightInteractionPlatformProvider.
        LightInteractionPlatformProvider instance = (LightInteractionPlatformProvider) ServiceManager.get().getService(ILightInteractionPlatformService.class);
        return new ActionBarMetaDataBuilder(instance.getLightPlatform());
    }

    @Override
    public ActionBarConfigSource getMetaData() {
        // Not provided by this implementation; always throws a NullPointerException.
        throw null;
    }
}
