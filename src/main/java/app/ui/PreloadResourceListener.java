/*
 * Reports preload outcomes to the DM resource management service for videos whose source ids are
 * in the preloader's set of preloaded aids. A finished load reports success, removes the id from
 * the set, and logs the pair with whether the id is still present. Cancelled models report cancel.
 * An added model whose id is already tracked reports error. The service is looked up through the
 * pluggable SPI on each call and may be null. Exceptions inside each callback are caught and
 * dropped, so none reach the caller.
 */
package app.ui;

import android.util.Pair;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.List;

public final class PreloadResourceListener implements PreloadCallback12 {
    public final AwemePreloader manager;

    public PreloadResourceListener(AwemePreloader manager) {
        this.manager = manager;
    }

    @Override
    public final void onDone(Pair<SimVideoUrlModel, String> pair) {
        if (pair != null) {
            try {
                SimVideoUrlModel simVideoUrlModel = pair.first;
                boolean contains = this.manager.getPreloadedAids().contains(simVideoUrlModel != null ? simVideoUrlModel.getSourceId() : null);
                // Ids not in the set belong to other preloads and are ignored.
                if (!contains) {
                    return;
                }
                DMResourceService resourceService = (IDMResourceManagementService) PluggableExtentionKt.pluggableSpiForReal(IDMResourceManagementService.class);
                if (resourceService != null) {
                    resourceService.reportResult("success", false);
                }
                ConcurrentHashSet2<String> aidSet = this.manager.getPreloadedAids();
                // After removal, a later done or cancel callback for the same video is no longer
                // reported.
                aidSet.remove(simVideoUrlModel != null ? simVideoUrlModel.getSourceId() : null);
                StringBuilder builder = StringBuilderUtils.newBuilder().append("onDone: ").append(pair).append(' ');
                ConcurrentHashSet2<String> aidSet2 = this.manager.getPreloadedAids();
                // Logs whether the id is still present after the removal.
                boolean contains2 = aidSet2.contains(simVideoUrlModel != null ? simVideoUrlModel.getSourceId() : null);
                StringBuilderUtils.log(builder.append(contains2));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onModelsCancelled(List<? extends SimVideoUrlModel> list) {
        try {
            AwemePreloader awemePreloader = this.manager;
            // The cast assumes an ArrayList; any other list type throws ClassCastException, which
            // the catch below absorbs.
            for (SimVideoUrlModel model : (ArrayList<SimVideoUrlModel>) (ArrayList) list) {
                // Unlike onDone, a cancel leaves the id in the set.
                if (awemePreloader.getPreloadedAids().contains(model != null ? model.getSourceId() : null)) {
                    DMResourceService resourceService = (IDMResourceManagementService) PluggableExtentionKt.pluggableSpiForReal(IDMResourceManagementService.class);
                    if (resourceService != null) {
                        resourceService.reportResult("cancel", false);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onModelAdded(SimVideoUrlModel model) {
        if (model != null) {
            try {
                boolean contains = this.manager.getPreloadedAids().contains(model.getSourceId());
                if (contains) {
                    DMResourceService resourceService = (IDMResourceManagementService) PluggableExtentionKt.pluggableSpiForReal(IDMResourceManagementService.class);
                    if (resourceService != null) {
                        resourceService.reportResult("error", false);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
