/*
 * Handles the schema-building bridge call by initialising the container service and asking it for
 * a strategy for the given origin schema and scene. The returned schema and jump flag are copied
 * into a result and passed to onSuccess with an empty message. Any throwable instead fails the
 * call with code -100 and is reported both to the error reporter and as event "210".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.IPipoContainerService;

public final class BuildPipoSchemaHandler extends BuildPipoSchemaMethod {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        BuildPipoSchemaParams typedParams = (BuildPipoSchemaParams) params;
        try {
            ((IPipoContainerService) ServiceManager.get().getService(IPipoContainerService.class)).init();
            BuildPipoSchemaResult result = ModelFactory.create(BuildPipoSchemaResult.class, null);
            String originSchema = typedParams.getOriginSchema();
            String scene = typedParams.getScene();
            PipoContainerResult pipoContainerResult = ((IPipoContainerService) ServiceManager.get().getService(IPipoContainerService.class))
                    .getStrategy(originSchema, scene);
            result.setPipoSchema(pipoContainerResult.pipoSchema);
            result.setJumpToPipo(pipoContainerResult.jumpToPipo);
            completionBlock.onSuccess(result, "");
        } catch (Throwable t) {
            // A null exception message becomes an empty string, so neither the failure callback
            // nor the reports receive null.
            BridgeCallbacks.fail(completionBlock, -100, t.getMessage() == null ? "" : t.getMessage(), null, 4);
            ErrorReporter22.report(t);
            PipoEventReporter2.reportError("210", t.getMessage() == null ? "" : t.getMessage(), null, null);
        }
    }
}
