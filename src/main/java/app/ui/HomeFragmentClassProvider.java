/*
 * Supplies a fragment class on demand. Each invoke fetches HomePageUIFrameService from
 * ServiceManager and asks it for the class registered under the protocol's fragmentKey.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService;
import com.ss.android.ugc.aweme.notification.view.NotificationTabProtocol;

import kotlin.jvm.functions.Function0;

public final class HomeFragmentClassProvider extends LambdaBase implements Function0 {
    public final NotificationTabProtocol protocol;

    public HomeFragmentClassProvider(NotificationTabProtocol protocol) {
        super(0);
        this.protocol = protocol;
    }

    @Override
    public Object invoke() {
        ServiceManager manager = ServiceManager.get();
        HomePageUIFrameService service = (HomePageUIFrameService) manager.getService(HomePageUIFrameService.class);
        // fragmentKey is read on every invoke rather than at construction, so the lookup follows
        // the protocol's current key.
        Object fragmentClass = service.getFragmentClass(this.protocol.fragmentKey);
        return fragmentClass;
    }
}
