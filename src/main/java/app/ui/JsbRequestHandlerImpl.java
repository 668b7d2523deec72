/*
 * Holds the request context and the single invocation it was created for; JsbMethodRegistration
 * keeps one as its handler.
 */
package app.ui;

public final class JsbRequestHandlerImpl
    implements JsbRequestHandler
{
    public final JsbRequestContext context;
    public final BridgeInvocation request;

    public JsbRequestHandlerImpl(JsbRequestContext jsbrequestcontext, BridgeInvocation bridgeinvocation)
    {
        context = jsbrequestcontext;
        request = bridgeinvocation;
    }
}
