/*
 * Forwards an automation step, named by the event type, plus a message to the offline template
 * service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.nletemplate.INLETemplateOfflineService;

public final class NleTemplateOfflineHelper {
    public static final void reportAutomation(AlbumEventType albumEventType, String str) {
        INLETemplateOfflineService service = ServiceManager.get().getService(INLETemplateOfflineService.class);
        // When no such service is registered, the report is dropped silently.
        if (service != null) {
            service.reportStep(albumEventType.getStep(), str);
        }
    }
}
