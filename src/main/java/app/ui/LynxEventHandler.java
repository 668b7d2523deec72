/*
 * Runs one setup step on a hybrid context once it is ready, and the kind code picks the step. Kind
 * 0 attaches start-up parameters taken from a preload session, and kind 1 registers a Lynx view
 * client. Other kinds defer to the parent class. Both kinds act only on LynxTemplateContext
 * instances and ignore any other context.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;

public class LynxEventHandler extends BaseLynxListener {
    public final int kind;
    public Object target;

    @Override
    public final void onContextReady(IHybridContext iHybridContext) {
        switch (this.kind) {
            case 0:
                HybridKitType type = iHybridContext.getType();
                // The context's type must be LYNX and its class must be LynxTemplateContext; only
                // when both checks pass are parameters attached.
                switch (type) {
                    case LYNX:
                        if (iHybridContext instanceof LynxTemplateContext) {
                            JoinPreloadSession joinPreloadSession = (JoinPreloadSession) this.target;
                            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) iHybridContext;
                            CacheRecord params = LynxParamsFactory.create("");
                            params.put("initial_data", joinPreloadSession.getInitialData());
                            LoadState56 preloadTask = joinPreloadSession.preloadTask;
                            // With no preload task, preload_status is sent as 0 rather than left
                            // out. The other three keys are always set.
                            params.put("preload_status", preloadTask != null ? preloadTask.status : 0);
                            params.put("mock_data_status", joinPreloadSession.getMockData());
                            params.put("data_source_type", "open_schema");
                            lynxTemplateContext.attachParams(params);
                        }
                        break;
                    default:
                        break;
                }
                return;
            case 1:
                if (iHybridContext instanceof LynxTemplateContext) {
                    LynxViewClient lynxViewClient = (LynxViewClient) this.target;
                    // A null target means no client is added, and the context is left unchanged.
                    if (lynxViewClient != null) {
                        ((LynxTemplateContext) iHybridContext).addViewClient(lynxViewClient);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onContextReady(iHybridContext);
                return;
        }
    }

    public LynxEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
