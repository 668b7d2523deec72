/*
 * Hosts a pendant component in a dynamic container built from the pendant params. loadPendant
 * assembles the container request from the params schema and JSON, the component id, the page
 * entry's track params and the page tracker's extra params. It registers a PdpPendantLoadCallback
 * and keeps the container manager in pendantHolder. getView reads the view through that holder,
 * and destroy releases it and clears the field, so later getView calls return null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class PdpPendantView extends PopupComponent {
    /**
     * Null until loadPendant runs, and null again after destroy.
     */
    public DynamicContainerManager pendantHolder;

    public final PdpWeakHolder host;

    public PdpPendantView(PdpWeakHolder holder, PopupManager2 manager, ViewGroup container, PdpPendantParams params) {
        super(manager, container, params);
        this.host = holder;
    }

    @Override
    public void destroy() {
        DynamicContainerManager dynamicContainerManager = this.pendantHolder;
        if (dynamicContainerManager != null) {
            dynamicContainerManager.release();
        }
        this.pendantHolder = null;
    }

    @Override
    public View getView() {
        View view;
        DynamicContainerManager dynamicContainerManager = this.pendantHolder;
        // Returns null when nothing was loaded, after destroy, or when the container has no view.
        if (dynamicContainerManager != null && (view = dynamicContainerManager.getView()) != null) {
            ViewVisibilityUtils3.hideView(view);
            return view;
        }
        return null;
    }

    public View loadPendant(Context context, PdpComponentListener listener) {
        PdpComponentFactory2 dynamicContainerFactory = DynamicContainer2.FACTORY;
        DynamicContainerManager containerManager = PdpComponentFactory2.create(dynamicContainerFactory, null, 3);

        PdpPendantParams pendantParams = params;
        String schema = pendantParams.schema;
        // Parsed from paramsJson and handed to the container as its schema params.
        HashMap<String, Object> schemaParams = JsonMapUtils6.parseMap(pendantParams.paramsJson);
        Map extraMap = MapUtilsKt.mutableMapOf(new Pair<>("pdp_component_id", this.popupId));
        // Forward the track params of the page entry, serialized, to the container.
        SeaPdpViewModel viewModel = host.getViewModel();
        if (viewModel != null) {
            IPdpStarter.PdpEnterParam enterParam = viewModel.pdpEnterParam;
            if (enterParam != null) {
                Map<String, Object> trackParams = enterParam.getTrackParams();
                if (trackParams != null) {
                    String trackParamsJson = JsonMapUtils6.toJsonString(trackParams);
                    if (trackParamsJson != null) {
                        extraMap.put("trackParams", trackParamsJson);
                    }
                }
            }
        }
        ISeaPdpCommunicationService service = host.getCommunicationService();
        SeaPdpViewModel trackerModel = host.getViewModel();
        // The page tracker's extraParams map is passed by reference; it is null when there is no
        // view model or no tracker.
        ConcurrentHashMap<String, Object> trackerParams = trackerModel != null && trackerModel.pdpTracker != null
                ? trackerModel.pdpTracker.extraParams : null;

        ContainerSchemaParams schemaParam = new ContainerSchemaParams("pdp_page_pendant", schema,
                schemaParams, extraMap, service, trackerParams, this);
        // The listener is cast to PdpPendantListener, so callers must pass that type.
        containerManager.createContainer(context, schemaParam, new PdpPendantLoadCallback((PdpPendantListener) listener, this));
        // Stored after createContainer, so destroy and getView act on this container.
        pendantHolder = containerManager;
        View view = containerManager.getView();
        // Same null and hideView handling as getView.
        if (view != null) {
            ViewVisibilityUtils3.hideView(view);
            return view;
        }
        return null;
    }
}
