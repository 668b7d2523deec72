/*
 * CreativeService implementation that builds four components from one ServiceContext. Three are
 * built by factories fetched from ServiceManager, and the fourth is a sticker task from the
 * sticker service. initialize must run once before the service is reachable through
 * ServiceLocator. It initializes each component in list order and then registers the service.
 * notifyStickerReady fans the sticker event out to every component in that same order.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.commerce.tools.sticker.service.ICommerceToolsStickerService;
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService;
import com.ss.android.ugc.aweme.commercialize.mission.ICommerceMissionService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

@ServiceRegistration(service = CreativeService.class)
public final class CreativeToolsService implements CreativeService {
    public final CreativeContext creativeContext;
    public final CreativeSceneHost sceneHost;
    public final CreativeLifecycleObserver lifecycleObserver;
    public final CreativeMissionHost missionHost;
    public final List<ComponentBase> components;

    public CreativeToolsService(ServiceContext serviceContext) {
        // The service context also serves as the creative context that getCreativeContext returns.
        this.creativeContext = serviceContext;
        this.sceneHost = ServiceManager.get().getService(ICommerceToolsTcmService.class).createSceneHost(serviceContext);
        this.lifecycleObserver = ServiceManager.get().getService(ICommerceToolsMusicService.class).createLifecycleObserver(serviceContext);
        this.missionHost = ServiceManager.get().getService(ICommerceMissionService.class).createMissionHost(serviceContext);
        // The list order is scene host, lifecycle observer, mission host, then sticker task, and
        // it sets the order of the initialize and onStickerReady calls. The sticker task is held
        // only in this list.
        this.components = ListUtils.listOf(new ComponentBase[]{this.sceneHost, this.lifecycleObserver, this.missionHost, ServiceManager.get().getService(ICommerceToolsStickerService.class).createStickerTask(serviceContext)});
    }

    @Override
    public final Object getCreativeContext() {
        return this.creativeContext;
    }

    public final List<ComponentBase> getComponents() {
        return this.components;
    }

    @Override
    public final void initialize() {
        for (Initializable component : getComponents()) {
            component.initialize();
        }
        // Registration happens only after every component has initialized. If any component
        // throws, the service is never registered.
        ServiceLocator.register(this);
    }

    @Override
    public final CommerceCheckAlt createBinding() {
        // Builds a new binding on each call, wrapping this service.
        return new CommerceCheckAlt(this);
    }

    @Override
    public final void notifyStickerReady() {
        // Reads the field directly, which is the same list that getComponents returns.
        for (ComponentBase component : this.components) {
            component.onStickerReady();
        }
    }
}
