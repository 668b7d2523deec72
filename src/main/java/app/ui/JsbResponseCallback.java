/*
 * Sends the outcome of one async method call back over the context's bridge for the originating
 * invocation, then removes that method from the context's pendingCalls. When the bridge is null,
 * every path returns at once, so nothing is sent and the method stays in pendingCalls.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsbResponseCallback
    implements JsbCallback2
{
    public final JsbRequestContext context;
    public final JsbAsyncMethod method;
    public final BridgeInvocation request;

    public JsbResponseCallback(JsbRequestContext jsbrequestcontext, BridgeInvocation bridgeinvocation, JsbAsyncMethod jsbasyncmethod)
    {
        context = jsbrequestcontext;
        request = bridgeinvocation;
        method = jsbasyncmethod;
    }

    @Override
    public final void onFailed()
    {
        AbstractBridge abstractbridge;
        abstractbridge = context.bridge;
        if(abstractbridge == null)
            return;
        abstractbridge.sendFailure(BridgeErrorFactory.createFailure(null), request);
        context.pendingCalls.remove(method);
    }

    @Override
    public final void onSuccess(final Object resultObject)
    {
        AbstractBridge abstractbridge = context.bridge;
        if(abstractbridge == null)
            return;
        // Only a JSONObject result can be sent as a success; any other type, including null,
        // becomes an error built from the context's request and the value.
        if(resultObject instanceof JSONObject)
        {
            JSONObject jsonobj = null;
            try
            {
                ((JSONObject)resultObject).put("code", 1);
                jsonobj = (JSONObject)resultObject;
            }
            catch(JSONException jsonexception) { }
            if(jsonobj != null)
                context.bridge.sendSuccess(jsonobj, request);
            else
                context.bridge.sendFailure(BridgeErrorFactory.createError(context.request, resultObject), request);
        } else
        {
            context.bridge.sendFailure(BridgeErrorFactory.createError(context.request, resultObject), request);
        }
        context.pendingCalls.remove(method);
    }

    @Override
    public final void onJsonSuccess(JSONObject jsonobject)
    {
        AbstractBridge abstractbridge = context.bridge;
        if(abstractbridge == null)
            return;
        // Unlike onSuccess, the object is sent as given, without a code field being added.
        abstractbridge.sendSuccess(jsonobject, request);
        context.pendingCalls.remove(method);
    }
}
