/*
 * Function0 that builds the ordered pre-warm task list from experiment flags. The order is class
 * pre-warm, the pure webview task, the third-party and first-party tasks, then the container. Each
 * invocation yields a new list. Enabling the container also replaces ContainerIdResolver.container
 * with the new instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmExperiment;
import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmV2Experiment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PreWarmTaskListFactory extends _0mlQ implements Function0 {
    public PreWarmTaskListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();
        if (LandPageWarmV2Experiment.getConfig().enablePreWarmClass) {
            arrayList.add(new PreWarmClassTask());
        }
        // The pure webview task joins when either pre-create or keep-webview is on; it is the
        // shared singleton, not a new object.
        if (((Boolean) LandPageWarmV2Experiment.enablePreCreateWebView.getValue()).booleanValue() || ((Boolean) LandPageWarmV2Experiment.enableKeepWebView.getValue()).booleanValue()) {
            arrayList.add(PureWebviewPreWarmTask.INSTANCE);
        }
        ContainerIdResolver containerIdResolver = ContainerIdResolver.INSTANCE;
        containerIdResolver.getClass();
        if (LandPageWarmExperiment.getConfig().enablePreWarmThirdParty) {
            // The argument true builds the third-party task and false builds the first-party one.
            arrayList.add(ContainerIdResolver.createPartyPreWarmTask(true));
        }
        if (LandPageWarmExperiment.getConfig().enablePreWarmFirstParty) {
            arrayList.add(ContainerIdResolver.createPartyPreWarmTask(false));
        }
        if (LandPageWarmV2Experiment.getConfig().enablePreWarmContainer) {
            PreWarmContainer preWarmContainer = new PreWarmContainer();
            // The static reference is set before the list is returned, so it points at the same
            // container instance the list holds.
            ContainerIdResolver.container = preWarmContainer;
            arrayList.add(preWarmContainer);
        }
        // With every flag off, the list is empty.
        return arrayList;
    }
}
