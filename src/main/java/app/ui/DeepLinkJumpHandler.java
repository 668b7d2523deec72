/*
 * Router whose intercept path closes the link as a success: it asks the deep link service to
 * finish the link and reports code 2000 with the schema URI and an empty message, the same code
 * the parent reports after a successful jump.
 */
package app.ui;

import com.ss.android.ugc.aweme.deeplink.IDeepLinkService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;

public abstract class DeepLinkJumpHandler<T> extends DeepLinkRouter<T> {
        @Override
        public final void onLinkIntercepted() {
            ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).finishDeepLink();
            ((IDeepLinkService) ServiceManager.get().getService(IDeepLinkService.class)).reportDeepLinkResult(2000, getSchemaUri(), "");
        }

        @Override
        public final void readExtras() {
            HashMap<String, Object> hashMap = this.extras;
            if (hashMap != null) {
                // A value under is_from_notification is cast to Boolean, so a non-Boolean entry
                // throws ClassCastException.
                if (hashMap.containsKey("is_from_notification")) {
                    ((Boolean) hashMap.get("is_from_notification")).booleanValue();
                }
                if (hashMap.containsKey("enter_from")) {
                    hashMap.get("enter_from");
                    return;
                }
                return;
            }
        }

}
