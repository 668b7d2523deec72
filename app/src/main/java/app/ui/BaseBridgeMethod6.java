package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * A method that pages call through the bridge by its name: who may call it, and how it answers a
 * call's parameters through the completion block. P and R are its parameter and result models.
 */
public abstract class BaseBridgeMethod6<P, R> {
    /** The context of the page that calls the method, set by the bridge that runs it; may be null. */
    public BridgeSdkContext IBridgeSdkContext;

    public abstract String getName();

    public abstract AccessLevel getAccess();

    public abstract void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 type);

    /** The class of the parameter model that a call is bound to; none unless the method names it. */
    public Class<? extends P> provideParamModel() {
        return null;
    }

    /** The class of the result model that the method answers with; none unless the method names it. */
    public Class<? extends R> provideResultModel() {
        return null;
    }
}
