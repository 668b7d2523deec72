/*
 * Hosts a popup component in a dynamic container, with an optional load timeout. loadPopup starts
 * a PopupTimeoutCoroutine when params.timeout is positive and keeps its job in loadJob. It then
 * builds the container request from the schema, params JSON, component id, entry track params and
 * tracker params, and stores the manager in popupHolder. Either getPopupView or a perf report in
 * PdpPopupLoadCallback calls LIZ on that job and clears it. destroy releases the container and
 * sets destroyed, which makes PdpPopupLoadCallback drop later events.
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

import kotlinx.coroutines.JobSupport;

public final class PdpPopupView extends PdpPopupBase {
    public DynamicContainerManager popupHolder;
    /**
     * Written by destroy and read by PdpPopupLoadCallback before it reports anything.
     */
    public volatile boolean destroyed;
    /**
     * Null when no timeout was configured, or once getPopupView or the load callback has handled
     * the job.
     */
    public Job loadJob;
    public final PdpWeakHolder host;

    public PdpPopupView(PdpWeakHolder holder, PopupQueue queue, ViewGroup container, PdpPopupParams params) {
        super(holder, queue, container, params);
        this.host = holder;
    }

    @Override
    public void destroy() {
        DynamicContainerManager d = this.popupHolder;
        if (d != null) {
            d.release();
        }
        this.popupHolder = null;
        this.destroyed = true;
    }

    @Override
    public View getPopupView() {
        // LIZ runs on the timeout job before the view is looked up, and the field is cleared so
        // this happens once per job.
        JobSupport job = (JobSupport) this.loadJob;
        if (job != null) {
            job.LIZ(null);
        }
        this.loadJob = null;
        DynamicContainerManager d = this.popupHolder;
        if (d != null) {
            View view = d.getView();
            if (view != null) {
                ViewVisibilityUtils3.hideView(view);
                return view;
            }
        }
        return null;
    }

    @Override
    public View loadPopup(Context context, PdpComponentListener listener) {
        // A timeout of 0 starts no job, so loadJob stays null and the LIZ steps here and in the
        // callback are skipped.
        long timeout = params.timeout;
        // Starts the load timeout only when one is configured.
        if (timeout > 0) {
            PopupTimeoutCoroutine suspendLambda = new PopupTimeoutCoroutine(timeout, this, listener, null);
            loadJob = PdpCoroutineLauncher.launch(suspendLambda);
        }
        PdpComponentFactory2 factory = DynamicContainer2.FACTORY;
        ConcurrentHashMap<String, Object> trackerParams = null;
        DynamicContainerManager containerManager = PdpComponentFactory2.create(factory, null, 3);
        PdpPopupParams popupParams = params;
        String schema = popupParams.schema;
        HashMap<String, Object> schemaParams = JsonMapUtils6.parseMap(popupParams.paramsJson);
        Map extraMap = MapUtilsKt.mutableMapOf(
                new Pair<>("pdp_component_id", popupId)
        );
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
        // Tracker params stay null when there is no view model or no tracker.
        if (trackerModel != null && trackerModel.pdpTracker != null) {
            trackerParams = trackerModel.pdpTracker.extraParams;
        }
        ContainerSchemaParams schemaParam = new ContainerSchemaParams(
                "pdp_page_popup",
                schema,
                schemaParams,
                extraMap,
                service,
                trackerParams,
                this);
        // The listener is cast to PdpPopupListener, so it must be of that type.
        containerManager.createContainer(context, schemaParam, new PdpPopupLoadCallback(this, (PdpPopupListener) listener));
        popupHolder = containerManager;
        // Unlike getPopupView, the view is returned without hideView and may be null.
        return containerManager.getView();
    }
}
