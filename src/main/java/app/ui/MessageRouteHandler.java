/*
 * Push interceptor whose getTypes reports the single type 2493 and whose payload class is
 * PayloadMarker; it overrides nothing else from AbstractPushInterceptor.
 */
package app.ui;

public final class MessageRouteHandler extends AbstractPushInterceptor<PayloadMarker> {

    public final int[] types = {2493};

    public final Class<PayloadMarker> payloadClass = PayloadMarker.class;

    @Override
    public int[] getTypes() {
        return this.types;
    }

    @Override
    public Class<PayloadMarker> getPayloadClass() {
        return this.payloadClass;
    }
}
